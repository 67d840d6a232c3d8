/*
 * Lets a list differ match FAQ rows by id and call a row unchanged only when the entity's own
 * equals reports the two as equal.
 */
package com.health.bloodsugar.ui.aidoctor

import androidx.recyclerview.widget.DiffUtil
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity

class FaqDiffCallback: DiffUtil.ItemCallback<AiDoctorFaqEntity>() {
    override fun areItemsTheSame(oldItem: AiDoctorFaqEntity, newItem: AiDoctorFaqEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AiDoctorFaqEntity,
        newItem: AiDoctorFaqEntity
    ): Boolean {
        return oldItem == newItem
    }
}
