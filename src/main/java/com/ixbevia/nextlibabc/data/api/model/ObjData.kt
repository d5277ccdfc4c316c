/*
 * Gson model holding one nullable string from the "data" field.
 */
package com.ixbevia.nextlibabc.data.api.model

import com.google.gson.annotations.SerializedName

class ObjData {
    @SerializedName("data")
    var data: String? = null
}
