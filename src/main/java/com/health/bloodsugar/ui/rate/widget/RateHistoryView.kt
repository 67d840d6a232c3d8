/*
 * Lists recent heart-rate records and opens the full history screen from three places: the history
 * label, each row's root view, and the "more" button. The "more" button first asks AdControl to
 * show an interstitial ad and opens the history screen from the ad callbacks. bindHistory stores
 * the Source used to name the origin passed to the history screen and to pick the ad event key. It
 * also fills the adapter and shows or hides the history label.
 */
package com.health.bloodsugar.ui.rate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.LayoutRateHistoryViewBinding
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.record.RecordRateHistoryActivity
import com.health.bloodsugar.ui.rate.record.widget.BarData
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack

class RateHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: LayoutRateHistoryViewBinding =
        LayoutRateHistoryViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = RecordRateAdapter()
    private var source: HeartRateActivity.Companion.Source? = null

    companion object {
        /**
         * Turns the source into the name passed to the history screen. Home, or null before
         * bindHistory has run, gives an empty string.
         */
        private fun sourceName(
            view: RateHistoryView, source: HeartRateActivity.Companion.Source?
        ): String {
            return if (source == HeartRateActivity.Companion.Source.Result) {
                "Result"
            } else if (source == HeartRateActivity.Companion.Source.Tracker) {
                "Tracker"
            } else {
                ""
            }
        }
    }

    init {
        binding.tvHistory.onClick {
            RecordRateHistoryActivity.start(context, sourceName(this, source))
        }
        binding.tvMore.onClick {
            // Home uses the Result event key; every other source, including null, uses the Record
            // key.
            val case = source == HeartRateActivity.Companion.Source.Home
            val eventKey =
                if (case) "HR_Result_MoreHistory" else "HR_Record_MoreHistory"
            AdControl.showInterAd(
                context as AppCompatActivity,
                eventKey,
                object : SimpleAdShowCallBack() {
                    // The history screen is started from both the load-state change and the
                    // ad-show callback, whether loaded is true or false.
                    override fun onAdLoadStateChanged(loaded: Boolean) {
                        RecordRateHistoryActivity.start(context, sourceName(this@RateHistoryView, source))
                    }

                    override fun onAdShow() {
                        RecordRateHistoryActivity.start(context, sourceName(this@RateHistoryView, source))
                    }

                },
            )
        }
        // Row clicks arrive as child clicks on item_root, registered in the adapter's init.
        adapter.setOnItemChildClickListener { _, _, _ ->
            RecordRateHistoryActivity.start(context, sourceName(this, source))
        }
        binding.recordList.adapter = adapter
    }

    fun bindHistory(
        data: List<BarData>, showAllHistory: Boolean, source: HeartRateActivity.Companion.Source
    ) {
        // Stored before the list is filled, so clicks after binding report the new source.
        this.source = source
        adapter.setList(data)
        binding.tvHistory.visibility = if (showAllHistory) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Binds each BarData to an item_rate row.
     */
    class RecordRateAdapter : BaseQuickAdapter<BarData, BaseViewHolder>(R.layout.item_rate) {

        init {
            addChildClickViewIds(R.id.item_root)
        }

        override fun convert(holder: BaseViewHolder, item: BarData) {
            holder.setBackgroundResource(
                R.id.view_left_line,
                item.statusResult.colorBar
            )
            // The level text takes the status color only when the colored side bar is not visible.
            if (holder.getView<View>(R.id.view_left_line).visibility != View.VISIBLE) {
                holder.setTextColor(
                    R.id.tv_level,
                    item.statusResult.color2
                )
            }

            // Date text reads as the formatted month-day-time, then a comma, then the status
            // string, e.g. "<date>,<status>".
            holder.setText(
                R.id.tv_date,
                DateFormatUtil.formatMonthDayTime(
                    item.addTime
                ) + "," + context.getString(item.status.value)
            )
            holder.setText(R.id.tv_bpm, item.bpm.toString())
            // Hides the divider under the last row: with 3 items, only position 2 has it hidden.
            holder.setVisible(
                R.id.view_bottom_line,
                holder.adapterPosition != itemCount - 1
            )
            holder.setText(R.id.tv_level, item.statusResult.nameRes)
        }
    }

}
