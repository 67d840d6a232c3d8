/*
 * Tests the rules behind the sleep jobs without UI, calling controllers, DAOs, the recording
 * service and repositories directly, with the local server started where a repository fetches from
 * it. Each case arranges state in CacheControl, MMKV, the Room database or files, calls one rule,
 * and checks the results through the same stores.
 */
package com.health.bloodsugar.sleep

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundItem
import com.health.bloodsugar.record.SleepRecordService
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity.Companion.nextTriggerTime
import com.health.bloodsugar.ui.sleep.article.SleepArticlesRepository
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorController
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

/** The rules under the sleep jobs: when a night is over, which nights are kept, when alarms ring, which clips stay,
 *  in which order sleep articles come. */
@RunWith(RobolectricTestRunner::class)
class SleepRulesTest {
    @Before
    fun fresh() = SleepSteps.fresh()

    /**
     * A getter rather than a stored value, so each use asks SQLDatabase for its current database
     * after the fresh() reset.
     */
    private val db get() = SQLDatabase.getDatabase()

    @Test
    fun monitoringEndsOnTheWakeUpAlarmsDay() {
        val now = System.currentTimeMillis()
        // The test is skipped at exactly midnight. At any other time, an alarm at 00:00 lies
        // strictly before now.
        assumeTrue(DateUtils.getTimeOnEpochDay(now) > 0)
        val (time, week) = CacheControl.sleepWakeupAlarmTime to CacheControl.sleepWakeupAlarmWeek
        CacheControl.sleepWakeupAlarmTime = DateUtils.getTimeFromHourMinute(0, 0)
        CacheControl.sleepWakeupAlarmWeek = (1..7).toList()
        CacheControl.sleepMonitorStartTime = now
        // With the running flag still unset, monitoring is inactive whatever the times are.
        assertFalse(SleepMonitorController.isSleepMonitorActive())
        CacheControl.sleepMonitorRunning = true
        assertTrue("started after today's alarm", SleepMonitorController.isSleepMonitorActive())
        // A start one day earlier puts today's 00:00 alarm after the start, so the night counts as
        // over.
        CacheControl.sleepMonitorStartTime = now - 86_400_000L
        assertFalse("yesterday's night is over at the alarm", SleepMonitorController.isSleepMonitorActive())
        // Dropping today from the alarm days leaves yesterday's monitoring active, because no
        // alarm ends it today.
        CacheControl.sleepWakeupAlarmWeek = (1..7).filter { it != Calendar.getInstance()[Calendar.DAY_OF_WEEK] }
        assertTrue("no alarm today", SleepMonitorController.isSleepMonitorActive())
        // The saved alarm settings are restored for the tests that run after this one.
        CacheControl.sleepWakeupAlarmTime = time
        CacheControl.sleepWakeupAlarmWeek = week
    }

    @Test
    fun nightEndKeepsLongNightsWithEventsAndSavedShortOnes() = runBlocking {
        val dao = db.sleepDao
        val now = System.currentTimeMillis()
        // Inserts an open night (endTime 0, isEmptyEvent true) and returns its id. Its events go
        // one minute apart, one per confidence given.
        fun night(start: Long, events: List<Int> = emptyList()) = runBlocking {
            dao.insetSleepEntityWithLimit(SleepEntity(startTime = start, endTime = 0, isEmptyEvent = true)).first().also { id ->
                dao.insertOrUpdateSleepClassifyEvent(*events.mapIndexed { i, c ->
                    SleepClassifyEventEntity(sleepId = id, timestamp = start + i * 60_000L, confidence = c, motion = 1, light = 1)
                }.toTypedArray())
            }
        }
        // A 10-minute night ended with both flags false is deleted together with its events.
        val short = night(now - 600_000L, listOf(90))
        dao.deleteOrUpdateSleepEntity(short, now, false, false)
        assertNull(dao.query(short))
        assertEquals(0, dao.querySleepClassifyEvent(short).size)
        // A two-hour night with no events is deleted even with the third argument true.
        val noEvents = night(now - 7_200_000L)
        dao.deleteOrUpdateSleepEntity(noEvents, now, true, false)
        assertNull(dao.query(noEvents))
        // A two-hour night with confidences 60 and 81 is kept and closed at now.
        val long = night(now - 7_200_000L, listOf(60, 81))
        dao.deleteOrUpdateSleepEntity(long, now, true, false)
        val kept = dao.query(long)!!
        assertTrue(kept.endTime == now && !kept.isEmptyEvent && !kept.isShort)
        // The stored score of 70 equals 141 / 2 in integer division, 141 being the sum of the two
        // confidences.
        assertEquals(70, MMKVUtils.getInt("sleep_last_sleep_score", false))
        assertTrue(CacheControl.sleepReportRed)
        val saved = night(now - 600_000L)
        // With the fourth argument true, a 10-minute night without events is kept as a short
        // night.
        dao.deleteOrUpdateSleepEntity(saved, now, false, true)
        assertTrue(dao.query(saved)!!.run { isShort && endTime == now })
    }

