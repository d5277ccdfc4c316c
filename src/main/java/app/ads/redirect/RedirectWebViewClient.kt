package app.ads.redirect

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads3.openUrl

class RedirectWebViewClient(private val dialog: AdRedirectDialog) :  WebViewClient(){
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        return if(uri != null && uri.toString().isNotEmpty()){
            if(uri.toString().contains("play.google.com/store") || uri.toString().contains("market://details?id=")){
                val context = dialog.context
                val url = uri.toString()
                context.openUrl(url)

                // The timer is cancelled before dismiss, so onFinish can't report a timeout after
                // a store link was opened.
                dialog.redirectTimer.cancel()
                dialog.dismiss()
                false
            }else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }else{
            false
        }

    }
}
