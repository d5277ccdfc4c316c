/*
 * Shows the splash screen while the view model's load runs, then decides between showing an
 * app-open ad and moving on. A Success state shows an available ad or, failing that, arms a 4000
 * ms timeout. An ad-loaded callback can cancel that timeout, and dismissal of the ad triggers
 * navigation. navigateNext goes to the main screen when the consent flag is set, otherwise to the
 * confirmation screen.
 */
package com.jalmelia.fakeimess.ui.screen.launcher.splash

import ads2.AdManager
import ads2.AdsListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.faketextmessage.waprank.R
import app.binding.SplashBaseBinding
import javax.inject.Inject
import prefs.Contact
import app.result.Resource
import splashbase.BaseSplashFragment
import app.util.CommonUtils

class PrankSplashScreen : BaseSplashFragment<SplashBaseBinding>() {
    companion object {
        const val ZERO_VALUE = 0
    }

    private val viewModel: PrankSplashViewModel by viewModels()

    @Inject
    lateinit var xSharedPreference: Contact

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared runnable, so removeCallbacks can cancel whichever timeout is pending.
     */
    private val timeoutRunnable = Runnable { navigateNext() }
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity.nextGenApp.isAppOpenEnabled = false
        // Only Success is acted on; when an ad is already showing, the close callback is invoked
        // directly and leads to navigateNext.
        viewModel.state.observe(this) { event ->
            when (event) {
                is Resource.Success -> {
                    if (mainActivity.nextGenApp.getAdManager().isAdAvailable()) {
                        if (!mainActivity.nextGenApp.isAdDisplayed) {
                            mainActivity.nextGenApp.getAdManager().showAppOpenAd()
                        } else {
                            mainActivity.nextGenApp.adCloseCallback?.onDismissed()
                        }
                    } else {
                        // Removing before posting keeps a single pending timeout; with no ad,
                        // navigation happens 4 s after Success unless onAdsLoaded cancels it
                        // first.
                        handler.removeCallbacks(timeoutRunnable)
                        handler.postDelayed(timeoutRunnable, 4000)
                    }
                }

                else -> {
                    // Do nothing for loading and error states
                }
            }
        }

        mainActivity.nextGenApp.adsCallback = object : AdsListener {
            override fun onAdsLoaded() {
                // Ads are only acted on after consent; before consent the timeout is left running
                // and leads to the confirmation screen.
                if ((xSharedPreference.getBoolean("key_ConfirmPolicy"))) {
                    adsReady = true
                    handler.removeCallbacks(timeoutRunnable)
                    if (!mainActivity.nextGenApp.isAdDisplayed) {
                        mainActivity.nextGenApp.getAdManager().showAppOpenAd()
                    } else {
                        mainActivity.nextGenApp.adCloseCallback?.onDismissed()
                    }
                }
            }

            override fun onAdClosed() {
                adsReady = false
            }

        }

        mainActivity.nextGenApp.adCloseCallback = object : AdManager.AdCloseCallback {
            override fun onDismissed() {
                navigateNext()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling on pause stops a navigation from firing while the fragment is not resumed.
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the view model to load again; it skips the load when the current status
        // is 2.
        viewModel.insertBlackList()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_splash
    }

    override fun initViews() {
        binding.viewModel = viewModel
    }

    override fun releaseViews() {
    }

    private fun navigateNext() {
        // Both app callbacks are cleared first, so a later ad event cannot navigate from this
        // fragment again.
        mainActivity.nextGenApp.adsCallback = null
        mainActivity.nextGenApp.adCloseCallback = null

        if (xSharedPreference.getBoolean("key_ConfirmPolicy")) {
            CommonUtils.findNavController(this).navigate(
                ActionOnlyNavDirections(R.id.action_global_mainScreen)
            )
        } else {
            CommonUtils.findNavController(this).navigate(
                ActionOnlyNavDirections(R.id.action_splashScreen_to_confirmationScreen)
            )
        }

    }
}
