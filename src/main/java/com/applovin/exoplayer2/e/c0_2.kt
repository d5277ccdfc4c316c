package com.applovin.exoplayer2.e

import androidx.lifecycle.MutableLiveData
import app.result.Resource

/**
 * R8-merged static helpers the app's Kotlin code calls under this name: b starts a query text for
 * Room's placeholder lists, e marks a result holder as failed. Kotlin, because javac rejects a
 * package named like the AppLovin SDK's class com.applovin.exoplayer2.e.
 */
object c0_2 {

    /** A new builder holding the given start of a SQL text (StringUtil.newStringBuilder + append). */
    @JvmStatic
    fun b(start: String): StringBuilder = StringBuilder().append(start)

    /** Posts the failed state (CallEnded, carrying the optional cause) to the holder. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(cause: Throwable?, holder: MutableLiveData<*>) {
        (holder as MutableLiveData<Resource<Any?>>).value = Resource.CallEnded(cause)
    }
}
