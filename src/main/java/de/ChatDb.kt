package de

/**
 * Row of the ChatDbModel table. groupId is -1 for a top-level chat; a group member holds its
 * group's id. The id is set after construction (null until the row is stored).
 */
data class ChatDb(
    @JvmField var name: String?,
    @JvmField var phone: String?,
    @JvmField var avatar: String?,
    @JvmField var mute: Boolean,
    @JvmField var groupChat: Boolean,
    @JvmField var groupId: Long,
    @JvmField var theme: Int,
    @JvmField var isBlock: Boolean,
    @JvmField var isOnline: Boolean,
    @JvmField var lastSeen: Long,
    @JvmField var startTime: Long
) {
    @JvmField
    var id: Long? = null
}
