/*
 * One ad entry mapped from JSON by Gson, and made Parcelable by hand so it can be put into Bundles
 * and Intents. writeToParcel and Creator.createFromParcel must handle the fields in the same order
 * and with the same types. randomTitle and randomDes pick one text at random from the title or
 * description lists.
 */
package com.ixbevia.nextlibabc.data.api.model.ads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdsModel(
    @SerializedName("small_icon")
    val adsIcon: String?,
    @SerializedName("rate")
    val rate: Float,
    @SerializedName("feature_banner")
    val adsFeatureBanner: String?,
    @SerializedName("large_banner")
    val adsLargeBanner:String?,
    @SerializedName("action_button")
    val actionButton:String?,
    @SerializedName("package_name")
    val packageName:String?,
    @SerializedName("url")
    val url:String?,
    @SerializedName("title")
    val titles:List<String>?,
    @SerializedName("short_des")
    val shortDes:List<String>?,
    @SerializedName("html")
    val html:String?=null

    ) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel one for one; a new field
     * has to be added in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adsIcon)
        out.writeFloat(rate)
        out.writeString(adsFeatureBanner)
        out.writeString(adsLargeBanner)
        out.writeString(actionButton)
        out.writeString(packageName)
        out.writeString(url)
        out.writeStringList(titles)
        out.writeStringList(shortDes)  // Write the shortDes list
        out.writeString(html)
    }

    /**
     * Returns "" for a null or empty list and the only element for a one-item list. Otherwise it
     * picks a uniform index in 0..size-1; with 3 titles the index is 0, 1 or 2.
     */
    fun randomTitle():String{
        var title=""
        titles?.let {
            if (it.size > 0) {
                title = if (it.size == 1) {
                    titles[0]
                } else {
                    val index = (0..titles.size - 1).random()
                    titles[index]
                }
            }

        }

        return title
    }
    /**
     * Uses the same selection rules as randomTitle, but applied to shortDes.
     */
    fun randomDes():String{
        var title=""
        shortDes?.let {
            if (it.size > 0) {
                title = if (it.size == 1) {
                    shortDes[0]
                } else {
                    val index = (0..shortDes.size - 1).random()
                    shortDes[index]
                }
            }
        }

        return title
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsModel> = Creator()
    }

    class Creator : Parcelable.Creator<AdsModel> {
        override fun createFromParcel(parcel: Parcel): AdsModel {
            return AdsModel(
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdsModel?> {
            return arrayOfNulls(size)
        }
    }
}
