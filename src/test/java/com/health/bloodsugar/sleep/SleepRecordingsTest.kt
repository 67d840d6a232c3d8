/*
 * Seeds a night with recorded sound in the database and walks the screens that show, play, label
 * and report those clips. SleepSteps.seedNight returns a night id, and seedSnore adds a snore clip
 * file under that id. Tests then go from the hub's report page to the recordings list, or start a
 * screen directly with the extras it reads. A clip that must play is first registered with
 * ShadowMediaPlayer. Requests sent to the local server are checked afterwards through
 * SleepSteps.uploads(), and popup menus are reached through the application's latest popup window.
 */
package com.health.bloodsugar.sleep

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton
import com.health.bloodsugar.ui.main.report.view.SleepRecordAssemblyView
import com.health.bloodsugar.ui.record.activity.SleepMyRecordActivity
import com.health.bloodsugar.ui.sleep.alarm.SleepRecordingPushActivity
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.ui.record.activity.SleepSoundActivity
import com.health.bloodsugar.ui.sleep.snore.activity.SnoreSingleSoundFeedbackActivity
import com.health.bloodsugar.ui.sleep.snore.widget.SleepSingleFeedbackAssemblyView
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SleepRecordingsTest {
    @Before
    fun fresh() = SleepSteps.fresh()

    /** Report → all recordings: play the snore, favourite it, export stays locked, send feedback; my recordings stay locked.
     *  The feedback reports the sound kind picked on its page. */
    @Test
    fun snoreClipPlaysIsKeptAndReported() {
        shadowOf(SleepSteps.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val clip = SleepSteps.seedSnore(SleepSteps.seedNight())
        // Registers the clip as 1000 ms long with no preparation delay, so the shadow player can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SleepSteps.app, Uri.fromFile(clip)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val report = AppDriver.tap(SleepSteps.hub(), R.id.fl_report)
        // ViewPager2's child 0 is its inner RecyclerView, whose first child is the first day's
        // page.
        val day = (report.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        day.findViewById<View>(R.id.tvMore)!!.performClick()
        val sounds = SleepSteps.next(1500)
        assertTrue(sounds is SleepSoundActivity)
        val list = sounds.findViewById<RecyclerView>(R.id.rvRecord)!!
        SleepSteps.row(list, 0).findViewById<View>(R.id.ivPlay)!!.performClick()
        AppDriver.idle(300)
        // Playback runs through the shared AudioPlayManager instance.
        assertTrue(AudioPlayManager.getInstance().mediaPlayer!!.isPlaying)

        // Opens row 0's more menu and taps the popup item with this id. Only one clip is seeded,
        // so row 0 is that clip.
        fun menu(id: Int) {
            SleepSteps.row(list, 0).findViewById<View>(R.id.ivMore)!!.performClick()
            AppDriver.idle(300)
            shadowOf(SleepSteps.app).latestPopupWindow!!.contentView.findViewById<View>(id)!!.performClick()
            AppDriver.idle(800)
        }
        // Queries again on each call. single() fails if a menu action added or removed a file row.
        val files = { runBlocking { SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileAll().single() } }
        menu(R.id.llyCollect)
        assertTrue(files().isCollect)
        menu(R.id.llyExport)
        // Export is VIP-locked, so the lookup expects the unlock dialog instead of an export.
        SleepSteps.dialog<CommonVipUnlockDialog>(sounds)
        menu(R.id.llyFeedback)
        val feedback = SleepSteps.next(1000)
        assertTrue(feedback is SnoreSingleSoundFeedbackActivity)
        val kinds = feedback.findViewById<SleepSingleFeedbackAssemblyView>(R.id.feedbackView)!!
        // The kinds load asynchronously, so rows are tapped only once the list has data.
        assertTrue(AppDriver.waitFor { kinds.rvAdatper.data.isNotEmpty() })
        // Picks the kind with type 2, the type the upload check below looks for.
        SleepSteps.row(kinds.getChildAt(0) as RecyclerView, kinds.rvAdatper.data.indexOfFirst { it.type == 2 }).performClick()
        SleepSteps.tapOn(feedback, R.id.tvSend)
        AppDriver.idle(2000)
        assertTrue(feedback.isFinishing && files().isUpload)
        // The upload carries the picked type 2 next to org_type 1, and the clip's file name.
        assertTrue(SleepSteps.uploads().contains("\"type\":2,\"org_type\":1"))
        assertTrue(SleepSteps.uploads().contains("\"name\":\"${clip.name}\""))

        sounds.findViewById<View>(R.id.includeRightTop)!!.findViewById<View>(R.id.ivRecord)!!.performClick()
        val mine = SleepSteps.next(1000)
        assertTrue(mine is SleepMyRecordActivity)
        // clVip is visible, meaning my recordings is still locked.
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.clVip)!!.visibility)
    }

    /** All recordings, from the snoring label to the talking one: the row draws the talking clip's own waveform, not the snore's it drew before. */
    @Test
    fun labelSwitchDrawsTheClipsOwnWaveform() {
        shadowOf(SleepSteps.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val snore = SleepSteps.seedSnore(SleepSteps.seedNight())
        runBlocking {
            val dao = SQLDatabase.getDatabase().sleepSoundDao
            val file = dao.querySleepSoundFileAll().single()
            // Holds the same bytes as the snore, so only the database rows tell the two clips
            // apart.
            val talk = File(snore.parentFile, "talk.wav").apply { writeBytes(snore.readBytes()) }
            // id = null lets the insert assign a new row id. Kind 2 is the one the talking label
            // selects below.
            val id = dao.insertSleepSoundFile(arrayOf(file.copy(id = null, filePath = talk.path, originSnoreType = 2, snoreType = 2))).first()
            // Copies the snore's volume rows onto the new file, so it has waveform data of its
            // own.
            dao.insertSleepSoundVolume(dao.querySleepSoundVolume(file.id!!).map { it.copy(id = null, soundFileId = id) }.toTypedArray())
        }
        val report = AppDriver.tap(SleepSteps.hub(), R.id.fl_report)
        (report.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(R.id.tvMore)!!.performClick()
        val sounds = SleepSteps.next(1500)
        val records = sounds.findViewById<SleepRecordAssemblyView>(R.id.sleepRecordView)!!
        val shot = File("target/sleep/sounds.png")
        // Looks the row up again on each call, because the label switch rebinds the list. It saves
        // a screenshot before returning the waveform.
        val wave = { SleepSteps.row(records.findViewById(R.id.rvRecord)!!, 0).findViewById<PlayVoiceButton>(R.id.playVoice)!!.also { AppDriver.screenshot(sounds, shot) }.waveform }
        val snoreWave = wave()
        // Before the switch, row 0 plays the snore.
        assertEquals(snore.name, records.rvAdatper.data[0].recordPlayBean!!.uri.lastPathSegment)
        SleepSteps.row(records.findViewById(R.id.rvLabel)!!, records.labels.indexOfFirst { it.type == 2 }).findViewById<View>(R.id.clLabel)!!.performClick()
        AppDriver.idle(500)
        assertEquals("talk.wav", records.rvAdatper.data[0].recordPlayBean!!.uri.lastPathSegment)
        // !== compares identity: the talking row must hold a different waveform object from the
        // one drawn for the snore.
        assertTrue(snoreWave != null && wave() !== snoreWave)
    }

    /** The same clip on two nights: the second feedback goes through too, on the copy the backend already holds. */
    @Test
    fun clipTheServerAlreadyHoldsIsReported() {
        // Two nights, one now and one 86_400_000 ms (one day) earlier, each seeded with the same
        // clip.
        val nights = listOf(SleepSteps.seedNight(), SleepSteps.seedNight(System.currentTimeMillis() - 86_400_000L))
        nights.forEach { SleepSteps.seedSnore(it) }
        // The server starts after seeding, so both clips already exist.
        AppDriver.startServer()
        val sent = nights.map { night ->
            val file = runBlocking { SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileWithSleepId(night)!!.single() }
            val feedback = AppDriver.start(Intent(SleepSteps.app, SnoreSingleSoundFeedbackActivity::class.java)
                .putExtra("intent_key_sleep_id", night).putExtra("intent_key_sleep_file_duration", 1000).putExtra("intent_key_sleep_file", file))
            SleepSteps.tapOn(feedback, R.id.tvSend)
            AppDriver.idle(2000)
            // Each night's result is whether its feedback screen finished after sending.
            feedback.isFinishing
        }
        assertEquals(listOf(true, true), sent)
    }

    /** The lock-screen page of the recordings push lists last night's sound kinds; its header opens the app on them. */
    @Test
    fun recordingPushListsTheNightsSounds() {
        SleepSteps.seedSnore(SleepSteps.seedNight())
        AppDriver.startServer()
        val push = AppDriver.start(Intent(SleepSteps.app, SleepRecordingPushActivity::class.java))
        // Gives the page time to load its list.
        AppDriver.idle(1500)
        // The single seeded snore clip gives the count shown in the label.
        assertEquals("Snoring(1)", SleepSteps.text(SleepSteps.row(push.findViewById<RecyclerView>(R.id.rv_record)!!, 0), R.id.tvLabel))
        SleepSteps.tapOn(push, R.id.rl_header)
        val open = shadowOf(SleepSteps.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        // The splash intent carries the push type, so the app can open on the recordings.
        assertTrue(open.getStringExtra("key_push_type")!!.contains("SLEEP_RECORDING"))
    }
}
