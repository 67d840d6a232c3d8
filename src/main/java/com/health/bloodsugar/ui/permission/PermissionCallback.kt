/*
 * Diff callback for permission rows: a row keeps its identity by `name`, and its content counts as
 * changed when any field compared by `PermissionInfo.equals` differs.
 */
package com.health.bloodsugar.ui.permission

import androidx.recyclerview.widget.DiffUtil

class PermissionCallback : DiffUtil.ItemCallback<PermissionInfo>() {
    override fun areItemsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo): Boolean {
        return oldItem == newItem
    }
}
