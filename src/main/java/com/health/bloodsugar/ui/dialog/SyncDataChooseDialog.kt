/*
 * Shows a bottom sheet where the user picks which data kinds to sync (sleep report, health data,
 * sound record and mood), each held as the isSelected flag of its icon view. initContent sets the
 * starting selections, hides the two items that need Android 10+ with Google Play services, and
 * wires the click handlers. Each toggle calls updateSubscribeVisibility, which hides the confirm
 * button when no counted item is chosen. Confirming hands the four flags to onConfirm, which the
 * caller must set before the click. For non-VIP users a tap on sound record or mood opens the
 * sleep page instead of toggling, and a later VIP change event preselects both.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.DialogSyncDataChooseBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers

class SyncDataChooseDialog : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and read by the click handlers and the VIP observer; stays null
     * until the view is inflated.
     */
    var binding: DialogSyncDataChooseBinding? = null

    /**
     * Receives the four selection flags in the order sleep report, health data, sound record,
     * mood, including the flags of items hidden on this device.
     */
    var onConfirm: ((sleepReport: Boolean, healthData: Boolean, soundRecord: Boolean, mood: Boolean) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogSyncDataChooseBinding.inflate(inflater, container, false).also {
            this.binding = it
        }.root

    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.report("DataSyncPopup_Show")
        binding?.run {
            // Sleep report and health data start selected for everyone, the two VIP items only for
            // VIP users, so a non-VIP user starts with two of four chosen.
            ivChooseSleepReport.isSelected = true
            ivChooseHealthData.isSelected = true
            val isVip = UserControl.isVip()
            ivChooseSoundRecord.isSelected = isVip
            ivChooseMood.isSelected = UserControl.isVip()

            // Sound record and sleep report are only offered on Android 10+ with Google Play services
            val context = CTX.getApplication()
            val useGms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            // Hiding the rows does not change their icons' selection, so a hidden sleep report
            // stays selected and is still passed as true on confirm.
            if (!useGms) {
                clSoundRecord.isVisible = false
                clSleepReport.isVisible = false
            }

            shimmerSubscribe.click {
                EventReport.report("DataSyncPopup_Confirm_Click")
                onConfirm!!.invoke(
                    ivChooseSleepReport.isSelected,
                    ivChooseHealthData.isSelected,
                    ivChooseSoundRecord.isSelected,
                    ivChooseMood.isSelected
                )
            }

            clSleepReport.click {
                ivChooseSleepReport.isSelected = !ivChooseSleepReport.isSelected
                updateSubscribeVisibility(this@SyncDataChooseDialog)
            }
            clHealthData.click {
                ivChooseHealthData.isSelected = !ivChooseHealthData.isSelected
                updateSubscribeVisibility(this@SyncDataChooseDialog)
            }

            // For a non-VIP user the tap never changes the selection; the icon stays as it is and
            // the sleep page opens with the RecordingDataSync source.
            clSoundRecord.click {
                EventReport.report("DataSyncPopup_Record_Click")
                if (!UserControl.isVip()) {
                    CustomApp.flavor.openSleepPage(requireActivity(), OpenFrom.RecordingDataSync)
                } else {
                    ivChooseSoundRecord.isSelected = !ivChooseSoundRecord.isSelected
                    updateSubscribeVisibility(this@SyncDataChooseDialog)
                }
            }

            clMood.click {
                EventReport.report("DataSyncPopup_Mood_Click")
                if (!UserControl.isVip()) {
                    CustomApp.flavor.openSleepPage(requireActivity(), OpenFrom.MoodRecord)
                } else {
                    ivChooseMood.isSelected = !ivChooseMood.isSelected
                    updateSubscribeVisibility(this@SyncDataChooseDialog)
                }
            }

            ivClose.click {
                EventReport.report("DataSyncPopup_Close_Click")
                this@SyncDataChooseDialog.dismiss()
            }
        }

        // Mark the VIP-only items as selected once the user becomes VIP
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        // Observes while the dialog is at least CREATED and runs on the main thread without
        // re-dispatch when already there. Only a change to VIP selects the items; losing VIP
        // leaves the selections as they are.
        eventBus.observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: VipChangeEvent ->
            if (event.isVip) {
                binding?.ivChooseSoundRecord?.isSelected = true
                binding?.ivChooseMood?.isSelected = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}

/**
 * Reads only the dialog passed in, not the receiver; every caller passes the dialog itself.
 */
private fun SyncDataChooseDialog.updateSubscribeVisibility(dialog: SyncDataChooseDialog) {
    dialog.binding?.run {
        val context = CTX.getApplication()
        val useGms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } else {
            false
        }
        // With GMS all four items count; without it only health data and mood do, matching the
        // rows left visible. Example: without GMS, health off and mood off gives unSelect true
        // even though the hidden sleep report is still selected.
        val unSelect = if (useGms) {
            !ivChooseSleepReport.isSelected
                    && !ivChooseHealthData.isSelected
                    && !ivChooseSoundRecord.isSelected
                    && !ivChooseMood.isSelected
        } else {
            !ivChooseHealthData.isSelected
                    && !ivChooseMood.isSelected
        }
        // isInvisible keeps the button's space in the layout while hidden, so showing tvUnable
        // does not shift the rows around it.
        shimmerSubscribe.isInvisible = unSelect
        tvUnable.isVisible = unSelect
    }
}
