package com.applovin.exoplayer2.e

import androidx.lifecycle.MutableLiveData
import app.result.Resource

/**
 * The app's R8-merged static helper that marks a result holder as failed. Kotlin, because javac
 * rejects a package named like the AppLovin SDK's class com.applovin.exoplayer2.e.
 */
object ResultStates {

    /** Posts the failed state (CallEnded, carrying the optional cause) to the holder. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun postFailed(cause: Throwable?, holder: MutableLiveData<*>) {
        (holder as MutableLiveData<Resource<Any?>>).value = Resource.CallEnded(cause)
    }
}
