/*
 * Shows a three-column grid of mood icons and lets the user pick a time and continue. start packs
 * the entry options into intent extras, and initView reads them back. fromType decides two things:
 * whether the calendar button is visible, and whether Continue opens RecordTagAndContentActivity
 * or returns the tag and time as an activity result. A coroutine loads the icons on the IO
 * dispatcher and marks any preselected tag. It then binds the native ad and the list adapter on
 * the main thread. Any posted RecordMoodChangeEvent closes the screen.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityRecordMoodBinding
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class RecordMoodActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * agentFromType travels as its ordinal, so the values() lookup in the Continue handler
         * depends on the enum's declaration order. A null recordTime is not stored as a real time,
         * and initView then falls back to the current time.
         */
        fun start(
            context: Context,
            fromType: Int = 1,
            agentFromType: RecordTagAndContentActivity.AgentFromType,
            recordTime: Long? = null,
            sleepId: Long? = null
        ) {
            context.startActivity(Intent(context, RecordMoodActivity::class.java).apply {
                putExtra("key_from_mood_agent_from_type", agentFromType.ordinal)
                putExtra("key_from_type", fromType)
                putExtra("key_from_sleep_id", sleepId)
                putExtra("key_from_record_time", recordTime)
            })
        }

    }

    lateinit var mViewBind: ActivityRecordMoodBinding

    /**
     * Assigned only after a non-empty load on the IO dispatcher, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moods: List<MoodIconEntity>
    var selectedTag: String? = null

    /**
     * Holds -1 only until initView replaces it with the intent value. The calendar dialog can
     * overwrite it again, and Continue forwards whatever value is current.
     */
    private var recordTime = -1L

    /**
     * A missing extra counts as type 1, which uses the forwarding path on Continue.
     */
    private val fromType: Int by lazy { intent.getIntExtra("key_from_type", 1) }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun createObserver() {
        super.createObserver()
        // Close this screen once a mood record change is posted
        val eventBusCore = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        // The observer is active from the CREATED state and runs on Main.immediate, so finish()
        // can run without waiting for a new main-thread dispatch.
        eventBusCore.observeEvent(
            this,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: RecordMoodChangeEvent ->
            finish()
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityRecordMoodBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.addStatusBarMargin(0, mViewBind.ivClose)
        EventReport.report("Mood_ICON_Show")
        recordTime =
            intent.getLongExtra("key_from_record_time", System.currentTimeMillis())
        selectedTag = intent.getStringExtra("key_from_select_tag")

        // INVISIBLE rather than GONE keeps the calendar's layout space for types 2 and 4.
        if (fromType == 2 || fromType == 4) {
            mViewBind.ivCalendar.visibility = View.INVISIBLE
        }

        // tvSend starts disabled. When a tag was passed in, the shimmer Continue button replaces
        // it instead.
        mViewBind.tvSend.isEnabled = false
        if (selectedTag.isNullOrEmpty()) {
            mViewBind.tvSend.visibility = View.VISIBLE
            mViewBind.shimmerOpen.visibility = View.GONE
        } else {
            mViewBind.shimmerOpen.visibility = View.VISIBLE
            mViewBind.tvSend.visibility = View.GONE
        }

        mViewBind.rvMood.layoutManager = GridLayoutManager(this, 3)

        // The callback only finishes the activity. The close button calls it directly, so back and
        // close behave the same.
        val callback = onBackPressedDispatcher.addCallback {
            finish()
        }

        mViewBind.ivClose.setOnSingleClickListener {
            EventReport.report("Mood_ICON_Close_Click")
            callback.handleOnBackPressed()
        }

        mViewBind.ivCalendar.setOnSingleClickListener {
            EventReport.report("Mood_ICON_Calendar_Click")
            // Dates before the start of 2024 cannot be picked. A selection only updates recordTime
            // and does not save anything by itself.
            DateTimeDialog(
                recordTime,
                type = DateTimeDialog.Type.Time,
                minDate = DateUtils.getYear2024Start(),
                onSelect = {
                    recordTime = it
                }
            ).show(supportFragmentManager, "DateTimeDialog")
        }

        mViewBind.shimmerOpen.setOnSingleClickListener {
            EventReport.report("Mood_ICON_Continue_Click")
            // Types 1 and 2 forward to the tag-and-content screen while this one stays open. Any
            // other type, such as 3 or 4, returns the tag and time to the caller and finishes. A
            // missing sleep id is forwarded as -1.
            if (fromType == 1 || fromType == 2) {
                RecordTagAndContentActivity.start(
                    this@RecordMoodActivity,
                    agentFromType = RecordTagAndContentActivity.AgentFromType.values()[intent.getIntExtra(
                        "key_from_mood_agent_from_type", 0
                    )], selectedTag = selectedTag, recordTime = recordTime,
                    sleepId = intent.getLongExtra("key_from_sleep_id", -1L)
                )
            } else {
                val data = Intent()

                data.putExtra("key_from_select_tag", selectedTag)
                data.putExtra("key_from_record_time", recordTime)
                setResult(RESULT_OK, data)
                finish()
            }
        }

        // Load the mood icons in the background, then bind ad and list on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val result = MoodRepository.loadMoodIcons()
            // A null or empty icon list closes the screen instead of showing an empty grid.
            if (result.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    finish()
                }
                return@launch
            }

            var hasSelected = false
            if (selectedTag.isNullOrEmpty().not()) {
                // The labelled run lets return@check stop at the first icon whose tag matches, so
                // at most one icon is marked. With no match, hasSelected stays false.
                run check@{
                    result.forEach {
                        if (it.tag == selectedTag) {
                            hasSelected = true
                            it.isSelect = true
                            return@check
                        }
                    }
                }
            }
            // Written from the IO dispatcher before the switch to Main; the main-thread code that
            // follows uses result directly.
            moods = result

            withContext(Dispatchers.Main) {
                // The first lambda hides the whole ad view. Separately, closing the ad hides only
                // its placeholder.
                AdControl.showNative(mViewBind.viewAd.rlAd, NativeType.Native1_Light,
                    "Record_Mood",
                    {
                        mViewBind.viewAd.root.visibility = View.GONE
                    }, object : SimpleAdShowCallBack() {
                        override fun onAdClosed(
                            platform: Platform,
                            adId: String,
                            cpm: Double,
                            isAllLoaded: Boolean,
                            adType: ADType?
                        ) {
                            super.onAdClosed(
                                platform,
                                adId,
                                cpm,
                                isAllLoaded,
                                adType
                            )
                            // The placeholder is hidden only after the base onAdClosed handling has run.
                            mViewBind.viewAd.placeholderAd.visibility = View.GONE
                        }

                    })
                // Shows Continue only when the passed tag matched a loaded icon.
                if (hasSelected) {
                    mViewBind.shimmerOpen.visibility = View.VISIBLE
                    mViewBind.tvSend.visibility = View.GONE
                }

                RvMoodAdapter().apply {
                    setList(result)
                    // The listener receives this adapter, this activity and the constant 1.
                    setOnItemChildClickListener(MoodSelectClickListener(this, this@RecordMoodActivity, 1))
                    mViewBind.rvMood.adapter = this
                }
            }
        }
    }
}
