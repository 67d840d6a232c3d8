/*
 * Chart marker popup that shows the highlighted entry's y value, plus a date label that the
 * caller-supplied onIndex builds from the entry's x. Candle entries show "0" and leave the date
 * text unchanged. The offset centres the marker over the point and places it fully above.
 */
package com.health.bloodsugar.ui.bmi

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.healthapplines.healthsense.bloodsugarhub.R

@SuppressLint("ViewConstructor")
class CustomMarkerView(
    context: Context?,
    val onIndex: (Float) -> String
) : MarkerView(context, R.layout.layout_chart_marker) {
    private val weightText: TextView = findViewById(R.id.tv_weight)!!
    private val dateText: TextView = findViewById(R.id.tv_date)!!

    override fun refreshContent(e: Entry, highlight: Highlight) {
        weightText.text = if (e is CandleEntry) {
            "0"
        } else {
            dateText.text = onIndex(e.x)
            e.y.toString()
        }
        // The base call re-measures and lays out the marker with the new text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // E.g. width 200 and height 80 give an offset of (-100, -80).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
