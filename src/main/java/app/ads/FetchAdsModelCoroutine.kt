/*
 * Serves the cached adsModel as DataSuccess at once; otherwise it fetches on the IO dispatcher,
 * caches the result and posts DataSuccess, or Idle when nothing came back.
 */
package app.ads

import app.loadstate.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.repository.fetchTopAdsModel

suspend fun fetchAdsModel(vm: AdsFullViewModel) {
    vm.adsModel?.let { vm.adsStateLiveData.value = LoadState.DataSuccess(it) } ?: run {
        vm.adsModel = withContext(Dispatchers.IO) { fetchTopAdsModel(vm.app) }
        vm.adsModel?.run { vm.adsStateLiveData.value = LoadState.DataSuccess(this) }
            ?: run {
                vm.adsStateLiveData.value = LoadState.Idle()
            }
    }
}
