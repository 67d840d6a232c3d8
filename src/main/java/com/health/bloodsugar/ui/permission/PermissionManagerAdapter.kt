/*
 * Binds each PermissionInfo to one item_permission_manager row, choosing the title, subtitle and
 * icon from the entry's name. The tvGo button stays visible only while the entry is not granted.
 * Tapping it writes that entry into the permissionInfo value of the lazily built observer, which
 * is the only way a tap leaves the adapter. The adapter never checks permissions itself; it only
 * renders the status it is given.
 */
package com.health.bloodsugar.ui.permission

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class PermissionManagerAdapter :
     BaseQuickAdapter<PermissionInfo, BaseViewHolder>(R.layout.item_permission_manager, null) {
    init {
        // Installs PermissionCallback, which the adapter uses to compare old and new entries when
        // a list is applied through its diff methods.
        setDiffCallback(PermissionCallback())
    }
    val ui = lazy {
        UIAdapterObserver()
    }

    override fun convert(holder: BaseViewHolder, item: PermissionInfo) {
        val permissionInfo = item as PermissionInfo
        val icon:Int
        // Only the name is matched, so any name not listed here, IgnoreBattery for example, falls
        // to the else branch and is drawn as the battery row.
        when (permissionInfo.name) {
            "NoticeAllow" -> {
                holder.setText(R.id.tvTitle, R.string.App_AutoPermission)
                holder.setText(R.id.tvSubTitle, R.string.App_SCPermissions3)
                icon = R.drawable.svg_permissions_bell
            }

            "Clock" -> {
                holder.setText(R.id.tvTitle, R.string.App_SCPermissions4)
                holder.setText(R.id.tvSubTitle, R.string.App_SCPermissions5)
                icon = R.drawable.svg_permissions_clock
            }

            "RecordAudio" -> {
                holder.setText(R.id.tvTitle, R.string.App_SCPermissions6)
                holder.setText(R.id.tvSubTitle, R.string.App_SCPermissions7)
                icon = R.drawable.svg_permissions_recording
            }
            "Health" -> {
                holder.setText(R.id.tvTitle, R.string.FunSteps_HealthPermission1)
                holder.setText(R.id.tvSubTitle, R.string.App_SCPermissions9)
                icon = R.drawable.svg_permissions_health
            }
            "FullScreen" -> {
                holder.setText(R.id.tvTitle, R.string.App_SCPermissions10)
                holder.setText(R.id.tvSubTitle, R.string.App_SCPermissions11)
                icon = R.drawable.svg_permissions_fullsreen
            }

            else -> {
                holder.setText(R.id.tvTitle, R.string.App_BatteryPermisson)
                holder.setText(R.id.tvSubTitle, R.string.App_BatteryPermisson_user)
                icon = R.drawable.svg_permissions_battery
            }
        }
        holder.setImageResource(R.id.ivIcon,icon)

        // The listener is set again on every bind, so a recycled row publishes the entry it shows
        // now, not the one it was first bound to.
        holder.getView<View>(R.id.tvGo).onClick {
            ui.value.permissionInfo.value = permissionInfo
        }
        // setGone with true hides the view, so status 1 hides tvGo and status 0 shows it.
        holder.setGone(R.id.tvGo,permissionInfo.status== PermissionManagerViewModel.PERMISSION_STATUS_GRANTED)
    }
}
