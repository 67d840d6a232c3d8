/*
 * Picks a country code for the weather screen, then derives from it a default city, a weather unit
 * flag and a list of popular cities. getCurrentCountry is the single source. It awaits
 * CityOrient.getCity(), and when that city has no country it falls back to the device's SIM and
 * network country codes. getDefaultCity, getDefaultWeatherUnit and getPopularCities each call it
 * again, so every call repeats the lookup and nothing is cached between calls. Each method
 * branches only on "CA", "GB" and "AU", plus "US" for the unit flag, and routes every other code
 * to its final branch.
 */
package com.health.bloodsugar.ui.weather.location

import android.content.Context
import android.telephony.TelephonyManager
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ui.weather.model.City
import com.health.bloodsugar.utils.logDebugWithTag

object OrientConst {

    /**
     * Returns "" only when CityOrient.getCity() yields null, because the when block never runs
     * then. When a city comes back, its own country string is returned whenever it is non-empty,
     * whatever its value, so a code such as "DE" or a lowercase "ca" passes through unchanged and
     * is not normalised.
     */
    suspend fun getCurrentCountry() = CityOrient.getCity()?.let {
        when {
            // The telephony checks below run only when the city's country is empty. They are tried
            // in the order CA, GB, AU. Each matches if either the SIM or the network ISO equals
            // the code, ignoring case, so a SIM reporting "ca" gives "CA" even when the network
            // reports "gb". If none match, the result is "US". Each branch fetches the
            // TelephonyManager again.
            it.country.length > 0 -> it.country
            (CTX.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { tm ->
                "CA".equals(tm.simCountryIso, true) || "CA".equals(tm.networkCountryIso, true)
            } -> "CA"
            (CTX.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { tm ->
                "GB".equals(tm.simCountryIso, true) || "GB".equals(tm.networkCountryIso, true)
            } -> "GB"
            (CTX.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { tm ->
                "AU".equals(tm.simCountryIso, true) || "AU".equals(tm.networkCountryIso, true)
            } -> "AU"
            else -> "US"
        }
    } ?: ""

    /**
     * Only "CA", "GB" and "AU" get their own city. "US", "" and any other code get the Washington
     * entry. The CA and GB entries carry the same coordinates as the Ottawa and London items in
     * getPopularCities. This Washington entry's coordinates differ from the Washington item in the
     * US list, so matching the default against that list by coordinates works for CA and GB but
     * not for US.
     */
    suspend fun getDefaultCity() = when (getCurrentCountry()) {
        "CA" -> City("", "CA", 45.4247, -75.6950, "Ottawa", "Ontario", "Ottawa", "Ontario")
        "GB" -> City("", "GB", 51.5072, -0.1275, "London", "London, City of", "London", "London, City of")
        "AU" -> City("", "AU", -35.2930999999999999, 149.1269000000000063, "Canberra", "Australian Capital Territory", "Canberra", "Australian Capital Territory")
        else -> City("", "US", 38.9108499999999978, -77.0179000000000021, "Washington", "District of Columbia", "Washington", "District of Columbia")
    }

    /**
     * Each call awaits a fresh country lookup, which may suspend on CityOrient.getCity().
     */
    suspend fun getDefaultWeatherUnit(): Int {
        // The result is 0 only when the country is exactly "US", compared case-sensitively, and 1
        // otherwise. For example, a null city gives "" and so 1, and a city country of "us" also
        // gives 1. The other methods, by contrast, send "" to their US branch.
        val unit = if (!"US".equals(getCurrentCountry())) 1 else 0
        logDebugWithTag(unit.toString(), "getDefaultWeatherUnit")
        return unit
    }

    /**
     * Every list has 21 entries. Index 0 has coordinates 0.0, 0.0 and empty names, and the 20 named
     * cities follow from index 1, so code that reads names or coordinates by position must allow
     * for that first entry.
     */
    suspend fun getPopularCities() = when (getCurrentCountry()) {
        "GB" -> {
            // The message names the chosen branch, while the second argument is the same in all
            // four branches.
            logDebugWithTag("CityOrient getPopularCities for GB", "BooldLog")
            // listOf builds a new list on every call, so two calls never share a list instance and
            // callers cannot change a table held by this object.
            listOf(
                City("", "GB", 0.0, 0.0, "", ""),
                City("", "GB", 51.5072, -0.1275, "London", "London, City of", "London", "London, City of"),
                City("", "GB", 52.4800, -1.9025, "Birmingham", "Birmingham", "Birmingham", "Birmingham"),
                City("", "GB", 53.7997, -1.5492, "Leeds", "Leeds", "Leeds", "Leeds"),
                City("", "GB", 55.8611, -4.2500, "Glasgow", "Glasgow City", "Glasgow", "Glasgow City"),
                City("", "GB", 51.4500, -2.5833, "Bristol", "Bristol, City of", "Bristol", "Bristol, City of"),
                City("", "GB", 53.4794, -2.2453, "Manchester", "Manchester", "Manchester", "Manchester"),
                City("", "GB", 53.3808, -1.4703, "Sheffield", "Sheffield", "Sheffield", "Sheffield"),
                City("", "GB", 53.4075, -2.9919, "Liverpool", "Liverpool", "Liverpool", "Liverpool"),
                City("", "GB", 55.9530, -3.1890, "Edinburgh", "Edinburgh, City of", "Edinburgh", "Edinburgh, City of"),
                City("", "GB", 52.6344, -1.1319, "Leicester", "Leicester", "Leicester", "Leicester"),
                City("", "GB", 52.4081, -1.5106, "Coventry", "Coventry", "Coventry", "Coventry"),
                City("", "GB", 51.4817, -3.1792, "Caerdydd", "Cardiff", "Caerdydd", "Cardiff"),
                City("", "GB", 54.5964, -5.9300, "Belfast", "Belfast", "Belfast", "Belfast"),
                City("", "GB", 55.0077, -1.6578, "Newcastle", "Newcastle upon Tyne", "Newcastle", "Newcastle upon Tyne"),
                City("", "GB", 53.8000, -1.7500, "Bradford", "Bradford", "Bradford", "Bradford"),
                City("", "GB", 52.0594, 1.1556, "Ipswich", "Suffolk", "Ipswich", "Suffolk"),
                City("", "GB", 52.9533, -1.1500, "Nottingham", "Nottingham", "Nottingham", "Nottingham"),
                City("", "GB", 53.5780, -2.4290, "Bolton", "Bolton", "Bolton", "Bolton"),
                City("", "GB", 54.9060, -1.3810, "Sunderland", "Sunderland", "Sunderland", "Sunderland"),
                City("", "GB", 50.9025, -1.4042, "Southampton", "Southampton", "Southampton", "Southampton")
            )
        }
        "CA" -> {
            // This list holds London, Ontario, which has the same name as the first named city of
            // the GB list. The two differ only in country code, region and coordinates, so a
            // lookup by name alone cannot tell them apart across countries.
            logDebugWithTag("CityOrient getPopularCities for CA", "BooldLog")
            // Montréal has its accent in one name field and "Montreal" without it in the other, so
            // comparisons against this entry depend on which field is read.
            listOf(
                City("", "CA", 0.0, 0.0, "", ""),
                City("", "CA", 43.7417, -79.3733, "Toronto", "Ontario", "Toronto", "Ontario"),
                City("", "CA", 45.5089, -73.5617, "Montréal", "Quebec", "Montreal", "Quebec"),
                City("", "CA", 49.2500, -123.1000, "Vancouver", "British Columbia", "Vancouver", "British Columbia"),
                City("", "CA", 51.0500, -114.0667, "Calgary", "Alberta", "Calgary", "Alberta"),
                City("", "CA", 53.5344, -113.4903, "Edmonton", "Alberta", "Edmonton", "Alberta"),
                City("", "CA", 45.4247, -75.6950, "Ottawa", "Ontario", "Ottawa", "Ontario"),
                City("", "CA", 43.6000, -79.6500, "Mississauga", "Ontario", "Mississauga", "Ontario"),
                City("", "CA", 49.8844, -97.1464, "Winnipeg", "Manitoba", "Winnipeg", "Manitoba"),
                City("", "CA", 46.8139, -71.2081, "Quebec City", "Quebec", "Quebec City", "Quebec"),
                City("", "CA", 43.2567, -79.8692, "Hamilton", "Ontario", "Hamilton", "Ontario"),
                City("", "CA", 43.6833, -79.7667, "Brampton", "Ontario", "Brampton", "Ontario"),
                City("", "CA", 49.1900, -122.8489, "Surrey", "British Columbia", "Surrey", "British Columbia"),
                City("", "CA", 43.4186, -80.4728, "Kitchener", "Ontario", "Kitchener", "Ontario"),
                City("", "CA", 45.5833, -73.7500, "Laval", "Quebec", "Laval", "Quebec"),
                City("", "CA", 44.6475, -63.5906, "Halifax", "Nova Scotia", "Halifax", "Nova Scotia"),
                City("", "CA", 42.9836, -81.2497, "London", "Ontario", "London", "Ontario"),
                City("", "CA", 48.4283, -123.3647, "Victoria", "British Columbia", "Victoria", "British Columbia"),
                City("", "CA", 43.8767, -79.2633, "Markham", "Ontario", "Markham", "Ontario"),
                City("", "CA", 43.1833, -79.2333, "St. Catharines", "Ontario", "St. Catharines", "Ontario"),
                City("", "CA", 43.0600, -79.1067, "Niagara Falls", "Ontario", "Niagara Falls", "Ontario")
            )
        }
        "AU" -> {
            // Ipswich and Newcastle appear here and in the GB list under the same names, with
            // different regions and southern latitudes. Code that keys cities by name must also
            // use the country code or the coordinates.
            logDebugWithTag("CityOrient getPopularCities for AU", "BooldLog")
            listOf(
                City("", "AU", 0.0, 0.0, "", ""),
                City("", "AU", -33.8650, 151.2094, "Sydney", "New South Wales", "Sydney", "New South Wales"),
                City("", "AU", -37.8136, 144.9631, "Melbourne", "Victoria", "Melbourne", "Victoria"),
                City("", "AU", -27.4678, 153.0281, "Brisbane", "Queensland", "Brisbane", "Queensland"),
                City("", "AU", -31.9522, 115.8589, "Perth", "Western Australia", "Perth", "Western Australia"),
                City("", "AU", -34.9275, 138.6000, "Adelaide", "South Australia", "Adelaide", "South Australia"),
                City("", "AU", -28.0167, 153.4000, "Gold Coast", "Queensland", "Gold Coast", "Queensland"),
                City("", "AU", -38.0996, 145.2834, "Cranbourne", "Victoria", "Cranbourne", "Victoria"),
                City("", "AU", -35.2931, 149.1269, "Canberra", "Australian Capital Territory", "Canberra", "Australian Capital Territory"),
                City("", "AU", -33.3000, 151.2000, "Central Coast", "New South Wales", "Central Coast", "New South Wales"),
                City("", "AU", -34.4331, 150.8831, "Wollongong", "New South Wales", "Wollongong", "New South Wales"),
                City("", "AU", -42.8806, 147.3250, "Hobart", "Tasmania", "Hobart", "Tasmania"),
                City("", "AU", -38.1500, 144.3500, "Geelong", "Victoria", "Geelong", "Victoria"),
                City("", "AU", -19.2500, 146.8167, "Townsville", "Queensland", "Townsville", "Queensland"),
                City("", "AU", -27.6167, 152.7667, "Ipswich", "Queensland", "Ipswich", "Queensland"),
                City("", "AU", -32.9167, 151.7500, "Newcastle", "New South Wales", "Newcastle", "New South Wales"),
                City("", "AU", -16.9200, 145.7800, "Cairns", "Queensland", "Cairns", "Queensland"),
                City("", "AU", -12.4381, 130.8411, "Darwin", "Northern Territory", "Darwin", "Northern Territory"),
                City("", "AU", -27.5667, 151.9500, "Toowoomba", "Queensland", "Toowoomba", "Queensland"),
                City("", "AU", -41.4419, 147.1450, "Launceston", "Tasmania", "Launceston", "Tasmania"),
                City("", "AU", -37.5608, 143.8475, "Ballarat", "Victoria", "Ballarat", "Victoria")
            )
        }
        else -> {
            // This branch is reached for "US", for "" and for any code other than GB, CA or AU.
            // The log message therefore says US even when the country was, for example, "" or
            // "DE".
            logDebugWithTag("CityOrient getPopularCities for US", "BooldLog")
            // The string "Washington" appears in two roles here. It is the name of the District of
            // Columbia entry and the region of the Seattle entry, so a search on name and region
            // together can return both. Brooklyn and Queens sit beside New York with nearby
            // coordinates and the same region.
            listOf(
                City("", "US", 0.0, 0.0, "", ""),
                City("", "US", 40.6943, -73.9249, "New York", "New York", "New York", "New York"),
                City("", "US", 34.1139, -118.4068, "Los Angeles", "California", "Los Angeles", "California"),
                City("", "US", 41.8373, -87.6862, "Chicago", "Illinois", "Chicago", "Illinois"),
                City("", "US", 25.7839, -80.2102, "Miami", "Florida", "Miami", "Florida"),
                City("", "US", 32.7936, -96.7662, "Dallas", "Texas", "Dallas", "Texas"),
                City("", "US", 40.0077, -75.1339, "Philadelphia", "Pennsylvania", "Philadelphia", "Pennsylvania"),
                City("", "US", 29.7863, -95.3889, "Houston", "Texas", "Houston", "Texas"),
                City("", "US", 33.7627, -84.4224, "Atlanta", "Georgia", "Atlanta", "Georgia"),
                City("", "US", 38.9047, -77.0163, "Washington", "District of Columbia", "Washington", "District of Columbia"),
                City("", "US", 42.3188, -71.0846, "Boston", "Massachusetts", "Boston", "Massachusetts"),
                City("", "US", 33.5722, -112.0891, "Phoenix", "Arizona", "Phoenix", "Arizona"),
                City("", "US", 47.6211, -122.3244, "Seattle", "Washington", "Seattle", "Washington"),
                City("", "US", 37.7562, -122.4430, "San Francisco", "California", "San Francisco", "California"),
                City("", "US", 42.3834, -83.1024, "Detroit", "Michigan", "Detroit", "Michigan"),
                City("", "US", 32.8312, -117.1225, "San Diego", "California", "San Diego", "California"),
                City("", "US", 44.9635, -93.2678, "Minneapolis", "Minnesota", "Minneapolis", "Minnesota"),
                City("", "US", 27.9942, -82.4451, "Tampa", "Florida", "Tampa", "Florida"),
                City("", "US", 39.7621, -104.8759, "Denver", "Colorado", "Denver", "Colorado"),
                City("", "US", 40.6501, -73.9496, "Brooklyn", "New York", "Brooklyn", "New York"),
                City("", "US", 40.7498, -73.7976, "Queens", "New York", "Queens", "New York")
            )
        }
    }
}
