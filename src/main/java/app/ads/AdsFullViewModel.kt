/*
 * Holds the ad dialog's state: a cached AdsModel, the load state, the built ad URL and a loading
 * flag that the dialog reads. mappedAdsState rewraps each load state and, for a DataSuccess with a
 * non-null body, fills urlLiveData by calling buildAdsUrl.
 */
package app.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.loadstate.LoadState
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import sdk.repository.SdkRepository

class AdsFullViewModel(val app: NextGenApp) : ViewModel() {

    val repository = SdkRepository()

    var adsModel: AdsModel? = null

    val urlLiveData = MutableLiveData<String>()

    /**
     * Starts as Failure rather than Loading, so the dialog's first initViews call begins a fetch.
     */
    val adsStateLiveData = MutableLiveData<LoadState<AdsModel>>(LoadState.Failure())

    val loadingLiveData = MutableLiveData<Boolean>()

    val mappedAdsState: LiveData<LoadState<AdsModel>> =
        adsStateLiveData.switchMap { state ->
            when (state) {
                is LoadState.DataSuccess -> {
                    MutableLiveData<LoadState<AdsModel>>(
                        if (state.body == null) LoadState.Idle() else {
                            buildAdsUrl()
                            LoadState.DataSuccess(state.body)
                        }
                    )
                }

                is LoadState.Failure -> MutableLiveData<LoadState<AdsModel>>(
                    LoadState.Failure()
                )

                is LoadState.Loading -> MutableLiveData<LoadState<AdsModel>>(LoadState.Loading())

                is LoadState.Idle -> MutableLiveData<LoadState<AdsModel>>(LoadState.Idle())

            }
        }


    /**
     * Reads adsModel, not the state body; fetchAdsModel sets adsModel before posting DataSuccess,
     * so both hold the same model. For example, a url of s={SOURCE}&t={ADS_TYPE} becomes
     * s=1&t=full.
     */
    fun buildAdsUrl() {
        adsModel!!.let { model ->
            val ENCRYPTED_ID_PARAM = "{SOURCE}"

            val ENCRYPTED_ADS_TYPE = "{ADS_TYPE}"

            var urls = model.url!!

            urls = urls.replace(ENCRYPTED_ID_PARAM, "1")

            urls = urls.replace(ENCRYPTED_ADS_TYPE, "full")

            urlLiveData.value = urls
        }
    }

}
