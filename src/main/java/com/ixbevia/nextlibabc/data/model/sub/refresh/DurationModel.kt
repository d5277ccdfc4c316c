/*
 * Gson wrapper whose "in" key holds a ShowDuration, and is null when that key is absent.
 */
package com.ixbevia.nextlibabc.data.model.sub.refresh

import com.google.gson.annotations.SerializedName

class DurationModel {
    @SerializedName("in")
    var inDuration: ShowDuration? = null
}
