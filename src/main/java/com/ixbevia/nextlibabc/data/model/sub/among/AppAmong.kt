package com.ixbevia.nextlibabc.data.model.sub.among

import q8.a_2

class AppAmong {
    @a_2("enable")
    var enable = 0

    @a_2("gg")
    var gg = 0

    /**
     * Tagged "fb" rather than its property name, while RewardAmong tags its maxBid "fan".
     */
    @a_2("fb")
    var maxBid = 0

    @a_2("owner")
    var owner = 0
}
