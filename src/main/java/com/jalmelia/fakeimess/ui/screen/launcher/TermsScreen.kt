/*
 * Shows either the terms or the privacy policy as a bundled HTML asset in a WebView, chosen by the
 * navigation argument's isTerms(). The same flag picks the toolbar title, and the toolbar's
 * navigation button goes to the main screen through the global action.
 */
package com.jalmelia.fakeimess.ui.screen.launcher

import android.os.Bundle
import android.webkit.WebSettings
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import splashbase.BaseSplashFragment as BaseBindingFragment
import com.faketextmessage.waprank.R
import app.binding.WebViewBinding
import app.navigation.directions.MainNavDirections
import onboarding.TermsScreenArgs

class TermsScreen : BaseBindingFragment<WebViewBinding>() {

    private companion object {
        const val ZERO_VALUE = 0
    }

    private val viewModel by navArgs<TermsScreenArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity.nextGenApp.isAppOpenEnabled = false
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_terms
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            // A global navigation to the main screen is used here rather than popping the back
            // stack.
            findNavController().navigate(MainNavDirections.actionGlobalMainScreen())
        }
        binding.toolbar.title =  if (viewModel.isTerms()) getString(R.string.settings_terms) else getString(
                R.string.settings_privacy_policy)

        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.allowFileAccess = true

        if (viewModel.isTerms()) {
            binding.webView.loadUrl("file:///android_asset/Terms-Conditions.html")
        } else {
            binding.webView.loadUrl("file:///android_asset/Privacy-Policy.html")
        }

    }

}

/** The web page layout's views under the names this screen uses. */
val WebViewBinding.toolbar get() = toolBar
val WebViewBinding.webView get() = myWebView
