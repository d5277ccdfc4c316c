/*
 * Sends a chat id and a list of long ids through an Android Parcel, writing them field by field
 * and rebuilding the model with the matching creator.
 */
package com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model

import android.os.Parcel
import android.os.Parcelable

data class DetailChatCallIdModel(
    val chatId: Long,
    val list: MutableList<Long>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The layout is chatId, then the element count, then each id. createFromParcel reads in
     * exactly this order, so the two must change together. An empty list writes only the count 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(chatId)
        out.writeInt(list.size)
        list.forEach {
            out.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailChatCallIdModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DetailChatCallIdModel> {
        override fun createFromParcel(parcel: Parcel): DetailChatCallIdModel {
            val id = parcel.readLong()

            val count = parcel.readInt()
            val ids = ArrayList<Long>(count)
            for (i in 0 until count) {
                ids.add(parcel.readLong())
            }

            return DetailChatCallIdModel(id, ids)
        }

        override fun newArray(size: Int): Array<DetailChatCallIdModel?> = arrayOfNulls(size)
    }
}
