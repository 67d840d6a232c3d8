/*
 * Drives one breathing session end to end through the app's screens on Robolectric: the sleep
 * hub's breathe card opens the technique list, a row opens the ready screen, and the ready
 * screen's type and duration dialogs change what BreathRepository holds before the session starts.
 * The screens read state set on the repository before the first tap. The main looper's clock is
 * moved by hand, so the session's countdown and rounds end at a known second. The end screen is
 * checked for the type chosen in the dialog, not the one selected at the start.
 */
package com.health.bloodsugar.audio

import android.os.Looper
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.audio.RelaxingAudioTest.Companion.click
import com.health.bloodsugar.audio.RelaxingAudioTest.Companion.dialogView
import com.health.bloodsugar.audio.RelaxingAudioTest.Companion.row
import com.health.bloodsugar.audio.RelaxingAudioTest.Companion.sleepHub
import com.health.bloodsugar.audio.RelaxingAudioTest.Companion.text
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.BreathRepository.BreatherType
import com.health.bloodsugar.business.breath.ui.BreatheGoActivity
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionActivity
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.bloodsugar.business.breath.ui.BreatheOverActivity
import com.health.bloodsugar.business.breath.ui.BreatheReadyActivity
import com.health.bloodsugar.business.breath.ui.BreatheSettingActivity
import com.health.bloodsugar.business.breath.ui.BreatheTypeSelectDialog
import com.health.bloodsugar.business.breath.ui.TimePickerDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** A breathing session from the sleep hub: technique, length and settings, the session, its end screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.player", "com.health.bloodsugar.ui.sleep", "app.ui.click"])
class BreathingTest {
    companion object {
        /**
         * Starts the backend server once for the whole class, before any test opens an activity.
         */
        @JvmStatic @BeforeClass fun server() = AppDriver.startServer()
    }

    @Test
    fun sessionFromSleepHubRunsToItsEndScreen() {
        // Every media file reports a 1000 ms length and a start at 0 ms, so playback needs no real
        // files.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Frames of the breathing animation wait for the test clock instead of delaying the session's timers.
        ShadowChoreographer.setPaused(true)
        // Balance is selected first, so that the later switch to Box in the type dialog shows up
        // as a change in currentType().
        BreathRepository.selectType(BreatherType.TYPE_BALANCE)
        // Vibration starts on, so one tap on the settings switch must turn it off.
        BreathRepository.vibrationEnabled = true
        val list = AppDriver.tap(sleepHub(), R.id.cl_breathe, 1000)
        assertTrue(list is BreatheIntroductionActivity)
        row(list, "Resonant Breathing").performClick()
        // follow returns the activity that the row's click started, waiting up to 1000 ms.
        val ready = AppDriver.follow(list, 1000)
        assertTrue(ready is BreatheReadyActivity)
        assertEquals("Resonant Breathing", ready.findViewById<android.widget.TextView>(R.id.tv_breathe_name)!!.text)
        // The step sounds arrive from the backend.
        assertTrue(File(com.health.bloodsugar.business.breath.BreatheSoundCacheUtil.getSoundFilePath(2)).length() > 0)

        click(ready, R.id.ll_breathe_type)
        AppDriver.idle(300)
        // The list is found in the last BreatheTypeSelectDialog the ready screen shows, and
        // clicking its Box row changes the repository's type at once.
        row(dialogView<BreatheTypeSelectDialog>(ready, R.id.rv_data), "Box Breathing").performClick()
        AppDriver.idle(300)
        assertEquals(BreatherType.TYPE_BOX, BreathRepository.currentType())

        click(ready, R.id.ll_dur_type)
        AppDriver.idle(300)
        (dialogView<TimePickerDialog>(ready, R.id.wheel_view) as WheelView).setSelectedPosition(1)
        // Position 1 of the wheel, confirmed with OK, is the 4-minute length that tv_dur then
        // shows.
        dialogView<TimePickerDialog>(ready, R.id.tv_ok).performClick()
        AppDriver.idle(300)
        assertEquals("4 min", ready.findViewById<android.widget.TextView>(R.id.tv_dur)!!.text)

        val detail = AppDriver.tap(ready, R.id.iv_ask, 1000)
        assertTrue(detail is BreatheIntroductionDetailActivity)
        // Finishing the detail screen returns to the ready screen, which the next tap starts from.
        detail.finish()
        val settings = AppDriver.tap(ready, R.id.iv_setting, 1000)
        assertTrue(settings is BreatheSettingActivity)
        // The switch writes straight through to BreathRepository.vibrationEnabled, flipping the
        // true set above.
        click(settings, R.id.switch_vibration)
        assertFalse(BreathRepository.vibrationEnabled)
        settings.finish()

        // Start opens the session screen within 100 ms; its countdown and rounds then run only as
        // the main looper's clock is moved.
        val go = AppDriver.tap(ready, R.id.tv_start, 100)
        assertTrue(go is BreatheGoActivity)
        // 3 s to get ready, then 15 rounds of the 16 s box: 4 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 + 239))
        // At 242 s the session is one second short of its 243 s end (3 + 240), so it is still on
        // the session screen.
        assertTrue(AppDriver.follow(go, 100) is BreatheGoActivity)
        // Two more seconds pass the end (244 s), and the session hands over to
        // BreatheOverActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val over = AppDriver.follow(go, 100)
        assertTrue(over is BreatheOverActivity)
        // The end screen receives the technique as the enum's ordinal in the breatherType extra;
        // -1 would mean the extra is missing.
        assertEquals(BreatherType.TYPE_BOX.ordinal, over.intent.getIntExtra("breatherType", -1))
    }
}
