/*
 * Works out, on the IO dispatcher, whether each permission shown on the screen is granted, keeping
 * the last known state of each as JSON in MMKV under the entry's name. queryPermissionInfo does
 * the core work: it reads the saved entry, asks the system for the live state, and rewrites the
 * record with a new updateTime only when the status differs, returning the entry with a changed
 * flag. getPermissionInfo builds the sorted list for ui.permissions, queryPermissionStatus
 * re-checks a displayed list into updatedPermission, and resetPermission records a request
 * outcome. Any pass that sees a change calls AppHelper.reportPermission once.
 */
package com.health.bloodsugar.ui.permission

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Pair

class PermissionManagerViewModel : BaseViewModel() {
    val ui = lazy {
        UiObserver()
    }

    /**
     * Values are posted from IO coroutines, so observers receive them later on the main thread.
     */
    class UiObserver {
        val permissions = MutableLiveData<List<PermissionInfo>>()
        val changedPermission = MutableLiveData<PermissionInfo>()
        val updatedPermission = MutableLiveData<PermissionInfo>()
    }

    fun getPermissionInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val audioPermissions = arrayOf(Permission.RECORD_AUDIO)
            val audioInfo = queryPermissionInfo("RecordAudio", audioPermissions)

            var healthPermissionInfo: Pair<PermissionInfo, Boolean>? = null
            // Activity recognition became a runtime permission in Android 10, so on older versions
            // the Health row is left out of the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val healthPermissions = arrayOf(Permission.ACTIVITY_RECOGNITION)
                healthPermissionInfo = queryPermissionInfo("Health", healthPermissions)
            }
            val bellPermissions = arrayOf(Permission.POST_NOTIFICATIONS)
            val noticeInfo = queryPermissionInfo("NoticeAllow", bellPermissions)

            var fullScreenInfo:Pair<PermissionInfo, Boolean>? = null
            // Full-screen intent checks exist only from Android 14, so the FullScreen row appears
            // only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                fullScreenInfo = queryPermissionInfo("FullScreen", arrayOf("android.permission.USE_FULL_SCREEN_INTENT"))
            }
            val list = arrayListOf<PermissionInfo>()
            var isChanged = false

            // The entries are added in the order notice, health, audio, full screen, and the
            // stable sort below keeps that order for entries with equal updateTime.
            list.add(noticeInfo.first)
            if (noticeInfo.second) {
                isChanged = true
            }
            if (healthPermissionInfo != null) {
                list.add(healthPermissionInfo.first)
                if (healthPermissionInfo.second) {
                    isChanged = true
                }
            }
            list.add(audioInfo.first)
            if (audioInfo.second) {
                isChanged = true
            }
            if(fullScreenInfo!=null){
                list.add(fullScreenInfo.first)
                if(fullScreenInfo.second){
                    isChanged = true
                }
            }
            // Denied entries come first and granted ones after, each group newest first. For
            // example, notice denied at 200, audio denied at 300 and health granted at 500 give
            // audio, notice, health.
            val onList =
                list.filter { it.status == 1 }.sortedByDescending { it.updateTime }
            val offList =
                list.filter { it.status == 0 }.sortedByDescending { it.updateTime }.toMutableList()
            offList.addAll(onList)
            ui.value.permissions.postValue(offList)
            // The report is sent once per pass, and only if some entry was new or changed its
            // stored status.
            if ( isChanged) {
                AppHelper.reportPermission(CTX, PermissionReportHelper,true)
            }
        }
    }

    /**
     * Each name is mapped to a permission string, and unknown names fall back to RECORD_AUDIO. The
     * string only matters in queryPermissionInfo's else branch, because NoticeAllow, FullScreen
     * and IgnoreBattery are checked by other means.
     */
    fun queryPermissionStatus(list: List<PermissionInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            var isChanged = false
            list.forEach {
                val permissions = arrayOf(
                    when (it.name) {
                        "NoticeAllow" -> {
                            Permission.POST_NOTIFICATIONS
                        }

                        "Clock" -> {
                            Permission.SCHEDULE_EXACT_ALARM
                        }

                        "RecordAudio" -> {
                            Permission.RECORD_AUDIO
                        }

                        "Health" -> {
                            Permission.ACTIVITY_RECOGNITION
                        }

                        "CameraAllow" -> {
                            Permission.CAMERA
                        }
                        "FullScreen" -> {
                            "android.permission.USE_FULL_SCREEN_INTENT"
                        }
                        else -> {
                            Permission.RECORD_AUDIO
                        }

                    }
                )
                val permission = queryPermissionInfo(it.name, permissions)
                // An entry changes only when its stored status changed. The new status is copied
                // onto the passed object itself, and that object is then posted.
                if (permission.second) {
                    val isOpen = if (it.name != "NoticeAllow") true else NotificationUtils.areNotificationsOn(
                        CTX.application()
                    )
                    val isCharge = it.name != "IgnoreBattery"
                    isChanged = true
                    it.status = permission.first.status
                    ui.value.updatedPermission.postValue(it)
                }
            }
            if (isChanged) {
                AppHelper.reportPermission(CTX, PermissionReportHelper, true)
            }
        }
    }


    /**
     * Stamps a new updateTime and posts info when nothing is stored for its name or when the
     * stored status differs from info.status. Only a granted outcome is written back, so after a
     * denial the stored record stays as it was.
     */
    fun resetPermission(info: PermissionInfo, isGranted: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            //状态没有变化就不保存
            val key = info.name
            var des: PermissionInfo? = null
            try {
                des = GsonUtils.getGson().fromJson(
                    MMKVUtils.getString(
                        key,
                        true
                    ),
                    PermissionInfo::class.java
                )
            } catch (e: Exception) {
                // A record that cannot be read is treated like a missing one, which counts as a
                // change below.
                e.printStackTrace()
            }
            var isChanged = true

            // Only info.status, as passed in, is compared; isGranted plays no part in this
            // comparison.
            if (des != null && info.status == des.status) {
                isChanged = false
            }
            if (isChanged) {
                info.updateTime = System.currentTimeMillis()
                if (isGranted) {
                    MMKVUtils.putObject(info, info.name, true)
                }
                ui.value.updatedPermission.postValue(info)
            }
        }
    }

    /**
     * Returns the entry together with a flag that is true when no record existed yet or when the
     * live status differs from the stored one.
     */
    fun queryPermissionInfo(
        key: String,
        permissions: Array<String>
    ): Pair<PermissionInfo, Boolean> {
        var isChanged = false
        var des: PermissionInfo? = null
        try {
            des = GsonUtils.getGson().fromJson(
                MMKVUtils.getString(
                    key,
                    true
                ),
                PermissionInfo::class.java
            )
        } catch (e: Exception) {
            // A parse failure is printed and treated as no record, so a fresh entry replaces it.
            e.printStackTrace()
        }

        val info: PermissionInfo
        // This is the first query for this key: the record is created with the current time and
        // stored, and it counts as a change so that the first pass is reported.
        if (des == null) {
            isChanged = true
            val isGranted =
                //不好直接存，电源管理不在系统权限管理里
                when (key) {
                    "IgnoreBattery" -> {
                        // Comparing with true means only a true result counts as granted; a null
                        // result counts as denied.
                        PermissionUtils.isIgnoringBattery(CTX.application()) == true
                    }
                     "NoticeAllow" -> {
                        NotificationUtils.areNotificationsOn(CTX.application())
                    }
                    "FullScreen" -> {
                        NotificationManagerCompat.from(CTX.application()).canUseFullScreenIntent()
                    }
                    else -> {
                        XXPermissions.isGranted(
                            CTX.application(),
                            permissions
                        )
                    }
                }


            val status = if (isGranted) PERMISSION_STATUS_GRANTED else PERMISSION_STATUS_DENIED
            info = PermissionInfo(
                System.currentTimeMillis(),
                key,
                permissions,
                status
            )
            MMKVUtils.putObject(
                info,
                key,
                true
            )
        } else {
            // The stored record is reused, so name and permissions keep the values first saved;
            // only status and updateTime can change.
            info = des
            val isGranted =
                when (key) {
                    "IgnoreBattery" -> {
                        PermissionUtils.isIgnoringBattery(CTX.application()) == true
                    }

                    "NoticeAllow" -> {
                        NotificationUtils.areNotificationsOn(CTX.application())
                    }
                    "FullScreen" -> {
                        NotificationManagerCompat.from(CTX.application()).canUseFullScreenIntent()
                    }
                    else -> {
                        XXPermissions.isGranted(
                            CTX.application(),
                            permissions
                        )
                    }
                }
            val status = if (isGranted) PERMISSION_STATUS_GRANTED else PERMISSION_STATUS_DENIED
            // When the status is unchanged, updateTime is left alone, so sorting by updateTime
            // orders entries by when their state last changed.
            if (info.status != status) {
                isChanged = true
                info.status = status
                info.updateTime = System.currentTimeMillis()
                MMKVUtils.putObject(
                    info,
                    key,
                    true
                )
            }
        }
        return Pair(info, isChanged)
    }

    /**
     * 0 and 1 are the only statuses written here. The adapter hides its button on 1, and
     * getPermissionInfo splits the list on these two values.
     */
    companion object {
        const val PERMISSION_STATUS_DENIED = 0
        const val PERMISSION_STATUS_GRANTED = 1
    }
}
