/*
 * Shows one night's sleep stages. setData first fills in the bed time, wake time and duration at
 * once. It then builds a timeline of stage segments from the classify events and the stored
 * undetected intervals on the IO dispatcher. On the main thread it adds up the time spent in each
 * stage and hands the segments to the chart. showEmpty shows the placeholder instead, and
 * setBarAnimation animates the chart bars.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.health.bloodsugar.databinding.LayoutSleepStagesBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.model.SleepStagesBean
import com.health.bloodsugar.ui.main.report.SleepReportDayPartFragment
import com.health.bloodsugar.utils.DateFormatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/*
 * 睡眠分期组合view
 */
class SleepStagesAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutSleepStagesBinding =
        LayoutSleepStagesBinding.inflate(LayoutInflater.from(context), this, true)

    private val animalStrings = mutableListOf<String>()
    var barAnimated = false

    fun setBarAnimation() {
        // post runs the animation after the pending layout pass, once the chart has its size.
        post {
            binding.charSleepStates.animateHeight()
        }
    }

    fun setupAnimal(viewLifecycleOwner: LifecycleOwner, time: Long, animate: Boolean) {
        val content = binding.reportAnimalView
        content.setup(viewLifecycleOwner, time, animate)
    }

    fun showEmpty() {
        binding.ivEmpty.visibility = View.VISIBLE
        binding.charSleepStates.visibility = View.INVISIBLE

        binding.tvDeepTime.text = "--:--"
        binding.tvLightTime.text = "--:--"
        binding.tvRemTime.text = "--:--"
        binding.tvAwakeTime.text = "--:--"
        binding.tvUnDetectTime.text = "--:--"
        binding.tvSleepTime.text = "--:--"
        binding.tvWakeupTime.text = "--:--"
        binding.tvSleepDuration.text = "--:--"
        binding.tvStartTime.text = "--:--"
        binding.tvEndTime.text = "--:--"
    }

    fun setData(lifecycleScope: LifecycleCoroutineScope, data: List<SleepClassifyEventEntity>, startTime: Long, endTime: Long) {
        //基础数据设置（快速显示）
        binding.tvSleepTime.text = DateFormatUtil.formatTime(startTime)
        binding.tvStartTime.text = binding.tvSleepTime.text
        binding.tvWakeupTime.text = DateFormatUtil.formatTime(endTime)
        binding.tvEndTime.text = binding.tvWakeupTime.text
        // A reversed range is shown as zero duration.
        val duration = max(0L, endTime - startTime)
        binding.tvSleepDuration.text = SleepReportDayPartFragment.formatDuration(duration)
        lifecycleScope.launch(Dispatchers.IO) {
            // Undetected intervals are looked up by the first event's sleepId, or by -1 when there
            // are no events.
            val unDetect = SQLDatabase.getDatabase().sleepDao.querySleepUnDetect(data.firstOrNull()?.sleepId ?: -1)
            //时间线管道
            var lastTime: Long = startTime
            //如果是未检测，就还原
            val connect = mutableListOf<SleepStagesBean>()
            // Walks the events in order. Each one closes a segment from lastTime to its timestamp
            // using its confidence, and events outside startTime to endTime are skipped.
            data.forEachIndexed { i, it ->
                // 跳过不在范围内的数据
                if (it.timestamp < startTime || it.timestamp > endTime) return@forEachIndexed
                // An interval matches when it has positive length and contains the timestamp, with
                // both ends included.
                val matchUn = unDetect?.firstOrNull { u ->
                    u.endTime > u.startTime && it.timestamp in u.startTime..u.endTime
                }
                if (matchUn != null) {
                    // 当前传感器数据在未检测区间内

                    // 先补充从 lastTime 到当前时间戳的睡眠阶段块
                    val stageEnd = it.timestamp.coerceAtMost(endTime)
                    connect.add(SleepStagesBean(lastTime, stageEnd, it.confidence))
                    lastTime = it.timestamp // 下一段未检测开始

                    // 计算未检测段的结束时间
                    val un = if (i == data.size - 1) max(matchUn.endTime, stageEnd) else min(matchUn.endTime, endTime)
                    connect.add(SleepStagesBean(lastTime, un, -1))
                    lastTime = un
                } else {
                    // 当前传感器数据不在未检测区间内
                    val endStageTime = if (i == data.size - 1) max(it.timestamp, endTime) else min(it.timestamp, endTime)
                    connect.add(SleepStagesBean(lastTime, endStageTime, it.confidence))
                    lastTime = it.timestamp
                }
            }
            withContext(Dispatchers.Main) {
                var totalDuration = (endTime - startTime)
                //清空
                binding.tvAwakeTime.text = "0M"
                binding.tvLightTime.text = "0M"
                binding.tvRemTime.text = "0M"
                binding.tvDeepTime.text = "0M"
                binding.tvUnDetectTime.text = "0M"
                //时间线分期统计
                val sleepStats = LongArray(5) { 0 }
                connect.forEach {
                    val index = when {
                        it.confidence == -1 -> 4 // 未检测
                        it.confidence < 33 -> 0 // 清醒
                        it.confidence in 33..42 -> 1 // 快速眼动
                        it.confidence in 43..66 -> 2 // 浅睡
                        it.confidence > 66 -> 3 // 深睡
                        else -> 0
                    }
                    sleepStats[index] += it.getDuration()
                }
                val timeViews = arrayOf(
                    binding.tvAwakeTime,
                    binding.tvRemTime,
                    binding.tvLightTime,
                    binding.tvDeepTime,
                    binding.tvUnDetectTime
                )
                sleepStats.forEachIndexed { index, value ->
                    // 总时长为0时按1处理
                    if (totalDuration == 0L) {
                        totalDuration = 1L
                    }
                    timeViews[index].text = SleepReportDayPartFragment.formatDuration(value)
                }
                // 显示图表
                binding.charSleepStates.visibility = View.VISIBLE
                binding.ivEmpty.visibility = View.GONE
                // 设置时间轴数据
                binding.charSleepStates.setStages(connect, totalDuration)
            }
        }
    }
}
