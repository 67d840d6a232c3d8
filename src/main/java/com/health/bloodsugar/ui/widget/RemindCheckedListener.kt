/*
 * Reacts to a reminder switch only when the touch listener has marked the change as user-made,
 * then clears that mark so programmatic toggles are ignored. Turning the switch off reports an
 * event and runs the sync action at once. Turning it on first goes through notification checks.
 * With notifications on it goes straight to the alarm-permission step; otherwise it either
 * requests the runtime permission or shows a dialog.
 */
package com.health.bloodsugar.ui.widget

import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.remind.ReminderEditActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

class RemindCheckedListener(
    private val isUserAction: Ref.BooleanRef,
    private val remindView: RemindView,
    private val articlesType: ArticlesType,
    private val callback: ((Boolean) -> Unit)?
) : CompoundButton.OnCheckedChangeListener {


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (isUserAction.element) {

            isUserAction.element = false

            remindView.notifyEnabled = isChecked

            if (!isChecked) {

                // The event-name map must hold an entry for articlesType, since !! throws
                // otherwise.
                EventReport.report(
                    "Me_NoticeSetting_Close",
                    Pair("Function", ReminderEditActivity.articlesTypeEventNames[articlesType]!!)
                )
            }

            val action = RemindSyncAction(callback, isChecked, articlesType)

            if (isChecked) {

                val checkedAction = RemindToggleAction(action, remindView)

                val isOnAction = AlarmPermissionRequest(
                    remindView, checkedAction
                )

                if (!NotificationUtils.areNotificationsOn(remindView.context)) {

                    // The POST_NOTIFICATIONS runtime permission exists only from API 33. Below
                    // that, or after the user chose never to be sent to settings, the dialog is
                    // shown instead.
                    if (Build.VERSION.SDK_INT >= 33 && !MMKVUtils.getBoolean(
                            "goToNotificationSetting_never",
                            false
                        )
                    ) {

                        XXPermissions.with(remindView.context).permission("android.permission.POST_NOTIFICATIONS")
                            .request(AlarmPermissionCallback(isOnAction, remindView, checkedAction))
                    } else {

                        // The dialog's first callback runs the notification check before toggling,
                        // and the second runs the alarm-permission step. The top activity must be
                        // an AppCompatActivity or the cast fails.
                        NotifyRemindDialog(
                            NotifyRemindDialog.FromType.DRINK_WATER, {
                                NotificationCheckAction(remindView, checkedAction)()
                            }, { isOnAction() }
                        ).show(
                            (CtxActivityManger.getTopActivity() as AppCompatActivity).supportFragmentManager,
                            "NotifyRemindDialog"
                        )
                    }
                } else {

                    isOnAction.invoke()
                }

            } else {

                action.invoke()
            }
        }
    }
}
