/*
 * Shows a sleep-sound chart card that either plots recorded snore or sound volumes or covers the
 * chart with an overlay asking for microphone permission or saying there is no data. The companion
 * setData writes the time labels at once. It then builds a list of SleepRecordPlayBean on the IO
 * dispatcher, either from fake records or from stored sound files and their volume samples, and
 * works out the peak volume. On the main thread it hands the list to the chart and calls
 * updateVisibility, which depends on the chart's data, so it has to run after the chart is filled.
 * Tapping the overlay requests RECORD_AUDIO. A grant starts sleep monitoring and posts
 * ReportPermissionOpen on the application-scope event bus; a denial opens the record-settings
 * screen.
 */
package com.health.bloodsugar.ui.main.report.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutSleepSoundChartBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.event.ReportPermissionOpen
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.main.report.SleepReportDayPartFragment
import com.health.bloodsugar.ui.main.report.viewmodel.ReportViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ui.basers.setOnClick
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepSoundAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent true, so its children live directly inside this
     * ConstraintLayout.
     */
    val binding: LayoutSleepSoundChartBinding =
        LayoutSleepSoundChartBinding.inflate(LayoutInflater.from(context), this, true)
    var sleepId: Long = 0L
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * When true, setData charts generated fake records and updateVisibility shows the chart
     * whatever the permission state.
     */
    var faker = false
    /**
     * Picks which analytics event the overlay tap logs: 0 logs the report event and any other
     * value logs the recording-page event; setData always resets it to 0.
     */
    var source: Int = 0
    var isRecording = false
    /**
     * Becomes true once a permission request is denied, and nothing in this class sets it back to
     * false.
     */
    var requestAudioPermission = false

    init {
        if (context is AppCompatActivity) {
        }
        // The tap does nothing if RECORD_AUDIO is already granted, so the overlay only acts as a
        // permission prompt.
        binding.includeVip.root.setOnClick {
            if (!XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                EventReport.logEvent(
                    if (source == 0) "Report_EnableRecord_Click"
                    else "Report_RecordingPage_EnableRecord_Click"
                )
                XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        
                        // On grant, the permission state is reported, recording starts for the
                        // sleep entity held in CacheControl, and the event is posted with its
                        // class name as key so subscribers can refresh.
                        override fun onGranted(
                            permissions: List<String>?,
                            all: Boolean
                        ) {
                            AppHelper.reportPermission(CTX.appContext, PermissionReportHelper, false)
                            SleepRecordManager
                                .startWithSleepMonitor(CacheControl.sleepCurrentEntityId)
                            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                                ReportPermissionOpen(),
                                ReportPermissionOpen::class.java.name
                            )
                        }

                        // On denial the user is sent to PermissionRecordSettingActivity to enable
                        // recording there.
                        override fun onDenied(
                            permissions: List<String>?,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)
                            requestAudioPermission = true
                            PermissionRecordSettingActivity.start(context)
                        }


                    })
            }
        }
    }

    /**
     * The checks run in priority order: faker, then missing permission, then an empty chart, then
     * data present. For example, a granted permission with zero chart entries shows the overlay
     * with the no-data text and no permission icon.
     */
    fun updateVisibility() {
        if (faker) {
            binding.includeVip.root.visibility = View.GONE
            binding.charSleepSound.visibility = View.VISIBLE
        } else if (!XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            binding.includeVip.root.visibility = View.VISIBLE
            binding.includeVip.llyAudioPermission.visibility = View.VISIBLE
            binding.includeVip.tvAudioPermission.text =
                context.getString(R.string.App_Sleep10)
            binding.includeVip.ivAudioPermission.visibility = View.VISIBLE
            binding.charSleepSound.visibility = View.INVISIBLE
        } else if (binding.charSleepSound.datas.isEmpty()) {
            binding.includeVip.root.visibility = View.VISIBLE
            binding.includeVip.llyAudioPermission.visibility = View.VISIBLE
            binding.includeVip.tvAudioPermission.text =
                context.getString(R.string.App_Sleep_Content33)
            binding.includeVip.ivAudioPermission.visibility = View.GONE
            binding.charSleepSound.visibility = View.INVISIBLE
            resetPlaceholders()
        } else {
            binding.includeVip.root.visibility = GONE
            binding.includeVip.llyAudioPermission.visibility = View.GONE
            binding.charSleepSound.visibility = View.VISIBLE
        }
    }

    /**
     * Puts "--:--" and "--db" back into the four summary labels.
     */
    fun resetPlaceholders() {
        binding.tvStartTime.text =
            context.getString(R.string.App_Sleep_Content26, "--:--")
        binding.tvEndTime.text =
            context.getString(R.string.App_Sleep_Content27, "--:--")
        binding.tvMaxSound.text =
            getString2(R.string.App_Sound_Max) + "--db"
        binding.tvAverageSound.text =
            getString2(R.string.App_Average_Snore) + "--db"
    }

    companion object {
        /**
         * Loads the data for one sleep session into the view. The result lands asynchronously, so
         * the chart and labels update some time after this returns, and only while lifecycleScope
         * is alive.
         */
        @SuppressLint("StringFormatInvalid")
        fun setData(
            view: SleepSoundAssemblyView,
            lifecycleScope: LifecycleCoroutineScope,
            entityId: Long,
            sleepStartTime: Long,
            sleepEndTime: Long,
            isFaker: Boolean
        ) {
            view.source = 0
            view.sleepId = entityId
            view.startTime = entityId
            view.endTime = entityId
            view.faker = isFaker
            view.binding.tvStartTime.text = view.context.getString(
                R.string.App_Sleep_Content26,
                DateFormatUtil.formatTime(sleepStartTime)
            )
            view.binding.tvEndTime.text = view.context.getString(
                R.string.App_Sleep_Content27,
                DateFormatUtil.formatTime(sleepEndTime)
            )
            // Database reads and the volume scan run off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val sleepFileList: MutableList<SleepRecordPlayBean> = mutableListOf()
                // The count passed to the fake-record generator when faker data is used.
                val allSleepTimeCount = 30
                if (isFaker) {
                    sleepFileList.addAll(
                        SleepReportDayPartFragment.createFakeRecordList(allSleepTimeCount, sleepStartTime)
                    )
                } else {
                    var firstSleepSoundFile: SleepSoundVolumeEntity? = null
                    var lastSleepSoundFile: SleepSoundVolumeEntity? = null
                    val sleepSoundFile =
                        SQLDatabase.Companion.getDatabase().sleepSoundDao
                            .querySleepSoundFileWithSleepId(entityId)
                    // a file is charted only when its volume samples span some time
                    sleepSoundFile?.filter { it.fileExistLocalOrNet() }?.forEach {
                        // Reset for every file so endpoints from the previous file never carry
                        // over to one with too few samples.
                        firstSleepSoundFile = null
                        lastSleepSoundFile = null
                        val volumes = SQLDatabase.Companion.getDatabase().sleepSoundDao
                            .querySleepSoundVolume(it.id ?: 0L)
                        // At least two samples are needed to form a time span. A file with one
                        // sample leaves start and end at 0 and is skipped below.
                        if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                            firstSleepSoundFile = volumes.firstOrNull()
                            lastSleepSoundFile = volumes.lastOrNull()
                        }
                        val start = firstSleepSoundFile?.time ?: 0L
                        val end = lastSleepSoundFile?.time ?: 0L
                        // Example: with the first sample at 1000 and the last at 61000, the file
                        // is charted. Equal times, or no samples at all, give no entry.
                        if (end > start) {
                            sleepFileList.add(
                                SleepRecordPlayBean(
                                    start,
                                    end,
                                    0,
                                    Uri.fromFile(File(it.filePath ?: "")),
                                    false,
                                    it,
                                    volumes!!.toMutableList(),
                                    entityId
                                )
                            )
                        }
                    }
                }
                // Totals over every charted file. max is the loudest single sample, so volumes 30,
                // 55 and 40 give 55. sumCount adds the volumes, sumTime counts the samples, and
                // sumDuration adds each file's last-minus-first sample time.
                var max = 0
                var sumCount = 0L
                var sumTime = 0L
                var sumDuration = 0L
                sleepFileList.forEach { sleepRecordPlayBean ->
                    var firstVolume: SleepSoundVolumeEntity? = null
                    var lastVolume: SleepSoundVolumeEntity? = null
                    sleepRecordPlayBean.volumes.forEach {
                        max = if (max < it.volume) it.volume else max
                        sumCount += it.volume.toLong()
                    }
                    sumTime += sleepRecordPlayBean.volumes.size.toLong()
                    if (sleepRecordPlayBean.volumes.size > 1) {
                        firstVolume = sleepRecordPlayBean.volumes[0]
                        lastVolume =
                            sleepRecordPlayBean.volumes[sleepRecordPlayBean.volumes.size - 1]
                        sumDuration += (lastVolume.time - firstVolume.time)
                    }
                }
                // The average shown comes from ReportViewModel for this entity and time window,
                // not from the samples summed above.
                val average = ReportViewModel().getAverageDb(
                    entityId,
                    sleepStartTime,
                    sleepEndTime
                )
                // View updates have to happen on the main thread.
                withContext(Dispatchers.Main) {
                    // With no files the max and average labels keep their placeholders, and
                    // updateVisibility then shows the no-data overlay.
                    if (sleepFileList.isNotEmpty()) {
                        view.binding.tvMaxSound.text =
                            getString2(R.string.App_Sound_Max) + max + "db"
                        view.binding.tvAverageSound.text =
                            getString2(R.string.App_Average_Snore) + average + "db"
                    }
                    // The chart receives the files, the session window and the peak volume, even
                    // when the list is empty.
                    view.binding.charSleepSound.setData(
                        sleepFileList,
                        sleepStartTime,
                        sleepEndTime,
                        max,
                        false
                    )
                    // Called last because the branch it takes reads the chart data set just above.
                    view.updateVisibility()
                }
            }
        }

        /**
         * Delegates to the chart's own height animation.
         */
        fun setBarAnimation(sleepSoundAssemblyView: SleepSoundAssemblyView) {
            sleepSoundAssemblyView.binding.charSleepSound.animateHeight()
        }
    }
}
