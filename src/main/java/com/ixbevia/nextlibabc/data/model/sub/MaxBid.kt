/*
 * Gson-mapped block filled from the fb key in NetworkModel. It carries full, reward and two native
 * unit strings. Its native checks pass only when enable is exactly 1 and the matching string is
 * non-empty.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName

class MaxBid {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("full")
    var full: String? = null

    @SerializedName("reward")
    var reward: String? = null

    @SerializedName("native")
    var nativeAds: String? = null

    @SerializedName("native_banner")
    var nativeBannerAds: String? = null

    fun isNativeEnable() : Boolean{
        return (enable == 1 && !nativeAds.isNullOrEmpty())
    }

    fun isNativeBannerEnable() : Boolean{
        return (enable == 1 && !nativeBannerAds.isNullOrEmpty())
    }
}
