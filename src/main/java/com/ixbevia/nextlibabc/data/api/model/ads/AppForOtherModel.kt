package com.ixbevia.nextlibabc.data.api.model.ads

import com.google.gson.annotations.SerializedName

/**
 * Gson response wrapper: a list of ad entries under "datas", plus the integer fields status,
 * show_now and error, and a more_ver string.
 */
data class AppForOtherModel (

    @SerializedName("datas"         ) val adsModels    : List<AdsModel>? = null,
    @SerializedName("status"        ) val status       : Int          ,
    @SerializedName("show_now"      ) val showNow      : Int          ,
    @SerializedName("error"         ) val error        : Int          ,
    @SerializedName("more_ver"      ) var more_ver     : String?          ,

    )
