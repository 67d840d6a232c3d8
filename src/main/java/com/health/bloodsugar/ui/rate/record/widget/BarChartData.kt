/*
 * Holds the bars of a heart-rate chart together with the left-axis maximum and minimum.
 */
package com.health.bloodsugar.ui.rate.record.widget

data class BarChartData(
    val barDataList: ArrayList<BarData>,
    var leftMaxValue: Int,
    var leftMinValue: Int
) {
    // hash and text list the values as leftMaxValue, leftMinValue, barDataList
    override fun hashCode(): Int {
        // The hash multiplies by 31 at each step over all three values. Because the bounds are
        // vars, changing them changes the hash of an instance already stored in a hashed
        // collection.
        var result = leftMaxValue.hashCode()
        result = 31 * result + leftMinValue.hashCode()
        result = 31 * result + barDataList.hashCode()
        return result
    }

    override fun toString(): String =
        "BarChartData(leftMaxValue=$leftMaxValue, leftMinValue=$leftMinValue, barDataList=$barDataList)"
}
