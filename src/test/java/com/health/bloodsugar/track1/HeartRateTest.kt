/*
 * Robolectric tests of heart rate measuring. measure() pushes generated preview frames through the
 * Camera that RateAnalyzer holds, moving the main looper 33 ms per frame. With the analyzer
 * instrumented onto Robolectric's clock, it therefore sees about 30 frames per second. The screen
 * tests follow the app from the home card through guide, measuring, edit and result, then check
 * Room, the history and the tracker. Other tests check how RateAnalyzer filters readings, the
 * no-finger and no-camera paths, and editing a stored reading's state and time. Track1.main()
 * comes first in each test, since it empties the record tables.
 */
package com.health.bloodsugar.track1

import android.Manifest
import android.hardware.Camera
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.HeartRateEditActivity
import com.health.bloodsugar.ui.rate.HeartRateHowActivity
import com.health.bloodsugar.ui.rate.HeartRateResultActivity
import com.health.bloodsugar.ui.rate.HeartRateTrackerActivity
import com.health.bloodsugar.ui.rate.analyzer.HeartRateCallback
import com.health.bloodsugar.ui.rate.analyzer.RateAnalyzer
import com.health.bloodsugar.ui.rate.dialog.CameraPermissionDialog
import com.health.bloodsugar.ui.rate.record.RecordRateHistoryActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.time.Duration
import java.util.Calendar
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The analyzer's clock is Robolectric's, so that camera frames come at 30 per second of app time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.ui.rate.analyzer"])
class HeartRateTest {

    /** Feeds NV21 frames of a fingertip on the lit lens (brightness pulsing at [bpm]), dark while it is [off], until the screen moves on. */
    private fun measure(activity: HeartRateActivity<*>, bpm: Int, brightness: Int = 90, frames: Int = 2400, off: IntRange = IntRange.EMPTY): HeartRateActivity<*> {
        // The camera field is private to RateAnalyzer, so it is read by reflection. The cast fails
        // if the field holds no Camera.
        val camera = RateAnalyzer::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(activity.analyzer) as Camera
        // One 640x480 NV21 frame: a luma plane of 307200 bytes followed by chroma of half that,
        // 460800 bytes in all.
        val frame = ByteArray(640 * 480 * 3 / 2)
        for (i in 0 until frames) {
            val on = brightness > 0 && i !in off
            // Luma follows a sine whose phase is i*bpm % 1800 over 1800 frames, one minute at 30
            // fps. At 72 bpm it turns once every 25 frames, 0.83 s, so 72 beats a minute.
            // Brightness swings from 70 to 110 around 90.
            frame.fill(if (on) (brightness + 20 * sin(2 * Math.PI * (i * bpm % 1800) / 1800)).toInt().toByte() else 0, 0, 640 * 480)
            // Chroma stays at 64 while the finger is on and is all zero when it is off.
            frame.fill(if (on) 64 else 0, 640 * 480, frame.size)
            shadowOf(camera).invokePreviewCallback(frame)
            // 33 ms per frame keeps app time at about 30 frames per second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33))
            // Stops as soon as the screen finishes, that is, once measuring has handed over to the
            // next screen.
            if (activity.isFinishing) break
        }
        return activity
    }

    /** Home heart-rate card → guide → camera measuring, the finger lifted for three seconds at first → edit → result; the home card then shows the rate. */
    @Test
    fun measureFromHome() {
        val controller = Track1.main()
        // With the first-guide flag true, the home card goes to the guide first.
        // noFingerAndNoCamera sets it false and lands on measuring directly.
        MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", true, false)
        // The camera is granted beforehand, so measuring starts without the permission dialog.
        shadowOf(Track1.app).grantPermissions(Manifest.permission.CAMERA)
        val how = AppDriver.tapShown(controller.get(), R.id.layout_heart_rate) as HeartRateHowActivity
        val measuring = AppDriver.tapShown(how, R.id.tv_got) as HeartRateActivity<*>
        // Frames 30 to 119 are dark: three seconds without a finger early on. follow() waits 500
        // ms and starts the screen that measuring opened.
        val edit = AppDriver.follow(measure(measuring, 72, off = 30 until 120), 500) as HeartRateEditActivity
        assertTrue(AppDriver.texts(edit).toString(), "72BPM" in AppDriver.texts(edit))
        val result = AppDriver.tapShown(edit, R.id.tv_save) as HeartRateResultActivity
        assertEquals(72, Track1.db { heartRateDao.queryLast() }!!.bpm)
        assertTrue(AppDriver.texts(result).containsAll(listOf("72", "Normal")))
        // Finishing the result and cycling the main controller brings home back to the front,
        // where the card reads the stored rate.
        result.finish()
        val home = Track1.back(controller)
        assertEquals("72", home.findViewById<android.widget.TextView>(R.id.tv_rate)!!.text.toString())
        assertTrue("72" in AppDriver.texts(Track1.open(RecordRateHistoryActivity::class.java)))
        assertTrue("72" in AppDriver.texts(Track1.open(HeartRateTrackerActivity::class.java)))
    }

