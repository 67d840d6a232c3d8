package com.health.bloodsugar.track2

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.ui.dialog.WalkFinishShareDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.walk.BodyActivity
import com.health.bloodsugar.ui.walk.WalkActivity
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class WalkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun walked(total: Float) {
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(total)).build())
        AppDriver.idle(300)
    }

    /** Launch (session) → Home walk card → allow activity recognition → counter events → page, goal, share on back. */
    @Test
    fun countStepsFromLaunch() {
        AppDriver.startServer()
        CacheControl.selectedLanguage = "en"
        StepCountControl.instance = StepCountControl()
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { SQLDatabase.getDatabase().walkDao.deleteAll() }
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val main = AppDriver.follow(AppDriver.launch()) as MainActivity
        assertNotEquals(-1L, UserControl.getUserId())
        val walk = open(main, R.id.layout_walk) as WalkActivity
        println(AppDriver.texts(walk))
        answerPermission(walk, true)
        walked(1000f); walked(1500f); walked(8500f)
        println(AppDriver.texts(walk))
        val today = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD)
        assertEquals(7500, runBlocking { SQLDatabase.getDatabase().walkDao.queryStep(today) }.sumOf { it.step })
        val body = AppDriver.tap(walk, R.id.iv_setting) as BodyActivity
        println(AppDriver.texts(body))
        body.findViewById<RecyclerView>(R.id.rv_target)!!.layoutManager!!.findViewByPosition(3)!!.performClick()
        assertEquals(8000, CacheControl.targetSteps)
        body.window.decorView.tap(R.id.iv_img)
        walked(9000f)
        println(AppDriver.texts(walk))
        walk.onBackPressedDispatcher.onBackPressed()
        val share = dialog<WalkFinishShareDialog>(walk)
        println(AppDriver.texts(walk))
        freshFileProvider()
        share.requireView().tap(R.id.tv_share)
        assertEquals("image/png", shadowOf(app).nextStartedActivity.type)
        share.requireView().tap(R.id.tv_not_now)
        assertTrue(walk.isFinishing)
    }
}
