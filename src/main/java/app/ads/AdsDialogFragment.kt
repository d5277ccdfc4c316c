/*
 * Shows a non-cancelable ad dialog whose content comes from AdsFullViewModel, and closes it once
 * the ad is missing, closed or opened. initViews starts the fetch. The observers set up in
 * onCreate load the banner on success and open the built URL. They also route Idle states and true
 * loading values into onAdDismissed, which clears the application's isAdDisplayed flag.
 */
package app.ads

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ads.redirect.AdRedirectDialog
import app.ads3.openStoreOrAd
import app.databinding2.AdsItemBindingBase
import app.loadstate.LoadState
import app.base.BaseBindingFragment
import app.callback.DismissCallback
import com.faketextmessage.waprank.R
import com.ixbevia.nextlibabc.app.NextGenApp
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

class AdsDialogFragment : BaseBindingFragment<AdsItemBindingBase>(), AdRedirectDialog.OnRedirectListener {

    private var nextGenApp: NextGenApp? = null

    var dismissListener: DismissCallback? = null

    private var viewModel: AdsFullViewModel? = null

    private var bannerTarget: BannerImageTarget? = null

    override fun getLayoutId() = R.layout.dialog_interstitial_ads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nextGenApp = (requireActivity().application as NextGenApp)

        // Raised here and cleared only in onAdDismissed.
        nextGenApp!!.isAdDisplayed = true

        // The factory is needed because AdsFullViewModel takes the application as a constructor
        // argument.
        viewModel = ViewModelProvider(
            this, AdsFullViewModelFactory(nextGenApp!!)
        )[AdsFullViewModel::class.java]


        viewModel!!.adsStateLiveData.observe(this) {

            // Idle means the fetch found no ad, so the dialog closes without redirect; Loading and
            // Failure do nothing.
            when (it) {

                is LoadState.Idle -> onAdDismissed(false)

                is LoadState.DataSuccess -> {

                    val ads = it.body

                    // Picasso holds Target instances weakly, so the target is kept in a field
                    // until the image arrives.
                    Picasso.get()
                        .load(ads.adsFeatureBanner)
                        .placeholder(R.drawable.ic_image_holder_big)
                        .error(R.drawable.ic_image_holder_big)
                        .into(BannerImageTarget(this).also { bannerTarget = it })
                }

                else -> {}
            }


        }


        viewModel!!.loadingLiveData.observe(
            this
        ) {
            // False values, which onResume and onTimeout write first, are ignored; only true
            // dismisses.
            if (it) {
                onAdDismissed(true)
            }
        }

        viewModel!!.urlLiveData.observe(
            this
        ) { url: String? ->

            url?.let {
                requireActivity().openStoreOrAd(it, this)

            }
        }
    }

    /**
     * Once a URL has been built, resuming, for example after returning from the opened page,
     * dismisses the dialog with redirect; with no URL the flag stays false.
     */
    override fun onResume() {
        super.onResume()

        val loadingLiveData = viewModel!!.loadingLiveData
        loadingLiveData.value = false

        viewModel!!.urlLiveData.value?.let {
            loadingLiveData.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close the dialog.
        dialog?.setCancelable(false)
        isCancelable = false
        dialog?.setCancelable(false)
    }

    /**
     * Runs the same steps as onResume when the redirect listener times out.
     */
    override fun onTimeout() {

        val loadingLiveData = viewModel!!.loadingLiveData
        loadingLiveData.value = false

        viewModel!!.urlLiveData.value?.let {
            loadingLiveData.value = true
        }
    }


    override fun initViews() {

        // A manual close still reports true to the dismiss listener.
        binding!!.closeButton.setOnClickListener(
            View.OnClickListener {
                onAdDismissed(true)
            }
        )

        binding!!.setViewModel(viewModel)

        applyOrientation()

        // The state starts as Failure, so the first call fetches; a call made while Loading starts
        // no second fetch.
        val adsStateLiveData = viewModel!!.adsStateLiveData

        // Only start a fetch when one is not already running
        if (adsStateLiveData.value !is LoadState.Loading) {

            adsStateLiveData.value = LoadState.Loading()

            viewModel!!.viewModelScope.launch {
                fetchAdsModel(viewModel!!)
            }
        }
    }

    /**
     * Single exit path: clears the ad flag, tells the listener whether to redirect, then closes
     * the dialog.
     */
    private fun onAdDismissed(needToRedirectToPlayStore: Boolean) {
        nextGenApp!!.isAdDisplayed = false

        dismissListener?.onDismiss(needToRedirectToPlayStore)

        dismiss()
    }


    /**
     * Landscape makes the container a horizontal row; any other orientation, including undefined,
     * makes it vertical.
     */
    private fun applyOrientation() {

        val orientation = resources.configuration.orientation

        when (orientation) {

            Configuration.ORIENTATION_LANDSCAPE -> binding!!.container.orientation =
                LinearLayout.HORIZONTAL
            else -> binding!!.container.orientation = LinearLayout.VERTICAL
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        applyOrientation()
    }

    companion object {
        const val clinit = 0
        const val DEFAULT_CODE = 0
    }
}
