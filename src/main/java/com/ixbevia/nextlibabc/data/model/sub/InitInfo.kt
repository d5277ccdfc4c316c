/*
 * Gson-mapped root of the init response, with four optional sections under info, network, among
 * and duration; each stays null when its key is missing, so callers must check.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName
import com.ixbevia.nextlibabc.data.model.sub.among.AmongModel
import com.ixbevia.nextlibabc.data.model.sub.refresh.DurationModel

class InitInfo {
    @SerializedName("info")
    var appInfo: AppInfo? = null

    @SerializedName("network")
    var networkModel: NetworkModel? = null

    @SerializedName("among")
    var amongModel: AmongModel? = null

    @SerializedName("duration")
    var duraModel: DurationModel? = null
}
