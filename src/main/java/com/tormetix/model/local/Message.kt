/*
 * Parcelable chat message whose twelve constructor fields are the only state that is parcelled,
 * compared and hashed. Many alias properties read and write those same fields, so setting one
 * alias changes every other alias of that field. writeToParcel and MessageCreator must keep one
 * field order, with the status int carried as a string through StatusMapper. The other members
 * flags, extras, slots, sender and chat live only in memory, and copy carries over only flags,
 * sender and chat.
 */
package com.tormetix.model.local

import android.os.Parcel
import android.os.Parcelable



import chat.model.MessageType

import status.StatusMapper

/**
 * Defaults: id is null, chatId and memberId are -1, type is Text, messageStatus is 4 and
 * imageRatio is 1f.
 */
class Message(
    @JvmField
    var id: Long? = null,
    var chatId: Long = -1,
    var memberId: Long = -1,
    var messageType: MessageType = MessageType.Text,
    var messageStatus: Int = 4,
    var emotion: String? = null,
    var content: String? = null,
    var received: Boolean = false,
    var time: Long = 0,
    var duration: Long = 0,
    var imageRatio: Float = 1f,
    var countEmotion: Int = 0
) : Parcelable {
    /**
     * Six booleans, all false at start; reactions and emotionList return this same list, so an
     * edit through either shows in both.
     */
    val flags = arrayListOf(false, false, false, false, false, false)
    val extras = arrayListOf<Any?>()
    /**
     * Starts at 4; bubbleStyle, groupPosition and positionType all read and write this one value.
     */
    var slots = 4
    /**
     * sender and chat are not parcelled and not compared in equals; the member alias reads chat,
     * not sender.
     */
    var sender: ChatModel? = null
    var chat: ChatModel? = null

    // Other names callers use for the same fields (R8 kept no names; one field each).
    var type: MessageType get() = messageType; set(v) { messageType = v }
    var url: String? get() = content; set(v) { content = v }
    /**
     * isReceived, isSent, isFromFriend and isIncoming all share received, so isSent is true
     * exactly when isReceived is.
     */
    var isReceived: Boolean get() = received; @JvmName("setIsReceived") set(v) { received = v }
    var isSent: Boolean get() = received; set(v) { received = v }
    var senderId: Long get() = memberId; set(v) { memberId = v }
    var sendStatus: Int get() = messageStatus; set(v) { messageStatus = v }
    var status: Int get() = messageStatus; set(v) { messageStatus = v }
    var bubbleStyle: Int get() = slots; set(v) { slots = v }
    var groupPosition: Int get() = slots; set(v) { slots = v }
    var positionType: Int get() = slots; set(v) { slots = v }
    val reactions: ArrayList<Boolean> get() = flags
    var reactionText: String? get() = emotion; set(v) { emotion = v }
    var timestamp: Long get() = time; set(v) { time = v }
    val emotionList: ArrayList<Boolean> get() = flags
    var member: ChatModel? get() = chat; set(v) { chat = v }
    var numberEmoji: Int get() = countEmotion; set(v) { countEmotion = v }
    var isFromFriend: Boolean get() = received; set(v) { received = v }
    var mediaMode: Float get() = imageRatio; set(v) { imageRatio = v }
    var filePath: String? get() = content; set(v) { content = v }
    var attachment: String? get() = content; set(v) { content = v }
    /**
     * voiceId reads and writes duration, so setting a voice id overwrites the message's duration.
     */
    var voiceId: Long get() = duration; set(v) { duration = v }
    var isIncoming: Boolean get() = received; set(v) { received = v }
    var text: String? get() = content; set(v) { content = v }

    class MessageCreator : Parcelable.Creator<Message> {
        /**
         * Reads values in the order writeToParcel writes them. A leading 0 yields a null id and no
         * long is read. A null type string fails at the !! call.
         */
        override fun createFromParcel(parcel: Parcel) =
            Message(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong().toLong(),
                parcel.readLong().toLong(),
                MessageType.valueOf(parcel.readString()!!),
                StatusMapper.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong().toLong(),
                parcel.readLong().toLong(),
                parcel.readFloat(),
                parcel.readInt()
            )

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int) = Array<Message?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR = MessageCreator()
    }

    /**
     * The id goes first, behind a presence marker: null writes only 0, while an id of 7 writes 1
     * followed by 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeLong(chatId)
        dest.writeLong(memberId)
        dest.writeString(messageType.name)
        // the status code is written by name and read back with c_2.i
        dest.writeString(StatusMapper.name(messageStatus))
        dest.writeString(emotion)
        dest.writeString(content)
        dest.writeInt(if(received) 1 else 0)
        dest.writeLong(time)
        dest.writeLong(duration)
        dest.writeFloat(imageRatio)
        dest.writeInt(countEmotion)
    }

    override fun describeContents() = 0

    /**
     * Compares only the twelve constructor fields. imageRatio uses compareTo, so NaN equals NaN
     * but 0.0f and -0.0f differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false
        if (id != other.id) return false
        if (chatId != other.chatId) return false
        if (memberId != other.memberId) return false
        if (messageType != other.messageType) return false
        if (messageStatus != other.messageStatus) return false
        if (emotion != other.emotion) return false
        if (content != other.content) return false
        if (received != other.received) return false
        if (time != other.time) return false
        if (duration != other.duration) return false
        if (imageRatio.compareTo(other.imageRatio) != 0) return false
        return countEmotion == other.countEmotion
    }

    /**
     * Combines the same fields that equals checks, using a multiplier of 31; a null id starts the
     * result at 0. Float.hashCode uses the float's bit pattern, which matches compareTo on NaN and
     * -0.0f.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + chatId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + messageType.hashCode()
        result = 31 * result + StatusMapper.hashCodeOf(messageStatus)
        result = 31 * result + (emotion?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (if (received) 1 else 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + imageRatio.hashCode()
        result = 31 * result + countEmotion
        return result
    }

    /**
     * The status is shown through StatusMapper.toString rather than as the raw int.
     */
    override fun toString(): String =
        "Message(id=$id, chatId=$chatId, memberId=$memberId, messageType=$messageType, messageStatus=" +
            StatusMapper.toString(messageStatus) + ", emotion=$emotion, content=$content, received=$received, time=$time, " +
            "duration=$duration, imageRatio=$imageRatio, countEmotion=$countEmotion)"

    /**
     * Builds a new message from the same constructor values. The sender and chat references are
     * shared with the original, and flags are copied value by value. extras stays empty and slots
     * returns to 4.
     */
    fun copy(): Message {

        val ret = Message(
            id,
            chatId,
            memberId,
            messageType,
            messageStatus,
            emotion,
            content,
            received,
            time,
            duration,
            imageRatio,
            countEmotion
        )
        ret.sender = sender
        ret.chat = chat
        // Both flags lists are created with six entries, so the indices of ret fit this message's
        // list.
        for (index in ret.flags.indices)
            ret.flags[index] = this.flags[index]
        return ret
    }
}
