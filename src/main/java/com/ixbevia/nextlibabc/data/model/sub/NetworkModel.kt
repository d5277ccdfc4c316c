/*
 * Holds three optional network blocks; the fb key fills maxBid and inhouse fills myAss.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName

class NetworkModel {
    @SerializedName("gg")
    var gg: Gg? = null

    @SerializedName("fb")
    var maxBid: MaxBid? = null

    @SerializedName("inhouse")
    var myAss: MyAss? = null
}
