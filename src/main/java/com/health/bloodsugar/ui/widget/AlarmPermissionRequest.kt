/*
 * Runs before an exact-alarm reminder is turned on and reports through resultCallback whether
 * exact alarms may be scheduled. On API 31 and later, when SCHEDULE_EXACT_ALARM is not granted, it
 * shows a PermissionAlarmDialog whose message depends on the view's article type. Otherwise it
 * reports true at once. The return value is the dialog, or Unit on the direct path.
 */
package com.health.bloodsugar.ui.widget

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.dialog.PermissionAlarmDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class AlarmPermissionRequest(
    private val view: RemindView,
    private val resultCallback: (Boolean) -> Unit,
) : () -> Any {
    override fun invoke(): Any {
        if (Build.VERSION.SDK_INT >= 31 &&
            !XXPermissions.isGranted(view.context, Permission.SCHEDULE_EXACT_ALARM)
        ) {
            return PermissionAlarmDialog(
                when (view.articlesType) {
                    ArticlesType.Pressure -> {
                        R.string.App_Permissions10
                    }

                    ArticlesType.Sugar -> {
                        R.string.App_Permissions11
                    }

                    ArticlesType.Rate -> {
                        R.string.App_Permissions9
                    }

                    else -> {
                        // Water, any other type and a null articlesType all get this message.
                        R.string.App_WaterR44
                    }
                },
            )
                .apply {
                    // Forwards the dialog's own success value unchanged.
                    onResult = { success ->
                        resultCallback(success)
                    }
                    // On dismiss, the grant is checked again, so closing the dialog still reports
                    // the current permission state.
                    onDismissCallback = {
                        resultCallback(
                            XXPermissions.isGranted(
                                this.context, Permission.SCHEDULE_EXACT_ALARM
                            )
                        )
                    }
                }
                .also { it.showIfNotAdded((CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager) }
        } else {
            // Below API 31, or when the permission is already granted, the request counts as
            // granted.
            resultCallback(true)
            return Unit
        }
    }
}
