/*
 * Handles both update-dialog buttons, picking cancel or update behavior from the mode fixed at
 * construction, reporting each click and then notifying the activity's shared static callback.
 */
package app.update

import android.view.View
import com.health.bloodsugar.network.entity.resp.VersionInfo
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.update.VersionManager
import com.health.bloodsugar.update.ui.VersionUpdateActivity

/**
 * Click handler for the update dialog: mode 0 is the cancel button,
 * any other mode the update button.
 */
class UpdateDialogClickListener(
    val info: VersionInfo,
    val activity: VersionUpdateActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                EventReport.report("Update_Dialoge_Cancle_Click")
                // With no callback set, cancel still reports, records the version and closes the
                // activity.
                VersionUpdateActivity.callback?.onCancel()
                VersionManager.recordCancelledVersion(info)
                activity.finish()
            }

            else -> {
                EventReport.report("Update_Dialoge_Update_Click")
                // The activity closes before onConfirm only when the update is not fully forced; a
                // fully forced update keeps the dialog open.
                if (!info.isFullForce()) {
                    activity.finish()
                }
                VersionUpdateActivity.callback?.onConfirm()
            }
        }
    }
}
