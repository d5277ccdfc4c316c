/*
 * Carries a confirmation dialog's title and two button labels as a Parcelable, so they can travel
 * in a Bundle. writeToParcel writes title, negativeTitle and positiveTitle in that order, and
 * ParcelCreator reads them back in the same order, so the two must change together. Android finds
 * the static CREATOR field to rebuild the object.
 */
package com.jalmelia.fakeimess.ui.dialog.confirmation.model

import android.os.Parcel
import android.os.Parcelable

class CappuccinoAlertStyle(
    val title: String?,
    val negativeTitle: String,
    val positiveTitle: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(negativeTitle)
        out.writeString(positiveTitle)
    }

    class ParcelCreator : Parcelable.Creator<com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle> {

        override fun createFromParcel(parcel: Parcel): com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle {
            // title may be null, but both labels are asserted non-null, so a null label read from
            // the parcel throws here.
            return com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle(parcel.readString(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle.ParcelCreator()
    }
}
