/*
 * Handles the result of the microphone permission request. When the permission is granted, it
 * reports it, starts sleep monitoring for the cached current sleep id and posts a
 * ReportPermissionOpen event on the application-wide event bus. When it is denied, it sets a flag
 * on the host view's adapter and opens the recording permission settings screen.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.hjq.permissions.OnPermissionCallback

class RecordAudioPermissionCallback(
    private val context: Context,
    private val hostView: SleepRecordAssemblyView
) : OnPermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>?,
        all: Boolean
    ) {
        AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)

        // 授予权限
        val sleepId = CacheControl.sleepCurrentEntityId
        // Monitoring starts for the sleep id cached in CacheControl, not for the host view's own
        // sleepId.
        SleepRecordManager.startWithSleepMonitor(sleepId)

        // 发送权限开启事件
        val core = ApplicationScopeViewModelProvider.a() as EventBusCore
        core.e(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
    }

    /**
     * The library's default denial handling runs first, and then the adapter is flagged and the
     * settings screen opens.
     */
    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        super.onDenied(permissions, never)
        hostView.rvAdatper.permissionDenied = true
        PermissionRecordSettingActivity.start(context)
    }
}
