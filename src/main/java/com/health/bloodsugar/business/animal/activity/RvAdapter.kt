/*
 * Binds each SleepEntity to a day cell in a list. The cell's look depends on whether the entity is
 * an empty event. A click on clItem is reported as a child click.
 */
package com.health.bloodsugar.business.animal.activity

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class RvAdapter :
    BaseQuickAdapter<SleepEntity, BaseViewHolder>(R.layout.item_sleep_animal_day) {

    init {
        addChildClickViewIds(R.id.clItem)
    }

    /**
     * Empty events hide ivDay1 but keep its space, show ivDay2, and print "--" in colour c4. Real
     * events show ivDay1, remove ivDay2 and print the end time as month-day in colour t1.
     */
    override fun convert(holder: BaseViewHolder, item: SleepEntity) {
        if (item.isEmptyEvent) {
            holder.setVisible(R.id.ivDay1, false)
            holder.setGone(R.id.ivDay2, false)
            // Uses the top activity's context when there is one, so theme colours resolve;
            // otherwise it falls back to the application context.
            holder.setTextColor(
                R.id.tvDay, ContextCompat.getColor(
                    CtxActivityManger.getTopActivity() ?: CTX.getInstance().applicationContext,
                    R.color.c4
                )
            )
            holder.setText(R.id.tvDay, "--")
        } else {
            holder.setGone(R.id.ivDay1, false)
            holder.setGone(R.id.ivDay2, true)
            holder.setTextColor(
                R.id.tvDay, ContextCompat.getColor(
                    CtxActivityManger.getTopActivity() ?: CTX.getInstance().applicationContext,
                    R.color.t1
                )
            )
            holder.setText(R.id.tvDay, DateUtils.formatMillis(item.endTime, DateUtils.MONTH_DAY_PATTERN))
        }
    }
}
