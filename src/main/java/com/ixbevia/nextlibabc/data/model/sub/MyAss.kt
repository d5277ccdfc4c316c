/*
 * Gson-mapped block of six integer settings filled from the inhouse key in NetworkModel; each
 * field stays 0 when absent from the JSON.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName

class MyAss {
    @SerializedName("ads_suggestion_app")
    var ads_suggestion_app = 0

    @SerializedName("ads_messages_app")
    var ads_messages_app = 0

    @SerializedName("show_now")
    var show_now = 0

    @SerializedName("native")
    var nativeEnable = 0

    @SerializedName("interstitial")
    var interstitial = 0

    @SerializedName("html5")
    var html5 = 0
}
