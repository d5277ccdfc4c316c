package com.tormetix.model.local

import android.os.Parcel
import android.os.Parcelable

data class ChatModel(
    val id: Long?,
    var name: String?,
    var phone: String?,
    var avatar: String?,
    var mute: Boolean,
    val groupChat: Boolean,
    var groupId: Long,
    @JvmField
    var theme: Int,
    var isBlock: Boolean,
    var isOnline: Boolean,
    var lastSeen: Long,
    var startTime: Long
) : Parcelable {

    /**
     * pinned, lastMessage and messages are not parcelled, so they reset to defaults after
     * unparcelling. The data-class equals, hashCode and copy ignore them too.
     */
    var pinned: Boolean = false

    var lastMessage: Message? = null

    val messages: ArrayList<ChatModel> = arrayListOf()
    // The group's members (member chats whose groupId is this chat's id).
    val members: ArrayList<ChatModel> get() = messages

    // Other names callers use for the same fields.
    val isGroup: Boolean get() = groupChat
    val hasVoiceCall: Boolean get() = groupChat
    var selected: Boolean get() = pinned; set(v) { pinned = v }
    var isBlocked: Boolean get() = isBlock; set(v) { isBlock = v }
    var colorIndex: Int get() = theme; set(v) { theme = v }
    var isMuted: Boolean get() = mute; set(v) { mute = v }
    var phoneNumber: String? get() = phone; set(v) { phone = v }
    // The time of the header above the last message: a message after a header keeps only its time of day.
    var lastMessageDay: Long? = null
    // The time the chat list shows and sorts by: the last message's day and time, or the chat's start when there is none.
    val lastActivity: Long get() = lastMessage?.let { message ->
        lastMessageDay?.let { day ->
            java.util.Calendar.getInstance().apply {
                timeInMillis = day
                set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
            }.timeInMillis + message.time
        } ?: message.time
    } ?: startTime
    var isChecked: Boolean get() = pinned; set(v) { pinned = v }
    var online: Boolean get() = isOnline; @JvmName("setOnlineFlag") set(v) { isOnline = v }
    var time: Long get() = lastSeen; set(v) { lastSeen = v }
    var themeIndex: Int get() = theme; set(v) { theme = v }
    // Create-dialog and bot-editor switches with no column of their own; like pinned, not parcelled.
    var verified: Boolean = false
    var hideInfo: Boolean = false
    var mediaHidden: Boolean = false

    /**
     * Fields must be written in exactly the order and types that createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 int marker comes before id so that a null id survives the round trip.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(name)
        out.writeString(phone)
        out.writeString(avatar)
        out.writeInt(if (mute) 1 else 0)
        out.writeInt(if (groupChat) 1 else 0)
        out.writeLong(groupId)
        out.writeInt(theme)
        out.writeInt(if (isBlock) 1 else 0)
        out.writeInt(if (isOnline) 1 else 0)
        out.writeLong(lastSeen)
        out.writeLong(startTime)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * reads.
     */
    companion object CREATOR : Parcelable.Creator<ChatModel> {
        override fun createFromParcel(parcel: Parcel): ChatModel = ChatModel(
            id = if (parcel.readInt() == 0) null else parcel.readLong(),
            name = parcel.readString(),
            phone = parcel.readString(),
            avatar = parcel.readString(),
            mute = parcel.readInt() != 0,
            groupChat = parcel.readInt() != 0,
            groupId = parcel.readLong(),
            theme = parcel.readInt(),
            isBlock = parcel.readInt() != 0,
            isOnline = parcel.readInt() != 0,
            lastSeen = parcel.readLong(),
            startTime = parcel.readLong()
        )
        override fun newArray(size: Int): Array<ChatModel?> = arrayOfNulls(size)
    }
}
