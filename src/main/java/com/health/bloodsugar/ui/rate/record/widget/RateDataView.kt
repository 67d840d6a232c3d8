/*
 * Shows one heart-rate summary at a time (for example latest, max, min or average), picked from a
 * map keyed by DataType.key. The left and right arrows step dataType down or up by one key,
 * wrapping between Newest and Aver, and every change calls updateView, which logs a display event
 * and redraws the label, status and bpm. setData must run first: until it does, hashMap is null
 * and updateView draws nothing.
 */
package com.health.bloodsugar.ui.rate.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.health.bloodsugar.databinding.LayoutRateDataBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.rate.record.RecordRateViewModel.DataType
import com.health.bloodsugar.ui.rate.record.RecordRateViewModel.PageSimpleData
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class RateDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutRateDataBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Selected summary; its key is also the lookup key into hashMap.
     */
    var dataType: DataType = DataType.Newest
    var hashMap: HashMap<Int, PageSimpleData>? = null

    init {
        // Steps to the previous key, e.g. key 2 goes to key 1; from Newest it wraps round to Aver.
        // If no value has the previous key, dataType stays as it is but the view is still redrawn.
        binding.ivLeft.onClick {
            EventReport.logEvent("HR_Tracker_Top_Change_Click")
            if (dataType != DataType.Newest) {
                val type = DataType.values().find { it.key == dataType.key - 1 }
                if (null != type) {
                    dataType = type
                }
                updateView()
            } else {
                dataType = DataType.Aver
                updateView()
            }
        }
        // Mirror of the left arrow: steps to the next key and wraps from Aver back to Newest.
        binding.ivRight.onClick {
            EventReport.logEvent("HR_Tracker_Top_Change_Click")
            if (dataType != DataType.Aver) {
                val type = DataType.values().find { it.key == dataType.key + 1 }
                if (null != type) {
                    dataType = type
                }
                updateView()
            } else {
                dataType = DataType.Newest
                updateView()
            }
        }
    }

    fun updateView() {
        // Nothing to show until data has been set
        val pageDataMap = hashMap ?: return
        // May be null; only the key-3 branch below copes without an entry.
        val simpleData = pageDataMap[dataType.key]
        binding.tvType.text = context.resources.getString(dataType.title)
        EventReport.logEventWithParams(
            "HR_Tracker_Top_TimeRange_Show", "Style" to when (dataType) {
                DataType.Newest -> "Latest"
                DataType.Max -> "Max"
                DataType.Min -> "Min"
                DataType.Aver -> "Aver"
                else -> ""
            }
        )
        // Key 3 shows a fixed caption in color t1. Any other key needs an entry in the map,
        // because its status text and color come from that entry.
        val color = when (dataType.key) {
            3 -> {
                binding.tvStatus.text = context.resources.getString(R.string.App_HeartRateNumber)
                ContextCompat.getColor(context, R.color.t1)
            }

            else -> {
                binding.tvStatus.text = context.resources.getString(simpleData!!.status.value)
                simpleData.statusResult.color2
            }
        }
        binding.tvBpm.setTextColor(color)
        // With no entry for the key, the bpm text is set to null.
        binding.tvBpm.text = simpleData?.bpm?.toString()
    }

    fun setData(hashMap: HashMap<Int, PageSimpleData>) {
        this.hashMap = hashMap
        updateView()
    }
}
