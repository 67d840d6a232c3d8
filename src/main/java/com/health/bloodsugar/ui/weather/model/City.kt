/*
 * Describes a city that Gson reads from JSON keys such as "lon" and "admin_name" and that Android
 * passes between components as a Parcelable. Only the nine constructor properties are written to
 * the parcel. Two display helpers sit beside the data: displayName builds "city, state" once and
 * keeps it, and displayCache holds a text value that nothing in this class sets. equals and
 * hashCode are written out by hand over the same nine properties.
 */
package com.health.bloodsugar.ui.weather.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    @SerializedName("country") var country: String,
    @SerializedName("iso") var iso: String,
    @SerializedName("lat") var lat: Double,
    @SerializedName("lon") var lng: Double,
    @SerializedName("name") var cityName: String,
    @SerializedName("admin_name") var stateName: String,
    @SerializedName("name_ascii") var cityNameAscii: String = "",
    @SerializedName("admin_name_ascii") var stateNameAscii: String = "",
    @SerializedName("timezone") var timezone: String = "",
) : Parcelable {

    /**
     * Memo for displayName, filled on the first read and never cleared, so later changes to
     * cityName or stateName do not show up in displayName.
     */
    private var textCache: String? = null

    @IgnoredOnParcel
    val displayCityName
        get() = cityName

    /**
     * Not written to the parcel, so an unparcelled copy starts with null here.
     */
    @IgnoredOnParcel
    var displayCache: CharSequence? = null

    /**
     * For example, cityName "Austin" and stateName "Texas" give "Austin, Texas" on the first read,
     * and the cached string on every read after that.
     */
    val displayName
        get() = textCache ?: "$cityName, $stateName".also { textCache = it }

    // The cached display values take no part here, so reading displayName leaves equality and
    // the hash code as they were.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as City
        if (country != other.country) return false
        if (iso != other.iso) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (cityName != other.cityName) return false
        if (stateName != other.stateName) return false
        if (cityNameAscii != other.cityNameAscii) return false
        if (stateNameAscii != other.stateNameAscii) return false
        if (timezone != other.timezone) return false
        return true
    }

    /**
     * Folds the same nine fields that equals compares, multiplying by 31 at each step and letting
     * Int overflow wrap, so cities that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + iso.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + cityNameAscii.hashCode()
        result = 31 * result + stateNameAscii.hashCode()
        result = 31 * result + timezone.hashCode()
        return result
    }

}
