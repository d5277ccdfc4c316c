/*
 * Shows a full-screen, non-cancelable dialog that loads url in a WebView and closes itself after
 * eight seconds, then calls the listener's onTimeout. RedirectWebViewClient watches the page's
 * navigations. On a store link it cancels redirectTimer and dismisses the dialog itself, so
 * onTimeout runs only when no store link came in time.
 */
package app.ads.redirect

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.webkit.WebView
import com.faketextmessage.waprank.R

/**
 * 廣告跳轉頁
 * */
class AdRedirectDialog(context: Context, private val url: String) : Dialog(context) {
    private lateinit var webView: WebView
    /**
     * The timer runs 8000 ms with 1000 ms ticks, and the ticks do nothing. It is public so
     * RedirectWebViewClient can cancel it.
     */
    val redirectTimer = object : CountDownTimer(8000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
           dismiss()
            listener?.onTimeout()
        }
    }

    interface OnRedirectListener {
        fun onTimeout()
    }
    var listener : OnRedirectListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ads_redirect)
        setCancelable(false)
        redirectTimer.start()
        webView = findViewById(R.id.webView)
        webView.webViewClient = RedirectWebViewClient(this)
        webView.loadUrl(url)
    }

    fun setRedirectListener(listener : OnRedirectListener){
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    override fun onStop() {
        super.onStop()
        // Dismissing a dialog stops it, so cancelling here keeps a timer from outliving the dialog
        // and firing dismiss and onTimeout late.
        redirectTimer.cancel()
    }
}
