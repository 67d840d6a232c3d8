package com.health.bloodsugar.track1

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.HeartRateEditActivity
import com.health.bloodsugar.ui.rate.HeartRateHowActivity
import com.health.bloodsugar.ui.rate.HeartRateResultActivity
import com.health.bloodsugar.ui.rate.HeartRateTrackerActivity
import com.health.bloodsugar.ui.rate.analyzer.RateAnalyzer
import com.health.bloodsugar.ui.rate.record.RecordRateHistoryActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.math.sin

/** The analyzer's clock is Robolectric's, so that camera frames come at 30 per second of app time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.ui.rate.analyzer"])
class HeartRateTest {

    /** Feeds NV21 frames of a fingertip (reddish, brightness pulsing at [bpm]) until the screen moves on. */
    private fun measure(activity: HeartRateActivity<*>, bpm: Int, brightness: Int = 90): HeartRateActivity<*> {
        val camera = RateAnalyzer::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(activity.analyzer) as Camera
        val frame = ByteArray(640 * 480 * 3 / 2)
        for (i in 0 until 2400) {
            frame.fill((brightness + 20 * sin(2 * Math.PI * i * bpm / 60 / 30)).toInt().toByte(), 0, 640 * 480)
            frame.fill(64, 640 * 480, frame.size)
            shadowOf(camera).invokePreviewCallback(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33))
            if (activity.isFinishing) break
        }
        return activity
    }

    /** Home heart-rate card → guide → camera measuring → edit → result; the home card then shows the rate. */
    @Test
    fun measureFromHome() {
        val controller = Track1.main()
        MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", true, false)
        shadowOf(Track1.app).grantPermissions(Manifest.permission.CAMERA)
        val how = AppDriver.tap(controller.get(), R.id.layout_heart_rate) as HeartRateHowActivity
        val measuring = AppDriver.tap(how, R.id.tv_got) as HeartRateActivity<*>
        val edit = AppDriver.follow(measure(measuring, 72), 500) as HeartRateEditActivity
        assertTrue(AppDriver.texts(edit).toString(), "72BPM" in AppDriver.texts(edit))
        val result = AppDriver.tap(edit, R.id.tv_save) as HeartRateResultActivity
        assertEquals(72, Track1.db { heartRateDao.queryLast() }!!.bpm)
        assertTrue(AppDriver.texts(result).containsAll(listOf("72", "Normal")))
        result.finish()
        val home = Track1.back(controller)
        assertEquals("72", home.findViewById<android.widget.TextView>(R.id.tv_rate)!!.text.toString())
        assertTrue("72" in AppDriver.texts(Track1.open(RecordRateHistoryActivity::class.java)))
        assertTrue("72" in AppDriver.texts(Track1.open(HeartRateTrackerActivity::class.java)))
    }
}
