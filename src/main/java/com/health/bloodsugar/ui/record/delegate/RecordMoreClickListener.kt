/*
 * Handles a tap on a recording row's "more" button by opening a RecordOperatePop next to it and
 * carrying out whichever menu entry is chosen. The entries are feedback, favorite, export, share
 * and delete. Export and share go through a VIP check that shows an unlock dialog first for
 * non-VIP users. File and database work runs on impl.lifecycleScope with the IO dispatcher, while
 * dialogs are shown on the activity's support fragment manager. A dismiss listener undoes the row
 * highlight that is set when the menu opens, so every highlight is cleared once the popup closes.
 */
package com.health.bloodsugar.ui.record.delegate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.toToastShortDelay
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.dialog.CommonBottomCenterTipsDialog
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.snore.activity.SnoreSingleSoundFeedbackActivity
import com.health.bloodsugar.ui.sleep.snore.pop.RecordOperatePop
import com.health.bloodsugar.utils.FileExposedUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as a View click handler through its function type, so it can be passed wherever a (View) ->
 * Unit callback is expected.
 */
class RecordMoreClickListener (
    private val holder: BaseViewHolder,
    private val impl:RecordAdapterSetImpl,
    private val bean: SleepRecordPlayBean,
    private val ivRecordMore: ImageView
):(View)-> Unit {
    override fun invoke(it: View) {
        val clContent = holder.getView<ViewGroup>(R.id.clContent)
        // Only when impl.position is 0 is the row flagged and its clContent background replaced;
        // hidePop reverses both changes under the same check, reading the position again at
        // dismissal time.
        if (impl.position == 0) {
            bean.isShowPop = true
            clContent.setBackgroundResource(R.drawable.bg_radius12_c2)
        }

        val hidePop = {
            if (impl.position == 0) {
                bean.isShowPop = false
                clContent.setBackgroundColor(getColor(R.color.transparent))
            }
        }

        // The RecyclerView's context is used for the popup, the feedback activity and the dialogs.
        val mContext = impl.iRecordData.getRecyclerView().context

        // The delay argument is true only when the export follows the unlock dialog, which delays
        // the success toast by 3000 ms; a VIP export gets its toast immediately.
        val showDownExport: (Boolean) -> Unit = { needDelay: Boolean ->
            val scope: CoroutineScope = impl.lifecycleScope
            val io: CoroutineDispatcher = Dispatchers.IO
            scope.launch(io) {
                // A null file path is passed on to the media store helper as an empty string.
                val filePath = bean.fileEntity.filePath ?: ""
                FileExposedUtils.saveAudioToMediaStore(filePath)
                val delayValue = if (needDelay) 3000L else 0L
                toToastShortDelay(delayValue, R.string.App_ExportSuccessful)
            }
        }

        // The callback receives the menu entry index: 0 is feedback, 1 favorite, 2 export, 3
        // share, and any other value is delete.
        val recordOperatePop = RecordOperatePop(
            mContext,
            bean.fileEntity.isCollect,
            bean.fileEntity.isUpload,
            bean.fileEntity.fileOnlyExistNet(),
            callBack = { position ->
                when (position) {
                    0 -> {
                        // Opens the feedback screen with the sleep id, the audio length in
                        // milliseconds narrowed to Int, and the file entity.
                        val context = impl.iRecordData.getRecyclerView().context
                        val intent = Intent(context, SnoreSingleSoundFeedbackActivity::class.java)
                        intent.putExtra("intent_key_sleep_id", bean.sleepId)
                        intent.putExtra("intent_key_sleep_file_duration", bean.getAudioTotalTimeMill().toInt())
                        intent.putExtra("intent_key_sleep_file", bean.fileEntity)
                        context.startActivity(intent)
                    }

                    1 -> {
                        EventReport.report("Recording_Favorites_Click")
                        // The favorite flag is flipped in memory first, and syncStatus is set to 1
                        // before FavoriteSaveBlock persists the entity on the IO dispatcher.
                        bean.fileEntity.isCollect = !bean.fileEntity.isCollect
                        bean.fileEntity.syncStatus = 1

                        val inPost: suspend () -> Unit = {
                            FavoriteSaveBlock(bean)()
                        }

                        impl.lifecycleScope.launch(Dispatchers.IO) {
                            inPost()
                        }
                    }

                    2 -> {
                        EventReport.report("Recording_Export_Click")
                        val showCommonDialog: (OpenFrom, String, () -> Unit) -> Unit = { openFrom: OpenFrom, content: String, afterUnblock: () -> Unit ->
                            CustomApp.instance.getVipInfo()
                            val newInstance = CommonVipUnlockDialog.newInstance(openFrom, content, afterUnblock)
                            val dialogFragment: BaseBottomDialogFragment = newInstance
                            val activity = impl.iRecordData.getRecyclerView().context as AppCompatActivity
                            val fragmentManager = activity.supportFragmentManager
                            dialogFragment.showIfNotAdded(fragmentManager)
                        }

                        // VIP users export at once, while others see CommonVipUnlockDialog, whose
                        // afterUnblock callback runs the export with the delayed toast.
                        if (UserControl.isVip()) {
                            showDownExport(false)
                        } else {
                            showCommonDialog(OpenFrom.RecordingExport, getString2(R.string.App_Subscribe_Tip1)) { showDownExport(true) }
                        }
                    }

                    3 -> {
                        EventReport.report("Recording_Share_Click")
                        val showImmediately: (String?) -> Unit = { filePath: String? ->
                            FileExposedUtils.shareAudioFile(filePath ?: "")
                        }
                        val showCommonDialog = { openFrom: OpenFrom, content: String, afterUnblock: () -> Unit ->
                            CustomApp.instance.getVipInfo()
                            val newInstance = CommonVipUnlockDialog.newInstance(openFrom, content, afterUnblock)
                            val dialogFragment: BaseBottomDialogFragment = newInstance
                            val activity = (impl.iRecordData.getRecyclerView().context as AppCompatActivity)
                            val fragmentManager = activity.supportFragmentManager
                            dialogFragment.showIfNotAdded(fragmentManager)
                        }

                        // Shares directly for VIP users; for others, sharing runs in the unlock
                        // dialog's afterUnblock callback, and a null path again becomes an empty
                        // string.
                        if (UserControl.isVip()) {
                            showImmediately(bean.fileEntity.filePath)
                        } else {
                            showCommonDialog(OpenFrom.RecordingShare, getString2(R.string.App_Subscribe_Tip2)) {
                                showImmediately(bean.fileEntity.filePath)
                            }
                        }
                    }

                    else -> {
                        EventReport.report("Recording_Delete_Click")

                        // Deletion happens only through the confirm button of this tips dialog;
                        // the cancel button does nothing beyond closing it.
                        val newInstance = CommonBottomCenterTipsDialog(getString2(R.string.App_Tips_1), getString2(R.string.App_Tip2)).apply {
                            this.setConfirm(getString2(R.string.App_Tip4)) {
                                impl.deleteAudio(bean)
                            }
                            this.setCancel(getString2(R.string.App_Out_Cancel)) {}
                        }
                        val dialogFragment: BaseBottomDialogFragment = newInstance
                        val activity: AppCompatActivity = (impl.iRecordData.getRecyclerView().context as AppCompatActivity)
                        dialogFragment.showIfNotAdded(activity.supportFragmentManager)
                    }
                }
            }
        )

        // Registered before showing, so that every way the popup can close clears the position-0
        // highlight.
        recordOperatePop.setOnDismissListener(HidePopDismissListener(hidePop))

        val recordListItemPadding = ivRecordMore.paddingLeft
        // One fewer entry is counted when the popup reports feedback, and one more is removed when
        // the file is not stored locally. For example, feedback false with a local file gives 5
        // entries, and feedback true without a local file gives 3.
        val menuSize = if (recordOperatePop.feedback) 4 else 5
        val visibleMenuSize = if (recordOperatePop.fileNotExistsLocal) menuSize - 1 else menuSize
        // Each entry is counted as 50 dp, plus 6 dp on each side: 3 entries give 162 dp and 5
        // entries give 262 dp.
        val popWidth = visibleMenuSize * 50 + 6 + 6
        // The same dp figure is converted to pixels and used as the popup height when it is placed
        // above the button.
        val popHeight = popWidth.dpToPx().toInt()
        val location = IntArray(2)
        ivRecordMore.getLocationOnScreen(location)
        val (locationX, locationY) = location.toList()
        val screenHeight = ScreenUtils.getScreenHeight()
        val topHeight = ScreenUtils.getScreenWidth()
        val screenMiddle = screenHeight / 2
        // Compares the button's on-screen Y with half the screen height. On a 2000 px screen, a
        // button at Y 600 is above the 1000 middle, so the menu opens below it.
        val showTop = locationY < screenMiddle
        if (showTop) {
            // Shifts the popup 170 dp to the left of the button, corrected by the button's left
            // padding, and lifts it by that padding so it hugs the icon.
            recordOperatePop.showAsDropDown(ivRecordMore, -170.dpToPx().toInt() + recordListItemPadding,  -recordListItemPadding)
        } else {
            // In the lower half, the popup moves up by the button height plus popHeight (less the
            // padding), so it appears above the button instead of running off the bottom of the
            // screen.
            recordOperatePop.showAsDropDown(ivRecordMore, -170.dpToPx().toInt() + recordListItemPadding, -(ivRecordMore.height + popHeight - recordListItemPadding))
        }
    }
}
