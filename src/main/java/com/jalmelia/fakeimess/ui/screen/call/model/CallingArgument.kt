/*
 * Carries the chat, member, direction, message type and last message time to the call screen
 * through a Parcel; writeToParcel and createFromParcel must handle the five fields in the same
 * order and encoding, or values land in the wrong properties.
 */
package com.jalmelia.fakeimess.ui.screen.call.model

import android.os.Parcel
import android.os.Parcelable
import chat.model.MessageType

data class CallingArgument(
    val chatId: Long,
    val memberId: Long,
    val isReceived: Boolean,
    val messageType: MessageType,
    val lastMessageTime: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallingArgument> =
            object : Parcelable.Creator<CallingArgument> {
                override fun createFromParcel(parcel: Parcel): CallingArgument =
                    CallingArgument(
                        chatId = parcel.readLong(),
                        memberId = parcel.readLong(),
                        isReceived = parcel.readInt() != 0,
                        messageType = MessageType.valueOf(parcel.readString()!!),
                        lastMessageTime = parcel.readLong()
                    )

                override fun newArray(size: Int): Array<CallingArgument?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chatId)
        dest.writeLong(memberId)
        dest.writeInt(if (isReceived) 1 else 0)
        dest.writeString(messageType.name)
        dest.writeLong(lastMessageTime)
    }
}
