/*
 * Gson target for three integer durations; the keys "duration_open_app" and "refesh_data" fill
 * appOpen and refesh_data, and a missing key leaves 0.
 */
package com.ixbevia.nextlibabc.data.model.sub.refresh

import com.google.gson.annotations.SerializedName

class ShowDuration {
    @SerializedName("duration_open_app")
    var appOpen = 0

    @SerializedName("refesh_data")
    var refesh_data = 0

    @SerializedName("duration")
    var duration = 0
}
