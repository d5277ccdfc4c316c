package com.ixbevia.nextlibabc.data.model.sub.among

import q8.a_2

class RewardAmong {
    @a_2("gg")
    var gg = 0

    /**
     * Same property name as AppAmong.maxBid but a different tag, "fan".
     */
    @a_2("fan")
    var maxBid = 0
}
