/*
 * Runs the sleep monitor under Robolectric, from the sleep hub to the stored night, and checks
 * what lands in the database. SleepSteps resets state before each test, opens screens, answers
 * permission asks and taps views; AppDriver.idle lets queued work run. snore() installs a
 * ShadowAudioRecord source that feeds the microphone. The recording service is created by hand
 * from the intent the monitor started. After the end is saved, the night, its classify events, its
 * sound file and its tags are read back through SQLDatabase's DAOs, using the id held in
 * CacheControl.sleepCurrentEntityId.
 */
package com.health.bloodsugar.sleep

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.SleepClassifyEvent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.record.SleepRecordService
import com.health.bloodsugar.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepPermissionGuideActivity
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog
import com.health.bloodsugar.ui.sleep.monitor.SleepReceiver
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepMonitorShortQuitDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SleepMonitorTest {
    @Before
    fun fresh() = SleepSteps.fresh()

    /** A 100 Hz hum at a third of full scale: loud and low, what the classifier takes for snoring. */
    private fun snore() = ShadowAudioRecord.setSourceProvider {
        object : ShadowAudioRecord.AudioRecordSource {
            /**
             * Counts the samples already produced. It carries the sine's phase across reads, so
             * the tone has no jump between buffers.
             */
            var done = 0
            override fun readInShortArray(a: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
                // Paces reads at about one buffer every 20 ms.
                Thread.sleep(20)
                // At 16000 samples per second, one 100 Hz cycle spans 160 samples. An amplitude of
                // 10000 against a short's peak of 32767 gives the third of full scale. For
                // example, sample 40 is 10000 * sin(2π·100·40/16000) = 10000 * sin(π/2) = 10000.
                for (i in 0 until size) a[off + i] = (10000 * sin(2 * Math.PI * 100 * (done + i) / 16000.0)).toInt().toShort()
                done += size
                // Always reports the whole request as filled.
                return size
            }
        }
    }

    /** Hub "sleep" → alarm hint → activity-recognition ask → monitor → tips → microphone ask → the recording and
     *  Activity Recognition's sleep events of the night → end, kept as a short sleep. */
    @Test
    fun nightIsMonitoredRecordedAndKept() {
        // Installed first, so the recording that starts later reads this tone.
        snore()
        val hub = SleepSteps.hub()
        SleepSteps.askToSleep(hub)
        // true grants the asks, so the hub goes on to the monitor rather than the guide.
        SleepSteps.answer(hub, true)
        val monitor = SleepSteps.next()
        assertTrue(monitor is SleepMonitorActivity)
        SleepSteps.tapOn(monitor, R.id.btn_start)
        SleepSteps.answer(monitor, true)
        assertTrue(CacheControl.sleepMonitorRunning)
        // A positive id means the night row was created when monitoring started. Every check at
        // the end reads by this id.
        val sleepId = CacheControl.sleepCurrentEntityId
        assertTrue(sleepId > 0)
        assertEquals(View.VISIBLE, monitor.findViewById<View>(R.id.tvEndSleep)!!.visibility)

        // Robolectric only queues started services, so the monitor's intent is taken here and the
        // service is created and started by hand.
        val service = shadowOf(SleepSteps.app).nextStartedService
        Robolectric.buildService(SleepRecordService::class.java, service).create().startCommand(0, 1)
        val start = System.currentTimeMillis() / 1000
        // Builds six events one minute apart from now, with the second argument rising 30, 40, up
        // to 80. The count of six is checked against the database at the end.
        val events = ArrayList((1..6).map {
            SafeParcelableSerializer.serializeToBytes(SleepClassifyEvent((start + it * 60).toInt(), 20 + it * 10, 1, 1, 0, 0, 0, false, 0))
        })
        SleepSteps.app.sendBroadcast(Intent(SleepSteps.app, SleepReceiver::class.java)
            .putExtra("com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT", events))
        // Three seconds of idle give the receiver time to store the events and the recorder time
        // to fill its file.
        AppDriver.idle(3000)

        SleepSteps.tapOn(monitor, R.id.tvEndSleep)
        // Saving from the short-quit dialog keeps the night, marked as short.
        SleepSteps.tapIn<SleepMonitorShortQuitDialog>(monitor, R.id.ll_save)
        AppDriver.idle(2000)
        assertFalse(CacheControl.sleepMonitorRunning)
        assertTrue(monitor.isFinishing)
        val db = SQLDatabase.getDatabase()
        runBlocking {
            val night = db.sleepDao.query(sleepId)!!
            assertTrue(night.isShort && night.endTime > night.startTime)
            // All six broadcast events were kept for this night.
            assertEquals(6, db.sleepDao.querySleepClassifyEvent(sleepId).size)
            val sound = db.sleepSoundDao.querySleepSound(sleepId).single()
            val file = db.sleepSoundDao.querySleepSoundFile(sound.id!!).single()
            // snoreType 1 is what the 100 Hz tone is expected to be classified as.
            assertEquals(1, file.snoreType)
            // The stored clip holds more than 16000 bytes.
            assertTrue(File(file.filePath!!).length() > 16000)
        }
    }

    /** Both permissions refused at first: the guide screens lead on; a bedtime tag and a background are chosen, and
     *  the tag is kept with the short sleep. */
    @Test
    fun refusedPermissionsGuideOnAndTagsAreKept() {
        val hub = SleepSteps.hub()
        SleepSteps.askToSleep(hub)
        // false refuses, so the hub leads to the permission guide instead of the monitor.
        SleepSteps.answer(hub, false)
        val guide = SleepSteps.next()
        assertTrue(guide is SleepPermissionGuideActivity)
        SleepSteps.tapOn(guide, R.id.shimmer_open)
        // Granted outside the app, as if in settings. comeBack returns to the guide so that it
        // sees the grant.
        shadowOf(SleepSteps.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        SleepSteps.comeBack(guide)
        val monitor = SleepSteps.next()
        assertTrue(monitor is SleepMonitorActivity && guide.isFinishing)
        SleepSteps.tapOn(monitor, R.id.btn_start)
        // The microphone is refused, so the monitor shows the audio hint.
        SleepSteps.answer(monitor, false)
        val hint = monitor.findViewById<TextView>(R.id.tvAudioPermission)!!
        assertEquals(View.VISIBLE, hint.visibility)
        (hint.text as Spanned).getSpans(0, hint.length(), ClickableSpan::class.java).single().onClick(hint)
        val microphone = SleepSteps.next()
        assertTrue(microphone is PermissionRecordSettingActivity)
        SleepSteps.tapOn(microphone, R.id.tvOpen)
        SleepSteps.answer(microphone, true)
        assertTrue(microphone.isFinishing)
        // The late microphone grant starts the recording service.
        assertEquals(SleepRecordService::class.java.name, shadowOf(SleepSteps.app).nextStartedService.component!!.className)

        SleepSteps.tapOn(monitor, R.id.iv_menu)
        val tags = SleepSteps.dialog<SleepTagBottomDialog>(monitor).requireView()
        // Picks the first tag and confirms it. The menu icon then shows as selected.
        SleepSteps.row(tags.findViewById<RecyclerView>(R.id.rv_list)!!, 0).performClick()
        tags.findViewById<View>(R.id.tv_continue)!!.performClick()
        AppDriver.idle(300)
        assertTrue(monitor.findViewById<View>(R.id.iv_menu)!!.isSelected)
        // The tag text as picked. Choosing a background must leave it unchanged, and saving must
        // store it and then clear it.
        val picked = CacheControl.pendingText
        SleepSteps.tapOn(monitor, R.id.iv_mode)
        val backgrounds = SleepSteps.next()
        // The backgrounds page is usable only after its label stops showing the loading text.
        assertTrue(AppDriver.waitFor { SleepSteps.text(backgrounds.window.decorView, R.id.tvUse) != backgrounds.getString(R.string.App_Loading) })
        // Next moves to the forest scene, which llyUse then applies.
        SleepSteps.tapOn(backgrounds, R.id.ivNext)
        SleepSteps.tapOn(backgrounds, R.id.llyUse)
        assertTrue(backgrounds.isFinishing && CacheControl.pendingTag.endsWith("scene_forest.mp4"))
        assertEquals(picked, CacheControl.pendingText)

        val sleepId = CacheControl.sleepCurrentEntityId
        SleepSteps.tapOn(monitor, R.id.tvEndSleep)
        SleepSteps.tapIn<SleepMonitorShortQuitDialog>(monitor, R.id.ll_save)
        AppDriver.idle(1000)
        // single() requires exactly one unsynced tag record after the save.
        val kept = runBlocking { SQLDatabase.getDatabase().sleepNewTagRecordDao.queryUnSyncData() }.single()
        assertEquals(sleepId, kept.reportId)
        assertEquals(picked, kept.tags)
        assertEquals("", CacheControl.pendingText)
    }

    /** The first loudness of a night, and the one held back from the same second, are both kept when the volumes are saved. */
    @Test
    fun aNightsFirstVolumesAreSaved() {
        // The service writes volumes under this id, without a monitored night.
        CacheControl.sleepCurrentEntityId = 7
        val service = Robolectric.buildService(SleepRecordService::class.java).get()
        // Floors the time to a whole second; for example, 12_345 becomes 12_000. This keeps +500
        // in the same second as the first volume.
        val second = System.currentTimeMillis() / 1000 * 1000
        service.recordVolume(40, second, false)
        service.recordVolume(55, second + 500, false)
        val saved = runBlocking {
            // saveVolumes2Db(true) must write both volumes: the first one and the one held back
            // from the same second.
            service.saveVolumes2Db(true)
            SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolumeBySleepId(7)
        }
        assertEquals(listOf(40, 55), saved.map { it.volume })
    }
}
