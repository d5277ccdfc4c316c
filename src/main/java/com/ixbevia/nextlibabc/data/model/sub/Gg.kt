/*
 * Gson-mapped settings with an integer enable switch and a nullable unit string per ad format.
 * Only the two native formats have check methods, and both need enable to equal exactly 1.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName

class Gg {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("app_id")
    var app_id: String? = null

    @SerializedName("banner")
    var banner: String? = null

    @SerializedName("full")
    var full: String? = null

    @SerializedName("reward")
    var reward: String? = null

    @SerializedName("rewarded_interstitial")
    var rewarded_interstitial: String? = null

    @SerializedName("app_open")
    var app_open: String? = null

    @SerializedName("native")
    var nativeAds: String? = null

    @SerializedName("native_banner")
    var nativeBannerAds: String? = null

    /**
     * Example: enable 1 with nativeAds "" gives false, and enable 2 gives false whatever the
     * string.
     */
    fun isNativeEnable() : Boolean{
        return (enable == 1 && !nativeAds.isNullOrEmpty())
    }

    fun isNativeBannerEnable() : Boolean{
        return (enable == 1 && !nativeBannerAds.isNullOrEmpty())
    }
}
