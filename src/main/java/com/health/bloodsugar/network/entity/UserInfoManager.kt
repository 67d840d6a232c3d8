/*
 * Derives user profile values from the cached birth time and gender, filling gaps with defaults:
 * 35 years of age, and male when the stored gender is not recognised. Default height and weight
 * combine the gender with the device locale's country, so they depend on both the cache and the
 * locale at call time.
 */
package com.health.bloodsugar.network.entity

import androidx.annotation.StringRes
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object UserInfoManager {

    /**
     * A cached value of zero means unset, and the fallback is 365 × 35 = 12775 days before now.
     */
    val birthTime: Long
        get() {
            var birthday = CacheControl.birthTime
            if (birthday == 0L) {
                val offTime: Long = TimeUnit.DAYS.toMillis(365 * 35)
                birthday = System.currentTimeMillis() - offTime
            }

            return birthday
        }


    val gender: Gender
        get() {
            val gender: Gender
            // Gender is cached as the enum ordinal; any value other than FeMale's or Other's maps
            // to Male.
            if (CacheControl.userGender == Gender.FeMale.ordinal) {
                gender = Gender.FeMale
            } else if (CacheControl.userGender == Gender.Other.ordinal) {
                gender = Gender.Other
            } else {
                gender = Gender.Male
            }

            return gender
        }

    val userAge: Int
        get() {
            val birthTime: Long = CacheControl.birthTime
            // Zero means no birth time was cached, so the age matches the 35 years that birthTime
            // assumes.
            if (birthTime == 0L) {
                return 35
            }
            val date: Date = Date(birthTime)
            val current = System.currentTimeMillis()
            val currentDate: Date = Date(current)
            return DateUtils.getAge(date, currentDate)
        }


    val isEuropeAndAmerica: Boolean
        get() {
            val locale: Locale = Locale.getDefault()
            val currentCountry: String = locale.getCountry()
            val countryCode = currentCountry.uppercase(Locale.ROOT)

            // 欧美国家代码集合
            val europeAmericaCountries = "US,CA,MX,BR,AR,CL,CO,PE,GB,DE,FR,IT,ES,NL,BE,CH,AT,SE,NO,DK,FI,IE,PT,GR,PL,CZ,HU,RO,BG,HR,RS,SK,SI,EE,LV,LT,IS,LU,MT,MC,LI,AD,SM,VA,"

            // Appending a comma ties the match to a whole list entry, so "DE" is found as "DE,".
            return europeAmericaCountries.contains("$countryCode,");
        }


    fun DEFAULT_HEIGHT(): Float {
        // Europe/America selects the larger value: Male or Other get 180 there and 170 elsewhere,
        // and FeMale gets 165 or 160.
        val heightUnit: Float = if (isEuropeAndAmerica) 1.0f else 0.0f

        val height: Float
        if (gender == Gender.Male || gender == Gender.Other) {
            height = (if (heightUnit == 0f) 170 else 180f).toFloat()
        } else {
            height = (if (heightUnit == 0f) 160f else 165f) as Float
        }

        return height
    }

    fun DEFAULT_WEIGHT(): Float {
        // Uses the same split as height: Male or Other get 85 or 70, and FeMale gets 70 or 55.
        val kgUnit: Float = if (isEuropeAndAmerica) 1.0f else 0.0f

        val weight: Float
        if (gender == Gender.Male || gender == Gender.Other) {
            weight = (if (kgUnit == 0f) 70f else 85f) as Float
        } else {
            weight = (if (kgUnit == 0f) 55f else 70f) as Float
        }

        return weight
    }


    /**
     * Each gender carries a string resource id for its display title.
     */
    enum class Gender(title: Int) {
        Male(R.string.App_Male),
        FeMale(R.string.App_Female),
        Other(R.string.App_Other);

        @StringRes
        val title: Int

        init {
            this.title = title
        }
    }

}
