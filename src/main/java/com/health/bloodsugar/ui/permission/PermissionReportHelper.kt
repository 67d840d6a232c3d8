/*
 * Collects the current permission states as 0/1 flags and passes them as a permission_status JSON
 * to SensorsDataAPI.f. uploadPermission runs in a GlobalScope coroutine and reads the last upload
 * time from MMKV. It uploads unconditionally when forced, on the first upload, or on a new
 * calendar day; otherwise it uploads only when the flags changed. Each upload adds
 * Report.reportKey and a timestamp, then saves the string to CacheControl.reportPermissionJson and
 * to MMKV. The change check reads only the CacheControl copy, with those two added fields removed
 * by withoutReportFields.
 */
package com.health.bloodsugar.ui.permission

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.PermissionUtils
import com.hjq.permissions.XXPermissions
import com.report.Report
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.sensorsdata.analysis.android.sdk.utils.ServerTime
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PermissionReportHelper {
    /**
     * JSON keys come from PermissionReport's SerializedName values, so notifications off and
     * camera granted give NoticeAllow 0 and CameraAllow 1.
     */
    private fun buildPermissionJson(context: Context): JsonObject {
        val noticeAllow = if (NotificationUtils.areNotificationsOn(context)) { 1 } else {0}
        // Below API 29 the permission is not checked and Health is 1.
        val health = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !XXPermissions.isGranted(context, "android.permission.ACTIVITY_RECOGNITION")) {
            0
        } else {1}
        // Likewise, Clock is 1 below API 31 without checking the exact-alarm permission.
        val clock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !XXPermissions.isGranted(context, "android.permission.SCHEDULE_EXACT_ALARM")) {
            0
        } else {1}
        val recording = if (XXPermissions.isGranted(context, "android.permission.RECORD_AUDIO")) {1} else {0}
        val fullScreen = if (NotificationManagerCompat.from(context).canUseFullScreenIntent()) {1} else {0}
        // An unknown (null) state counts as allowed
        val ignoreBattery =
            if (PermissionUtils.isIgnoringBatteryOptimizations(context) != false) {1} else {0}
        val cameraAllow =  if (XXPermissions.isGranted(context, "android.permission.CAMERA")) {1} else {0}
        return GsonUtils.getGson().toJsonTree(
            PermissionReport(
                noticeAllow =  noticeAllow,
                health = health,
                clock = clock,
                recording = recording,
                fullScreen = fullScreen,
                ignoreBattery = ignoreBattery,
                cameraAllow = cameraAllow
            )
        ).asJsonObject
    }

    /**
     * Returns the cached report content without the report key and timestamp, so it can be
     * compared with a freshly built permission JSON.
     */
    private fun withoutReportFields(cached: String?): String? {
        // Null or empty input is returned unchanged, so it never equals a built JSON string and
        // the caller uploads.
        if (cached.isNullOrEmpty()) return cached
        // If parsing yields null, the raw string is compared instead.
        val obj = GsonUtils.getGson().fromJson(cached, JsonObject::class.java) ?: return cached
        obj.remove(Report.reportKey)
        obj.remove("timestamp")
        return obj.toString()
    }

    fun uploadPermission(context: Context, isForced: Boolean) {
        EventReport.prepareReport()
        // The timing check, the upload and the storage writes all happen in this coroutine, so the
        // method returns before any of them finish.
        GlobalScope.launch {
            val updateTime = MMKVUtils.getLong("key_permission_upload_time", true);
            // Days are compared as yyyy-MM-dd strings in the default time zone, so 23:59 and 00:01
            // on the next day count as different days.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val lastDate = Date(updateTime)
            val currentTime = System.currentTimeMillis()
            val currentDate = Date(currentTime)

            // Upload unconditionally when forced or on the first upload of the day; otherwise only when the status changed
            if (isForced || updateTime == 0L || simpleDateFormat.format(currentDate) != simpleDateFormat.format(lastDate)) {
                val json = buildPermissionJson(context)
                json.addProperty(Report.reportKey, "permission_status")
                json.addProperty("timestamp", ServerTime.b())
                SensorsDataAPI.f(null, json)
                CacheControl.reportPermissionJson = json.toString()
                MMKVUtils.putString("key_report_permission_json_content", json.toString(), true)
                // A forced upload leaves the stored time unchanged, so it does not count as the
                // day's first upload.
                if (!isForced) {
                    MMKVUtils.putLong(currentTime, "key_permission_upload_time", true)
                }
            } else {
                val json = buildPermissionJson(context)
                // The cached string had reportKey and timestamp added before it was saved;
                // removing them lets an unchanged state compare equal.
                if (withoutReportFields(CacheControl.reportPermissionJson) != json.toString()) {
                    json.addProperty(Report.reportKey, "permission_status")
                    json.addProperty("timestamp", ServerTime.b())
                    SensorsDataAPI.f(null, json)
                    CacheControl.reportPermissionJson = json.toString()
                    MMKVUtils.putString("key_report_permission_json_content", json.toString(), true)
                    // A change-driven upload also counts as that day's upload.
                    MMKVUtils.putLong(currentTime, "key_permission_upload_time", true)
                }
            }
        }
    }
}
