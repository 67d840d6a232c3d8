/*
 * Robolectric tests of step counting and the walk page. One launches the app from scratch, allows
 * activity recognition, and feeds step-counter events through the sensor manager, then edits body
 * settings and shares on back. One feeds events to StepCountControl directly to check the
 * baseline, reboot and once-a-day share rules. One denies the permission for good. reset must run
 * first in each test. counter delivers one cumulative reading and lets it settle, and todaySteps
 * sums the walk rows stored under today's date.
 */
package com.health.bloodsugar.track2

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.ui.dialog.RecognitionPerDialog
import com.health.bloodsugar.ui.dialog.WalkFinishShareDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.walk.BodyActivity
import com.health.bloodsugar.ui.walk.WalkActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
    @After
    fun close() {
        closeAll()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val dao get() = SQLDatabase.getDatabase().walkDao

    /** Fresh counter and steps; MMKV and its readers outlive a test's app in this JVM, so the flags used here are cleared. */
    private fun reset() {
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", false, false)
        MMKVUtils.commitLong(0L, "WalkFinishShareDialogTime", false)
        MMKVUtils.putInt(0, "key_last_save_sys_step", true)
        // A new StepCountControl holds no baseline from earlier readings.
        StepCountControl.instance = StepCountControl()
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
        // Registering a step-counter sensor lets getDefaultSensor in counter find one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
    }

    /** The step counter reports [total] steps since boot. */
    private fun counter(total: Float, to: (android.hardware.SensorEvent) -> Unit = { shadowOf(sensors).sendSensorEventToListeners(it) }) {
        // The event carries the running total since boot, not a delta. The short sleep and idle
        // let the reading be stored before the test reads it back.
        to(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), floatArrayOf(total)).build())
        Thread.sleep(50)
        AppDriver.idle(300)
    }

    /**
     * Today's steps can be spread over several rows with today's y-m-d date, so they are summed.
     */
    private fun todaySteps() = runBlocking { dao.queryStep(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD)) }.sumOf { it.step }

    private fun stepsShown(walk: WalkActivity) = walk.findViewById<android.widget.TextView>(R.id.tv_today_step)!!.text.toString()

    /** Launch (session) → Home walk card → allow activity recognition → counter events → page, goal, share on back. */
    @Test
    fun countStepsFromLaunch() {
        AppDriver.startServer()
        reset()
        CacheControl.selectedLanguage = "en"
        val main = AppDriver.follow(AppDriver.launch()) as MainActivity
        // A user id other than -1 shows that the launch set up a session.
        assertNotEquals(-1L, UserControl.getUserId())
        val walk = open(main, R.id.layout_walk) as WalkActivity
        answerPermission(walk, true)
        // 1000 is only the baseline. 1500 adds 500 and 8500 adds 7000, giving 7500.
        counter(1000f); counter(1500f); counter(8500f)
        assertEquals(7500, todaySteps())
        assertEquals("7500", stepsShown(walk))

        val body = open(walk, R.id.iv_setting) as BodyActivity
        body.window.decorView.apply { tap(R.id.tv_metric); type(R.id.et_height, "175") }
        // Position 3 of the target list is the 8000-step goal.
        body.findViewById<RecyclerView>(R.id.rv_target)!!.layoutManager!!.findViewByPosition(3)!!.performClick()
        assertEquals(8000, CacheControl.targetSteps)
        body.window.decorView.tap(R.id.iv_img)
        // The pause and stop let the body screen save its input, which is how the height reaches
        // CacheControl.
        leave(body)
        assertEquals(175f, CacheControl.userHeight)
        // 9500 adds 1000 more, so the total is 8500 steps. At 175 cm the page shows 5.95, which
        // works out to 0.7 m a step.
        counter(9500f)
        assertEquals("5.95", walk.findViewById<View>(R.id.ic_today_info)!!.findViewById<android.widget.TextView>(R.id.tv_distance)!!.text)

        // With 8500 steps against an 8000 goal, back shows WalkFinishShareDialog instead of
        // finishing.
        walk.onBackPressedDispatcher.onBackPressed()
        val share = dialog<WalkFinishShareDialog>(walk)
        freshFileProvider()
        share.requireView().tap(R.id.tv_share)
        assertEquals("image/png", shadowOf(app).nextStartedActivity.type)
        share.requireView().tap(R.id.tv_not_now)
        assertTrue(walk.isFinishing)
    }

    /** The first reading is only a baseline; a counter that restarts (reboot) adds nothing; the goal share shows once a day. */
    @Test
    fun baselineRebootAndShareOncePerDay() {
        reset()
        val control = StepCountControl.getInstance()
        // 500 is the baseline and 800 adds 300. 100 is lower than the last reading, so it counts
        // as a restart, adds nothing and becomes the new base. 400 then adds 300, for 600.
        listOf(500f, 800f, 100f, 400f).forEach { counter(it) { e -> control.onSensorChanged(e) } }
        assertEquals(600, control.stepCount)
        assertEquals(600, todaySteps())
        // A 500-step goal is below the 600 counted, so back offers the share.
        CacheControl.targetSteps = 500
        fun back(): WalkActivity = (AppDriver.start(Intent(app, WalkActivity::class.java)) as WalkActivity).also {
            it.onBackPressedDispatcher.onBackPressed(); AppDriver.idle(100)
        }
        // The first back of the day shows the dialog and leaves the page open. Closing the dialog
        // finishes the page.
        val first = back()
        assertFalse(first.isFinishing)
        dialog<WalkFinishShareDialog>(first).requireView().tap(R.id.iv_close)
        assertTrue(first.isFinishing)
        // A second back on the same day finishes at once, because the share was already shown
        // today.
        assertTrue(back().isFinishing)
    }

    /** Denied for good: the settings hint opens the app's settings, later visits do not ask again, sample steps show; the
     *  body settings left untouched keep the default height and weight. */
    @Test
    fun deniedForGood() {
        reset()
        // -1 leaves height and weight unset, so the defaults can show later.
        CacheControl.userHeight = -1f
        CacheControl.userWeight = -1f
        val walk = AppDriver.start(Intent(app, WalkActivity::class.java)) as WalkActivity
        answerPermission(walk, false)
        // After a denial, RecognitionPerDialog's tv_open leads to the app's details settings.
        dialog<RecognitionPerDialog>(walk).requireView().tap(R.id.tv_open)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(walk.findViewById<View>(R.id.ic_lock)!!.isShown)
        // While locked, the page shows fixed sample steps with a distance above zero.
        assertEquals("4547", stepsShown(walk))
        assertTrue(walk.findViewById<View>(R.id.ic_today_info)!!.findViewById<android.widget.TextView>(R.id.tv_distance)!!.text.toString().toFloat() > 0f)
        val again = AppDriver.start(Intent(app, WalkActivity::class.java))
        // A later visit makes no new permission request.
        assertNull(shadowOf(again).lastRequestedPermission)
        // The body settings are opened and closed through iv_img without edits. leave then saves
        // the default height and weight.
        leave(open(again, R.id.iv_setting).also { it.window.decorView.tap(R.id.iv_img) })
        assertEquals(UserInfoManager.DEFAULT_HEIGHT() to UserInfoManager.DEFAULT_WEIGHT(), CacheControl.userHeight to CacheControl.userWeight)
    }
}
