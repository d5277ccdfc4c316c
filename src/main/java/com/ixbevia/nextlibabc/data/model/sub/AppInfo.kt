/*
 * Gson-mapped block of three integer fields and a nullable nextone string; keys missing from the
 * JSON keep 0 or null.
 */
package com.ixbevia.nextlibabc.data.model.sub

import com.google.gson.annotations.SerializedName

class AppInfo {
    @SerializedName("versioncode")
    var versioncode = 0

    @SerializedName("live")
    var live = 0

    @SerializedName("force_update")
    var force_update = 0

    @SerializedName("nextone")
    var nextone: String? = null
}
