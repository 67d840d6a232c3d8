/*
 * Two labels count as the same item when their type matches, and their contents are compared with
 * equals.
 */
package com.health.bloodsugar.ui.main.report.view

import androidx.recyclerview.widget.DiffUtil
import com.health.bloodsugar.dp.table.SnoreLabelEntity

class SnoreLabelDiffCallback : DiffUtil.ItemCallback<SnoreLabelEntity>() {
    override fun areItemsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity): Boolean {
        return oldItem == newItem
    }
}
