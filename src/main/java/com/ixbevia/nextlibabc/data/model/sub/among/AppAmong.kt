/*
 * Gson target for the "in" object: four integers, each 0 when its key is missing; the JSON key
 * "fb" fills maxBid.
 */
package com.ixbevia.nextlibabc.data.model.sub.among

import com.google.gson.annotations.SerializedName

class AppAmong {
    @SerializedName("enable")
    var enable = 0

    @SerializedName("gg")
    var gg = 0

    @SerializedName("fb")
    var maxBid = 0

    @SerializedName("owner")
    var owner = 0
}
