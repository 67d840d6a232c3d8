/*
 * Holds one sleep article that Gson fills from JSON, mapping snake_case keys through
 * SerializedName, and that is passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, and CREATOR hands that
 * constructor to the framework. The cached bitmap travels with neither JSON nor the parcel.
 */
package com.health.bloodsugar.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.lang.ref.SoftReference

data class SleepArticles(
    val content: String,
    val id: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("order_num")
    val orderNum: Int,
    var title: String,
    val type: Int,
    @SerializedName("update_time")
    val updateTime: Int
) : Parcelable {
    /**
     * Transient makes Gson skip the field and Ignore keeps Room from storing it, so the bitmap
     * lives only in memory, and the soft reference lets it be reclaimed under memory pressure.
     */
    @Transient
    @Ignore
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * A null string read from the parcel becomes an empty string instead of failing the non-null
     * constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order without changing the Parcel constructor scrambles the fields on the
     * receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(imgUrl)
        parcel.writeInt(orderNum)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<SleepArticles>{
        override fun createFromParcel(parcel: Parcel): SleepArticles {
            return SleepArticles(parcel)
        }

        override fun newArray(size: Int): Array<SleepArticles?> {
            return Array(size){
                null
            }
        }

    }


}
