/*
 * Helpers for native ads. One tells whether an ad has a headline but no body. The other opens an
 * ad link.
 */
package nativead

import com.google.android.gms.ads.nativead.NativeAd
import android.content.Context
import android.text.TextUtils
import app.ads3.openStoreOrAd

internal fun isHeadlineOnly(nativeAd: NativeAd): Boolean {
    return !TextUtils.isEmpty(nativeAd.headline) && TextUtils.isEmpty(nativeAd.body)
}

internal fun openAdUrl(context: Context, url: String?) {
    // url is force-unwrapped, so a null url throws here. The two placeholders are filled with
    // fixed values before opening.
    val s = url!!.replace("{SOURCE}", "1").replace("{ADS_TYPE}", "native")
    context.openStoreOrAd(s, null)
}
