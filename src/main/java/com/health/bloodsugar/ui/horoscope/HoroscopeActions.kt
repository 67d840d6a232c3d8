/*
 * Helpers for the horoscope screen: loading the recommended list, a tappable source link, and a
 * back action that finishes the activity.
 */
package com.health.bloodsugar.ui.horoscope

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.network.entity.req.HoroscopeInfo
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the recommended reading off the main thread and shows it; a failed request hides the section. */
internal suspend fun loadRecommendList(activity: HoroscopeActivity) {
    // Any exception, not only a network failure, becomes null here.
    val list = runCatching { HoroscopeRepository.fetchRecommendList() }.getOrNull()
    // Views are touched only after switching to the main thread.
    withContext(Dispatchers.Main) { updateRecommendList(activity, list) }
}

/** The underlined source of a horoscope; a tap opens it. */
internal fun sourceClickableSpan(info: HoroscopeInfo, activity: HoroscopeActivity) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        // A source that no app can open, or that fails to parse, is ignored instead of crashing.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.source))) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // Set after the super call, so this colour replaces the default link colour.
        ds.color = getColor(R.color.c5)
    }
}

/** Closes the horoscope screen once the back interstitial is done. */
internal fun backAction(activity: HoroscopeActivity): () -> Unit = { activity.finish() }
