/*
 * Gson target for the "reward" object; JSON key "fan" fills maxBid, which is 0 when the key is
 * missing.
 */
package com.ixbevia.nextlibabc.data.model.sub.among

import com.google.gson.annotations.SerializedName

class RewardAmong {
    @SerializedName("gg")
    var gg = 0

    @SerializedName("fan")
    var maxBid = 0
}
