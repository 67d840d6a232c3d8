/*
 * Turns a timestamp into a short relative label or a date, and splits a news body into one row per
 * rendered text line, with native ad rows slotted in. parseRow measures lines with the given
 * TextView, so it overwrites that view's text. At each line count it asks AdControl whether an ad
 * may be placed.
 */
package com.health.bloodsugar.ui.news.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.data.NewsData.ContentItemType
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import poly.ad.core.ADType

object NewsUtil {


     /**
      * The first matching case wins. Under one hour and one minute gives the just-now string,
      * under one hour gives minutes, and under 24 hours gives hours. Anything older gives a date.
      * For example, diffInHour 5 yields the hours string with "5H ", and a past-year time yields
      * yyyy/MM/dd.
      */
     fun formatTimeAgo(timestamp: Long, context: Context): String? {
        val currentTime = System.currentTimeMillis()
        // differences in whole hours (3600000 ms) and whole minutes (60000 ms)
        val diffInHour = DateUtils.timeDifference(currentTime, timestamp, 3600000)
        val diffInMinute = DateUtils.timeDifference(System.currentTimeMillis(), timestamp, 60000)
        // Compares the timestamp's year as text with the current calendar year, so the date label
        // can leave out the year.
        val isCurrentYear = SimpleDateFormat("yyyy").format(Date(timestamp)) == Calendar.getInstance().get(Calendar.YEAR).toString()

        return when {
            diffInHour < 1 -> {
                if (diffInMinute < 1)
                    context.getString(R.string.App_RightNow)
                else
                    context.getString(R.string.App_hoursago, "${diffInMinute}Min ")
            }

            diffInHour < 24 -> context.getString(R.string.App_hoursago, "${diffInHour}H ")
            else -> SimpleDateFormat(if (isCurrentYear) "MM/dd" else "yyyy/MM/dd").format(
                Date(timestamp)
            )
        }

    }


     fun parseRow(
        textView: AppCompatTextView,
        contentList: List<NewsData.NewsContentMulti>
    ): ArrayList<NewsData.NewsContentMulti> {
        // Each text item becomes its laid-out lines. Any other item is copied through unchanged
        // and does not count as a line.
        val resultList = ArrayList<NewsData.NewsContentMulti>()
        var lineNumber = 0
        // Runs after each text row. At row 12 it tries News_12lines and stops if that ad is
        // placed. Otherwise, at rows 12, 32, 52 and so on, it tries News_20lines, so a refused
        // 12-line ad falls back to News_20lines at row 12. No ad comes before row 12.
        fun ad() {
            if (lineNumber == 12) {
                if (AdControl.canShowAd(ADType.NATIVE, "News_12lines")) {
                    resultList.add(
                        NewsData.NewsContentMulti(
                            ContentItemType.AD,
                            "", placeId = "News_12lines"
                        )
                    )
                    return
                }
            }
            if ((lineNumber - 12) % 20 == 0) {
                if (AdControl.canShowAd(ADType.NATIVE, "News_20lines")) {
                    resultList.add(
                        NewsData.NewsContentMulti(
                            ContentItemType.AD,
                            "", placeId = "News_20lines"
                        )
                    )
                }
                return
            }

        }
        contentList.forEach { item ->
            if (item.type == ContentItemType.TEXT) {
                val text = item.text
                textView.text = text
                val layout = textView.layout
                if (layout != null) {
                    for (i in 0 until layout.lineCount) {
                        val lineStart = layout.getLineStart(i)
                        val lineEnd = layout.getLineEnd(i)
                        // Line breaks are stripped so each row holds only that line's characters.
                        val lineText = textView.text.subSequence(lineStart, lineEnd).toString().replace("\n","")

                        resultList.add(
                            NewsData.NewsContentMulti(
                                ContentItemType.TEXT,
                                lineText, placeId = ""
                            )
                        )
                        lineNumber++
                        ad()
                    }
                } else {
                    // Without a layout, the whole text stays a single row and counts as one line.
                    resultList.add(
                        NewsData.NewsContentMulti(
                            ContentItemType.TEXT,
                            text,
                            placeId = ""
                        )
                    )
                    lineNumber++
                    ad()
                }

            } else {
                resultList.add(item)
            }
        }

        return resultList
    }

}
