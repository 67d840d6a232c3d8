/*
 * Shows the snoring-feedback screen for one sleep record and uploads the items the user selects.
 * startActivity puts the sleep id into the intent, and initView reads it back and passes it to
 * feedbackView. feedbackView then turns the send button on or off through its callback. On send,
 * the selected items go to SleepConfigRepository.reportSnore on an IO coroutine. On success, each
 * item's entity is marked uploaded and saved, ResetFeedbackEvent is posted with the sent ids, and
 * the screen closes; on failure a toast is shown and the screen stays open.
 */
package com.health.bloodsugar.ui.sleep.snore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.ActivitySleepSoundFeedbackBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.event.ResetFeedbackEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnoreFeedbackActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val INTENT_KEY_SLEEP_ID: String = "intent_key_sleep_id"

        fun startActivity(context: Context, sleepId: Long) {
            context.startActivity(Intent(context, SnoreFeedbackActivity::class.java).putExtra(INTENT_KEY_SLEEP_ID, sleepId))
        }
    }

    /**
     * Stays 0 when the intent has no sleep-id extra, because getLongExtra falls back to 0L.
     */
    private var sleepId: Long = 0

    private lateinit var mViewBind: ActivitySleepSoundFeedbackBinding

    override fun createContentView(): View {
        mViewBind = ActivitySleepSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(bundle: Bundle?) {
        sleepId = intent.getLongExtra(INTENT_KEY_SLEEP_ID, 0L)
        EventReport.report("Report_Snoring_Feedback_Show")

        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.llyBack)

        // The button starts enabled, and feedbackView's callback can disable it later.
        mViewBind.tvSend.isEnabled = true

        mViewBind.feedbackView.setData(lifecycleScope, sleepId) {
            mViewBind.tvSend.isEnabled = it
        }

        mViewBind.ivBack.onClick {
            this.onBackPressed()
        }
        mViewBind.tvSend.onClick {
            val uploadItems = mViewBind.feedbackView.getSelectUploadItems()
            // With a null or empty selection the click does nothing: no report, no loading dialog,
            // no upload.
            if (!uploadItems.isNullOrEmpty()) {
                EventReport.report("Report_Snoring_Feedback_Send")
                showLoading(getString2(R.string.App_Sending))
                // The coroutine is tied to lifecycleScope, so it is cancelled if the activity is
                // destroyed mid-upload.
                lifecycleScope.launch(Dispatchers.IO) {
                    val isSuccess = SleepConfigRepository.reportSnore(uploadItems)
                    // The failure path only hides the loading dialog and shows a toast on the main
                    // thread, so the user can press send again.
                    if (!isSuccess) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Send_Failure))
                            dismissLoading()
                        }
                    } else {
                        val sleepStartTimeMillis = mutableListOf<Long>()
                        val updateEntities = mutableListOf<SleepSoundFileEntity>()

                        // Each entity gets isUpload true and syncStatus 1 before it is saved, and
                        // its id goes into the event list, with a null id recorded as 0; for
                        // example, ids 5 and null give [5, 0].
                        uploadItems.forEach {
                            it.fileEntity.isUpload = true
                            it.fileEntity.syncStatus = 1
                            sleepStartTimeMillis.add(it.fileEntity.id ?: 0)
                            updateEntities.add(it.fileEntity)
                        }

                        // All changed entities are written in one DAO call, and this happens
                        // before the event is posted.
                        SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(
                            updateEntities.toTypedArray()
                        )

                        val sleepSoundList =
                            SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileWithSleepId(
                                sleepId = sleepId
                            )
                        val pairs = sleepSoundList?.take(10)?.filter {
                            !it.isUpload
                        }
                        val isAllUpload = pairs?.isEmpty() ?: true // 取最近前10条，是否都已上传了

                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                            ResetFeedbackEvent(sleepStartTimeMillis, sleepId),
                            ResetFeedbackEvent::class.java.name
                        )

                        // The coroutine runs on IO, so dismissing the dialog, showing the toast
                        // and calling finish are switched to the main thread; finish happens only
                        // on success.
                        withContext(Dispatchers.Main) {
                            dismissLoading()
                            ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Send_Success))
                            finish()
                        }
                    }
                }
            }
        }
    }


}
