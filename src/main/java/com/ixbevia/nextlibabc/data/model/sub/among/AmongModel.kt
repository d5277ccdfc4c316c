package com.ixbevia.nextlibabc.data.model.sub.among

import q8.a_2

class AmongModel {
    /**
     * Both sections start null, so readers must handle either one being absent.
     */
    @a_2("in")
    var appAmong: AppAmong? = null

    @a_2("reward")
    var rewardAmong: RewardAmong? = null
}
