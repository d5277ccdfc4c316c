/*
 * Gson-mapped response holding a nullable list of ad entries, an integer status and an optional
 * sign string.
 */
package com.ixbevia.nextlibabc.data.api.model.ads

import com.google.gson.annotations.SerializedName

data class CampaignModel(@SerializedName("campaings") val adsModels: List<AdsModel>?,
                         @SerializedName("status") val status : Int,
                         @SerializedName("sign") val sign : String?,
                         )
