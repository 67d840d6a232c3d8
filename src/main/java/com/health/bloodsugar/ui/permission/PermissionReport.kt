/*
 * Seven permission flags, each 0 or 1, that Gson serializes under the SerializedName keys to form
 * the permission_status report built by PermissionReportHelper.
 */
package com.health.bloodsugar.ui.permission

import com.google.gson.annotations.SerializedName

data class PermissionReport(
    @SerializedName("NoticeAllow")  val noticeAllow: Int,
    @SerializedName("Health")  val health: Int,
    @SerializedName("Clock")  val clock: Int,
    @SerializedName("RecordAudio")  val recording: Int,
    @SerializedName("FullScreen")  val fullScreen: Int,
    @SerializedName("IgnoreBattery") val ignoreBattery: Int,
    @SerializedName("CameraAllow") val cameraAllow: Int
)