    @Test
    fun alarmRingsAtTheNextTimeOnAChosenDay() {
        // 1 January 2025 is a Wednesday. Seconds and milliseconds are cleared so that the
        // timestamps compare exactly.
        val wednesday10 = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 1, 10, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, day, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val t22 = DateUtils.getTimeFromHourMinute(22, 0)
        val t8 = DateUtils.getTimeFromHourMinute(8, 0)
        // An empty day list allows any day. 22:00 is still ahead at 10:00, so the alarm rings that
        // same evening.
        assertEquals(at(1, 22), nextTriggerTime(t22, emptyList(), wednesday10))
        // 08:00 has already passed at 10:00, so the alarm moves to the next morning.
        assertEquals(at(2, 8), nextTriggerTime(t8, emptyList(), wednesday10))
        // With only Monday allowed, the next ring is Monday the 6th at 08:00.
        assertEquals(at(6, 8), nextTriggerTime(t8, listOf(Calendar.MONDAY), wednesday10))
        // Starting at exactly 22:00 on the only allowed day skips to the following Wednesday, so a
        // trigger equal to the start time does not count.
        assertEquals(at(8, 22), nextTriggerTime(t22, listOf(Calendar.WEDNESDAY), at(1, 22)))
    }

    @Test
    fun aNightKeepsItsTenLoudestClipsOfEachKind() = runBlocking(Dispatchers.IO) {
        val sounds = db.sleepSoundDao
        // The service is built but not created, because savePartFile only needs an instance.
        val service = Robolectric.buildService(SleepRecordService::class.java).get()
        val sound = SleepSoundEntity(sleepId = 1, startTime = 0)
        sound.id = sounds.insertSleepSound(arrayOf(sound)).first()
        fun clip(name: String) = File(SleepSteps.app.filesDir, name).apply { writeBytes(ByteArray(10)) }
        // Ten snoring clips are already kept, with scores from 0.50 up to 0.86 in steps of 0.04.
        // c0 is the weakest.
        val old = (0 until 10).map { i ->
            clip("c$i").also {
                sounds.insertSleepSoundFile(arrayOf(SleepSoundFileEntity(soundId = sound.id!!, filePath = it.path,
                    createTime = i.toLong(), snoreScore = 0.5f + i * 0.04f, snoreType = 1, delStatus = 1)))
            }
        }
        val weak = clip("weak")
        // At 0.4, weaker than all ten kept clips, the new clip is refused: its file is deleted and
        // no row is written.
        SleepRecordService.savePartFile(service, sound, weak, 100, "snoring", 0.4f, false)
        assertFalse(weak.exists())
        assertNull(sounds.querySleepSoundFileByPath(weak.path))
        val strong = clip("strong")
        // At 0.99 the clip enters first, and the count stays at 10 because the weakest clip, c0 at
        // 0.50, is removed.
        SleepRecordService.savePartFile(service, sound, strong, 101, "snoring", 0.99f, false)
        val kept = sounds.querySleepSoundFileBySnoreScore(sound.id!!, 1)
        assertEquals(10, kept.size)
        assertEquals(strong.path, kept.first().filePath)
        // The evicted clip loses both its file and its row.
        assertFalse(old[0].exists() || kept.any { it.filePath == old[0].path })
    }

    @Test
    fun aSceneThatLeavesTheConfigTakesItsSoundsAlongAndTheRestStay() = runBlocking(Dispatchers.IO) {
        AppDriver.startServer()
        // Runs a full material sync and returns the ids of the scenes the config holds.
        fun sync() = runBlocking { SleepConfigRepository.loadAllSleepMaterialWithDownloadFile(false)!!.second.map { it.id } }
        assertEquals(listOf(1, 2), sync())
        // An earlier config also had scene 3, whose sound was downloaded with it.
        val noise = BreatheSoundCacheUtil.getFolderPath("noise")
        // A file in the noise folder stands for the downloaded sound of a scene the server no
        // longer lists.
        val gone = File(noise, "scene_gone.wav").apply { writeBytes(ByteArray(10)) }
        db.sleepMaterialDao.insertEntity(SleepMaterialEntity(id = 3, videoUrl = "", coverUrl = "", name = "Gone", payStatus = 0,
            uploadTime = 1, musicType = 2, musicId = 0, soundList = listOf(SleepSoundItem(93, 60, 0, "http://127.0.0.1/files/scene_gone.wav")),
            lang = LanguageUtils.getLanguageCode(), sequence = 3))
        assertEquals(listOf(1, 2), sync())
        // The second sync drops scene 3 and deletes its sound, while scene_rain.wav, which belongs
        // to a listed scene, stays.
        assertFalse(gone.exists())
        assertTrue(File(noise, "scene_rain.wav").exists())
    }

    @Test
    fun articlesComeUnreadFirstAndStartOverOnceAllAreRead() = runBlocking {
        AppDriver.startServer()
        // Article 1 is marked read, so article 2 comes first.
        SleepArticlesRepository.setReadedIds(arrayListOf("1"))
        val (list, unread) = SleepArticlesRepository.getRecommendList(-1, 1)
        assertEquals(listOf(2, 1), list.map { it.id })
        assertEquals(listOf(2), unread.map { it.id })
        // Passing 1 instead of -1 as the first argument leaves article 1 out of the list.
        assertEquals(listOf(2), SleepArticlesRepository.getRecommendList(1, 1).first.map { it.id })
        SleepArticlesRepository.setReadedIds(arrayListOf("1", "2"))
        // Once every article is read, the unread list starts over with all of them in id order.
        assertEquals(listOf(1, 2), SleepArticlesRepository.getRecommendList(-1, 1).second.map { it.id })
    }
}
