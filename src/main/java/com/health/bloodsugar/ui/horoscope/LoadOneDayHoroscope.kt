/*
 * Fetches one day's horoscope for a constellation number and shows it on the horoscope screen.
 * loadOneDayHoroscope runs the request and hides the loading indicator. It shows the empty page on
 * an exception or a missing info block, and otherwise hands the info to updateDayInfo.
 * updateDayInfo writes text, the source link, the title and the icon into the activity's view
 * binding, so it has to run where views may be touched.
 */
package com.health.bloodsugar.ui.horoscope

import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import androidx.core.view.isVisible
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.HoroscopeInfo
import com.health.bloodsugar.network.entity.req.HoroscopeReq
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 加载日运势的信息
 */
internal suspend fun loadOneDayHoroscope(activity: HoroscopeActivity, constellation: Int) {
    NetApi.requestWithNetApi {
        getHoroscope(HoroscopeReq(constellation = constellation))
    }.apply {
        // A failed request ends here with the empty page showing and no view updated.
        if (exception != null) {
            activity.dismissLoading()
            activity.mViewBind.emptyPage.root.isVisible = true
            return
        }

        // With no exception but null data, neither the loading indicator nor the empty page is
        // changed.
        this.data?.let {
            activity.dismissLoading()

            // 顶部星座、时间、今日运势等信息
            val info = it.info

            if (info == null) {
                activity.mViewBind.emptyPage.root.isVisible = true
                return
            }

            // The empty page is hidden explicitly so that a later successful load clears one shown
            // by an earlier failure.
            activity.mViewBind.emptyPage.root.isVisible = false

            updateDayInfo(activity,info)
        }
    }
}

private fun updateDayInfo(activity: HoroscopeActivity, info: HoroscopeInfo) {
    info.apply {
        val binding = activity.mViewBind
        val bean = ConstellationBean(constellation, false)
        val content = content
        // Content is replaced only when both content and dayText are non-blank; otherwise the text
        // view keeps whatever it held before.
        if (!content.isNullOrBlank() && !dayText.isNullOrBlank()) {
            val spannableString = SpannableStringBuilder(content)
            // Converts 16sp to pixels for the current display, e.g. 16 × scaled density 2.0 =
            // 32px, which AbsoluteSizeSpan takes as pixels because dip is false.
            val textSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    16F,
                    activity.resources.displayMetrics,
                )
            val textSizeSpan = AbsoluteSizeSpan(textSize.toInt(), false)
            // 设置文字大小
            spannableString.setSpan(
                textSizeSpan,
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.tvHoroscopeContent.text = spannableString
        }

        // 来源
        if (!source.isNullOrBlank()) {
            val sourceClickSpan = sourceClickableSpan(this, activity)
            val sourceString = getString2(R.string.App_Source_of_Information)
            val str = SpannableString("$sourceString${this.source}")
            // The span starts after the label, so only the source text is clickable: a label of
            // length 8 followed by "abc" gives a span over 8..11.
            str.setSpan(
                sourceClickSpan,
                sourceString.length,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.tvHoroscopeSource.text = str
            // Without LinkMovementMethod, taps on the clickable span are not delivered.
            binding.tvHoroscopeSource.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.tvConstellation.text = bean.title

        binding.tvTip.text = "--- ${getString2(R.string.App_Horoscope15)} ---"

        // Numbers 1 to 11 each pick an icon; every other value, including 0 or anything above 12,
        // falls through to the pisces icon.
        val resId =
            when (constellation) {
                1 -> R.drawable.svg_constellation_aries
                2 -> R.drawable.svg_constellation_taurus
                3 -> R.drawable.svg_constellation_gemini
                4 -> R.drawable.svg_constellation_cancer
                5 -> R.drawable.svg_constellation_leo
                6 -> R.drawable.svg_constellation_virgo
                7 -> R.drawable.svg_constellation_libra
                8 -> R.drawable.svg_constellation_scorpio
                9 -> R.drawable.svg_constellation_sagittarius
                10 -> R.drawable.svg_constellation_capricorn
                11 -> R.drawable.svg_constellation_aquarius
                else -> R.drawable.svg_constellation_pisces
            }

        binding.ivConstellation.setImageResource(resId)
        binding.tvSelectName.text = bean.title
    }
}
