package nativead

import android.content.Context
import android.view.View
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel

/** Clicks on a house native ad's call-to-action open the ad's url. */
class CtaClickListener(private val context: Context, private val data: AdsModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        openAdUrl(context, data.url)
    }
}

/** Clicks on a house native ad's icon open the ad's url. */
class IconClickListener(private val context: Context, private val data: AdsModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        openAdUrl(context, data.url)
    }
}

/** Clicks on a house native ad's main image open the ad's url. */
class MainImageClickListener(private val context: Context, private val data: AdsModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        openAdUrl(context, data.url)
    }
}
