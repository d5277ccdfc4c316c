package com.ixbevia.nextlibabc.data.model.sub.refresh

import q8.a_2

class DurationModel {
    /**
     * Starts null. Tagged "in", the same tag AmongModel.appAmong uses.
     */
    @a_2("in")
    var inDuration: ShowDuration? = null
}
