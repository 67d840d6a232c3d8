/*
 * Turns the step counter sensor's running total since boot into a per-day step count and writes
 * the new steps to the walk table. startStepSensor registers this object as the sensor listener.
 * Each onSensorChanged adds the change since the last stored sensor reading to stepCount and
 * inserts the part not yet written. syncCurrentStep reloads the day's total from the database, and
 * saveStep writes any pending part. lastSensorStep is kept in MMKV across restarts, while
 * stepCount, lastSavedStep and stepCountDay live only in memory.
 */
package com.health.bloodsugar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.insert
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.logDebugWithTag
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.appScope
import kotlinx.coroutines.launch
import kotlin.math.max

class StepCountControl : SensorEventListener {

    private val logTag = "StepCountControl"

    private var sensorRegistered = false

    /**
     * Last raw sensor reading, kept in MMKV under this key so that after a restart only newer
     * steps are added; 0 means no reading has been recorded yet.
     */
    private var lastSensorStep = MMKVUtils.getInt("key_last_save_sys_step", true)

    /**
     * Time of the last sensor-driven insert; syncCurrentStep(true) returns the in-memory count
     * without a database read when this falls on the same day as NetTime.now().
     */
    private var lastUpdateTime = 0L

    // 当前的累计步数
    var stepCount = 0
        private set

    // 上一次保存到数据库的步数数据
    private var lastSavedStep = 0

    // Time that identifies the day stepCount belongs to.
    private var stepCountDay = 0L
    /**
     * Only onSensorChanged takes this lock, one hold per launched coroutine; syncCurrentStep and
     * saveStep change the same fields without it.
     */
    private val lock = Any()

    /**
     * Does nothing without a user id (-1) or without the activity recognition permission, and
     * registers at most once.
     */
    fun startStepSensor() {
        if (UserControl.getUserId() == -1L) return
        if (XXPermissions.isGranted(
                CTX.getContext(),
                listOf(Permission.ACTIVITY_RECOGNITION)
            ) && !sensorRegistered
        ) {
            val mSensorManager = CTX.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Set before the sensor lookup, so a device without a step counter is not asked again.
            sensorRegistered = true
            mSensorManager.also {
                it.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.also { sensor ->
                    mSensorManager.registerListener(
                        this@StepCountControl,
                        sensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            }
        }
    }

    /**
     * Sums every row stored under today's date string and sets both stepCount and lastSavedStep to
     * that sum, so nothing is left pending afterwards.
     */
    suspend fun syncCurrentStep(forceRestore: Boolean): Int {
        if (UserControl.getUserId() == -1L) return 0
        if (forceRestore && DateUtils.isSameDay(
                NetTime.now(),
                lastUpdateTime
            )
        ) {
            return stepCount
        }
        val dao = SQLDatabase.getDatabase().walkDao
        val dayTime =
            DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD)
        var sum = 0
        dao.queryStep(dayTime).forEach {
            sum += it.step
        }
        lastSavedStep = sum
        stepCount = sum
        stepCountDay = System.currentTimeMillis()
        logDebugWithTag("syncCurrentStep:$sum", logTag)
        return stepCount
    }

    fun saveStep() {
        appScope.launch {
            logDebugWithTag(
                "saveStep：$stepCount" +
                        ",  lastSaveStep：$lastSavedStep" +
                        "   (stepCount - lastSaveStep)：" + (stepCount - lastSavedStep),
                logTag
            )
            // A negative difference is written as 0.
            SQLDatabase.getDatabase().walkDao.insert(max(stepCount - lastSavedStep, 0))
            lastSavedStep = stepCount
        }
    }

    companion object {

        /**
         * The getter creates the instance on first read, so getInstance's non-null assertion
         * holds; Java callers see the getter as instanceOrNew.
         */
        var instance: StepCountControl? = null
            @JvmName("instanceOrNew") get() {
                if (null == field) {
                    field = StepCountControl()
                }
                return field
            }

        fun getInstance(): StepCountControl {
            return instance!!
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        appScope.launch {
            synchronized(lock) {
                val sysCount = event.values[0].toInt()
                // Example: stored 5000 and reading 30 makes 30 the new baseline, so this event
                // adds 0.
                if (sysCount < lastSensorStep) {
                    // 说明可能是重启手机导致
                    lastSensorStep = sysCount
                    MMKVUtils.putInt(sysCount, "key_last_save_sys_step", true)
                }
                // On the very first reading, adopting it as the baseline makes the first change 0
                // instead of counting every step since boot.
                if (lastSensorStep == 0) {
                    lastSensorStep = sysCount
                    MMKVUtils.putInt(sysCount, "key_last_save_sys_step", true)
                }
                // 获取到的是从开机到现在的总步数
                if (!DateUtils.isSameDay(System.currentTimeMillis(), stepCountDay)) {
                    stepCount = 0
                    lastSavedStep = 0
                    stepCountDay = System.currentTimeMillis()
                }
                // Example: baseline 8000 and reading 8050 adds 50.
                stepCount += sysCount - lastSensorStep
                lastSensorStep = sysCount
                MMKVUtils.putInt(sysCount, "key_last_save_sys_step", true)
                logDebugWithTag("step update:$stepCount", logTag)
                logDebugWithTag(
                    "stepCount：$stepCount" +
                            ",  lastSaveStep：$lastSavedStep" +
                            "   (stepCount - lastSaveStep)：" + (stepCount - lastSavedStep),
                    logTag
                )
                val dao = SQLDatabase.getDatabase().walkDao
                dao.insert(max(stepCount - lastSavedStep, 0))
                lastSavedStep = stepCount
                lastUpdateTime = System.currentTimeMillis()
            }
        }
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}
}
