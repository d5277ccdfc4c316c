package com.ixbevia.nextlibabc.data.model.sub.refresh

import q8.a_2

/**
 * All three values start at 0 until assigned, and their tags differ from the property names.
 */
class ShowDuration {
    @a_2("duration_open_app")
    var appOpen = 0

    @a_2("refesh_data")
    var refesh_data = 0

    @a_2("duration")
    var duration = 0
}
