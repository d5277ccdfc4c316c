package com.jalmelia.fakeimess.ui.screen.homeapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.state.StateViewModel
import com.jalmelia.fakeimess.app.PrankApp
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import kotlinx.coroutines.launch
import sdk.repository.SdkRepository
import sdk.repository.fetchAdsForApp

class MainViewModel(private val prankApp: PrankApp) : StateViewModel<List<AdsModel>>() {
    private val repository = SdkRepository()

    override val loading: LiveData<Boolean> = state.map { it is Resource.Loading }

    override val empty: LiveData<Boolean> = state.map { it is Resource.Error }

    fun loadAds() {
        // Skips reloading while status is 2; assumes the state already holds a value, since a null
        // value throws here.
        if (state.value!!.status != 2) {
            // Loading is posted first so progressState is true until the repository result
            // replaces it.
            state.value = Resource.Loading()
            viewModelScope.launch {
                // The "more apps" rows stored by the ad-config sync (key_Ads_For_App).
                state.value = Resource.Success(fetchAdsForApp(prankApp).filterIsInstance<AdsModel>())
            }
        }
    }
}
