/*
 * Gson target that pairs the "in" and "reward" JSON objects, either of which stays null when its
 * key is absent.
 */
package com.ixbevia.nextlibabc.data.model.sub.among

import com.google.gson.annotations.SerializedName

class AmongModel {
    @SerializedName("in")
    var appAmong: AppAmong? = null

    @SerializedName("reward")
    var rewardAmong: RewardAmong? = null
}
