/*
 * Shows the consent screen that must be accepted before the app's main screen, turning the
 * underlined parts of a string resource into tappable links to the terms or privacy pages.
 * Agreeing stores the "key_ConfirmPolicy" flag in the injected preferences and navigates on;
 * declining closes the activity. The icon is hidden in landscape, and that check runs again on
 * every configuration change.
 */
package com.jalmelia.fakeimess.ui.screen.launcher

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import com.faketextmessage.waprank.R
import app.binding.DisclaimerBinding
import javax.inject.Inject
import app.navigation.directions.MainNavDirections
import splashbase.BaseSplashFragment as BaseFragment
import onboarding.LinkSpan
import prefs.Contact
import app.ui.UiUtils
import app.util.CommonUtils

class ConfirmationScreen : BaseFragment<DisclaimerBinding>() {
    @Inject
    lateinit var sharedPreference: Contact

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared app object's isAppOpenEnabled flag is cleared as soon as this screen is
        // created.
        mainActivity.nextGenApp.isAppOpenEnabled = false
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_confirmation_service
    }

    override fun initViews() {

        binding.agreeButton.setOnClickListener {
            // Both branches lead to the main screen; when the flag is already set, the global
            // action is used and nothing is written again.
            if (sharedPreference.getBoolean("key_ConfirmPolicy")) {
                CommonUtils.findNavController(this).navigate(
                    MainNavDirections.actionGlobalMainScreen()
                )
            } else {
                // Agreeing is recorded first (as FragmentClickListener type 3 does), so later
                // starts skip this screen.
                sharedPreference.put("key_ConfirmPolicy", true)
                CommonUtils.findNavController(this).navigate(
                    MainNavDirections.actionConfirmationScreenToMainScreen()
                )
            }
        }

        binding.notAgreeButton.setOnClickListener {
            // Declining stores nothing, so the flag stays false and the splash screen routes back
            // here on the next start.
            activity?.finish()
        }
        val template = resources.getText(R.string.content_permission_confirm)
        // The callback treats type 1 as the terms page (argument true); any other value opens the
        // privacy policy page (false).
        val onTermsOfServicePrivacyPolicyClickCallback: (type: Int) -> Unit = { type ->
            if(type == 1){
                CommonUtils.findNavController(this).navigate(
                    MainNavDirections.actionTermsScreen(true)
                )
            }else{
                CommonUtils.findNavController(this).navigate(
                    MainNavDirections.actionTermsScreen(false)
                )
            }
        }

        // The underline spans come from the styled string resource and mark where links go; each
        // gets a LinkSpan over the same range with its position as index, so two underlined ranges
        // get indices 0 and 1.
        val formatted = SpannableString(template)
        val spans =
            formatted.getSpans(ZERO_VALUE, template.length, UnderlineSpan::class.java)
        if (spans != null) {
            for (index in spans.indices) {
                val span = spans[index]
                val clickableSpan = LinkSpan(
                    onTermsOfServicePrivacyPolicyClickCallback,
                    index,
                    this
                )
                formatted.setSpan(
                    clickableSpan,
                    formatted.getSpanStart(span),
                    formatted.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.privacyText.text = formatted
        // Clickable spans only receive taps with LinkMovementMethod set; the transparent highlight
        // keeps a pressed link from showing a colored box.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.highlightColor = Color.TRANSPARENT

        updateNavVisibility()
    }

    override fun releaseViews() {
    }

    /**
     * Called from initViews and again from onConfigurationChanged, so the icon follows rotation
     * when the fragment is not recreated.
     */
    private fun updateNavVisibility() {
        val landscape = UiUtils.isLandscape(resources)

        binding.iconView.visibility = if (landscape) View.GONE else View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateNavVisibility()
    }
}

/** The consent layout's views under the names this screen uses. */
val DisclaimerBinding.agreeButton get() = myButtonAction
val DisclaimerBinding.notAgreeButton get() = myButtonNotAgree
val DisclaimerBinding.privacyText get() = myTextViewPrivacy
val DisclaimerBinding.iconView get() = imConfirm
