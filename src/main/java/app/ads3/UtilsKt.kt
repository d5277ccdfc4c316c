/*
 * Small extension helpers for strings and contexts: first-letter capitalisation, theme colour
 * lookup, MD5 hex digests, permission checks and opening links. openStoreOrAd combines several of
 * them: it checks the network, then opens store links directly or shows a redirect dialog for
 * other links and forwards its timeout to the caller.
 */
package app.ads3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ads.redirect.AdRedirectDialog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.capitalize(): String {
    return replaceFirstChar {
        if (!it.isUpperCase()) it.uppercaseChar().toString() else it.toString()
    }
}

@ColorInt
fun Context.getThemeColor(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    val a = obtainStyledAttributes(typedValue.data, intArrayOf(attrColor))
    val color = a.getColor(0, 0)
    a.recycle()
    return color
}

fun String.md5(): String? {
    var s: String? = null
    s = try {
        val md = MessageDigest.getInstance("MD5")
        md.update(toByteArray())
        val bytes = md.digest()
        val sb = StringBuffer()
        for (i in bytes.indices) {
            // Adding 0x100 before hex formatting and dropping the first digit zero-pads each byte
            // to two characters, for example 0x0A gives 10a and then 0a.
            sb.append(((bytes[i].toInt() and 0xFF) + 0x100).toString(16).substring(1))
        }
        sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return null
    }
    return s
}

/**
 * A null context skips every check and yields true; with a context, any single denied permission
 * returns false.
 */
fun Context?.hasPermissions(vararg permissions: String): Boolean {
    this?.let { context ->
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
    }
    return true
}

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // NO_HISTORY keeps the opened activity out of the history stack once the user leaves it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    startActivity(intent)
}

fun Context.openStoreOrAd(
    url: String?,
    listener: AdRedirectDialog.OnRedirectListener?
) {
    if (NetworkChecker.getInstance(this).isNetworkAvailable()) {
        if (url != null) {
            // Store links open directly, and any other URL goes through the redirect dialog.
            // Nothing happens when offline or when the URL is null.
            if (!url.contains("play.google.com/store") && !url.contains("market://details?id=")) {
                val dialog = AdRedirectDialog(this, url)
                dialog.listener = object : AdRedirectDialog.OnRedirectListener {
                    override fun onTimeout() {
                        listener?.onTimeout()
                    }


                }
                dialog.show()
            } else {
                openUrl(url)
            }
        }

    }

}
