/*
 * Shows the feedback screen for one recorded snore sound and sends that feedback. initView reads
 * the sleep id, the file duration and the parcelable sound file from the intent, and closes at
 * once if the file is missing. It then hands these to the feedback view. Pressing send reports the
 * file on the IO dispatcher. On success it marks the file uploaded, writes it back to the
 * database, posts a ResetFeedbackEvent and finishes on the main thread. On failure it shows a
 * toast and stays open.
 */
package com.health.bloodsugar.ui.sleep.snore.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.ActivitySnoreSingleSoundFeedbackBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.event.ResetFeedbackEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnoreSingleSoundFeedbackActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivitySnoreSingleSoundFeedbackBinding

    /**
     * Stays 0 when the intent carries no sleep id.
     */
    private var sleepId = 0L
    /**
     * Held in whole seconds, not the milliseconds the intent supplies.
     */
    private var fileDuration = 0
    private var sleepFile: SleepSoundFileEntity? = null

    override fun createContentView(): View {
        mViewBind = ActivitySnoreSingleSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        sleepId = intent.getLongExtra("intent_key_sleep_id", 0L)
        // Integer division drops the remainder, so 2500 ms becomes 2.
        fileDuration = intent.getIntExtra("intent_key_sleep_file_duration", 0) / 1000
        // From API 33 the typed overload is used; older versions fall back to the untyped call.
        sleepFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_sleep_file", SleepSoundFileEntity::class.java)
        } else {
            intent.getParcelableExtra("intent_key_sleep_file")
        }

        // Later code dereferences sleepFile with !!, so the screen must close before any view is
        // wired up.
        if (sleepFile == null) {
            finish()
            return
        }
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.llyTitle)
        mViewBind.ivBack.onClick {
            onBackPressed()
        }

        mViewBind.feedbackView.setData(lifecycleScope, sleepId, sleepFile!!)

        mViewBind.tvSend.onClick {
            showLoading(getString2(R.string.App_Sending))
            lifecycleScope.launch(Dispatchers.IO) {
                val sendRes = SleepConfigRepository.reportSingleSnore(sleepFile!!, fileDuration)
                // Nothing is written on failure, so the user can press send again.
                if (!sendRes) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Send_Failure))
                        dismissLoading()
                    }
                    return@launch
                }

                val resetFileIds = mutableListOf<Long>()
                // The entity's id must be non-null here, or the !! throws inside the coroutine.
                sleepFile!!.run {
                    isUpload = true
                    syncStatus = 1
                    resetFileIds.add(id!!)
                    //更新缓存
                    SQLDatabase.getDatabase().sleepSoundDao
                        .insertSleepSoundFile(arrayOf(sleepFile!!))
                }

                // 判断是否都反馈过
                val sleepList = SQLDatabase.getDatabase().sleepSoundDao
                    .querySleepSoundFileWithSleepId(sleepId, true)
                // Keeps this sleep's files not yet uploaded; a null or empty result means every
                // file has feedback.
                val feedbackFinish = sleepList?.filterIndexed { _, it -> !it.isUpload }
                if (feedbackFinish.isNullOrEmpty()) {
                    //TODO 如果都上传了 先暂时什么都不处理
                }

                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .commendEvent(ResetFeedbackEvent(resetFileIds, sleepId), ResetFeedbackEvent::class.java.name)
                // Toasts, loading dialogs and finish must run on the main thread.
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Send_Success))
                    finish()
                }
            }
        }
    }

    companion object {
    }
}
