/*
 * Gson model with an integer "status" field that defaults to 0.
 */
package com.ixbevia.nextlibabc.data.api.model

import com.google.gson.annotations.SerializedName

class ObjTacking {
    @SerializedName("status")
    var status: Int = 0
}