    /** Readings under 50 bpm are no rate; a high reading after a low one is taken as counted twice. */
    @Test
    fun analyzerReadings() {
        val analyzer = RateAnalyzer()
        val shown = ArrayList<Int>()
        analyzer.callback = object : HeartRateCallback {
            override fun onPressStateChanged(pressed: Boolean) {}
            override fun onUpdate(value: Int) { shown += value }
            override fun onAnalyzerEnd(value: Int) {}
            override fun onProgress(value: Int) {}
            override fun onRunningState() {}
        }
        // Marks the lens as pressed, so readings are taken as they would be with a finger on it.
        analyzer.pressed = true
        // Values are ten times the rate shown, so 600 shows as 60. 400 would be 40, under 50, and
        // shows nothing. 1300 right after 620 is halved to 65, and the next 1300 shows as 130.
        for (value in listOf(400, 600, 610, 600, 620, 1300, 1300)) analyzer.onUpdate(value)
        assertEquals(listOf(60, 61, 60, 62, 65, 130), shown)
    }

    /** No finger on the lens: nothing is measured and the guide comes back; refusing the camera closes the screen. */
    @Test
    fun noFingerAndNoCamera() {
        val main = Track1.main().get()
        MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", false, false)
        // With the guide flag false the tap lands on measuring directly. Without the camera
        // permission it shows CameraPermissionDialog.
        val refused = AppDriver.tap(main, R.id.layout_heart_rate) as HeartRateActivity<*>
        Track1.tap(Track1.dialog<CameraPermissionDialog>(refused), R.id.iv_close)
        assertTrue(refused.isFinishing)
        shadowOf(Track1.app).grantPermissions(Manifest.permission.CAMERA)
        val measuring = AppDriver.tap(main, R.id.layout_heart_rate) as HeartRateActivity<*>
        // Zero brightness makes every frame black: 400 frames, about 13 s of app time.
        measure(measuring, 0, brightness = 0, frames = 400)
        // No screen was started, so no reading reached the edit screen.
        assertEquals(null, shadowOf(Track1.app).nextStartedActivity)
        assertTrue(measuring.binding.lottieHeartGuide.isShown)
        assertTrue(AppDriver.texts(measuring).contains(measuring.getString(R.string.App_How1)))
    }

    /** A stored 120 bpm is high at rest; edited to after exercise it is normal, in the same row. */
    @Test
    fun editStateFromHistory() {
        Track1.main()
        // Stored with status 0, which the history labels High for 120 bpm.
        Track1.db { heartRateDao.insertOrUpdate(arrayOf(HeartRateEntity(1000L, 0L, 120, 0, System.currentTimeMillis()))) }
        val history = Track1.open(RecordRateHistoryActivity::class.java)
        assertTrue(AppDriver.texts(history).containsAll(listOf("120", "High")))
        history.findViewById<View>(R.id.item_root)!!.performClick()
        val edit = AppDriver.follow(history, 1000) as HeartRateEditActivity
        AppDriver.tapShown(edit, R.id.ll_heart_status)
        val picker = Track1.dialog<TextPickerDialog>(edit)
        // Set by the AFTER_EXERCISE ordinal, which relies on the picker listing Status in enum
        // order.
        picker.requireView().findViewById<WheelView>(R.id.wheel_view)!!.setSelectedPosition(RateData.Status.AFTER_EXERCISE.ordinal)
        Track1.tap(picker, R.id.tv_ok)
        val result = AppDriver.tap(edit, R.id.tv_save) as HeartRateResultActivity
        assertTrue(AppDriver.texts(result).containsAll(listOf("120", "Normal")))
        // query(1000L) returns exactly one row, now with the new status: the edit updated the
        // stored row rather than adding one.
        assertEquals(listOf(RateData.Status.AFTER_EXERCISE.ordinal), Track1.db { heartRateDao.query(1000L) }!!.map { it.status })
    }

    /** A reading taken yesterday at 15:20 opens from the history as an edit dated 15:20, and stays so once the screen is restored. */
    @Test
    fun afternoonTimeFromHistory() {
        Track1.main()
        // Yesterday at 15:20 local time, with the seconds taken from now.
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 20) }.timeInMillis
        Track1.db { heartRateDao.insertOrUpdate(arrayOf(HeartRateEntity(1000L, 0L, 80, 0, at))) }
        val history = Track1.open(RecordRateHistoryActivity::class.java)
        history.findViewById<View>(R.id.item_root)!!.performClick()
        val edit = AppDriver.follow(history, 1000) as HeartRateEditActivity
        // A 12-hour rendering such as 03:20 would fail this check, since the text has to end in
        // 15:20.
        assertTrue(edit.binding.tvDate.text.toString(), edit.binding.tvDate.text.endsWith("15:20"))
        // Saves the edit screen's state the way the system does before it tears a screen down.
        val state = Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(edit, it) }
        // A new activity is built from the same intent and given the saved bundle, so both inputs
        // reach the restored screen.
        val restored = Robolectric.buildActivity(HeartRateEditActivity::class.java, edit.intent).setup(state).get().also { AppDriver.idle(1000) }
        assertEquals(edit.getString(R.string.App_Edite), restored.binding.toolbar.title.toString())
        assertTrue(restored.binding.tvDate.text.toString(), restored.binding.tvDate.text.endsWith("15:20"))
    }
}
