package com.health.bloodsugar.audio

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.SleepTimerEvent
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.MusicPlayerService
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.business.meditation.ui.MeditationDetailsActivity
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicHistoryFragment
import com.health.bloodsugar.business.meditation.MeditationRepository.MeditationCategory
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.ui.dialog.RewardNoAdDialog
import com.mitavio.sdk.AdManager
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerBottomDialog
import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.bloodsugar.player.multiple.MultiplePlayerService
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Relaxing audio as the sleep hub opens it: lists, the player with its timer, the mixer, locks. */
@RunWith(RobolectricTestRunner::class)
// The players' timers and the click debounce read System.currentTimeMillis(): instrumented, it follows the test clock.
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.player", "com.health.bloodsugar.ui.sleep", "app.ui.click"])
class RelaxingAudioTest {
    companion object {
        /** Before the app starts, so that its API client points at the stand-in backend. */
        @JvmStatic @BeforeClass fun server() = AppDriver.startServer()

        /** The shown text view with [text] under [root] (an activity's or a dialog's window). */
        fun text(root: View, text: String): View {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return find(root) ?: error("No $text")
        }

        fun text(activity: Activity, text: String) = text(activity.window.decorView, text)

        /** The row of a list under [root] that shows [text]. */
        fun row(root: View, text: String): View {
            var v = text(root, text)
            while (v.parent !is RecyclerView) v = v.parent as View
            return v
        }

        fun row(activity: Activity, text: String) = row(activity.window.decorView, text)

        /** The view [id] in the last dialog of type [T] that [activity] shows. */
        inline fun <reified T : DialogFragment> dialogView(activity: Activity, id: Int): View =
            (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().last().dialog!!.findViewById<View>(id)!!

        fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

        /** Lets [minutes] of app time pass at once. */
        fun minutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

        /** Runs the service that the player started last and tells whether it posted its media notification. */
        fun playsMedia(service: Class<out Service>): Boolean {
            val app = RuntimeEnvironment.getApplication()
            val started = shadowOf(app).nextStartedService
            assertEquals(service.name, started.component!!.className)
            Robolectric.buildService(service, started).create().startCommand(0, 1)
            AppDriver.idle(1500)
            return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty()
        }

        /** The relaxing-audio page opened on [category]. */
        fun page(category: MusicMainCategory): Activity {
            val intent = Intent(RuntimeEnvironment.getApplication(), MusicMainActivity::class.java)
            return AppDriver.start(intent.putExtra("key_location_page", MusicPageLocation(category, "Home"))).also { AppDriver.idle(1500) }
        }

        /** The sleep hub, opened from the main screen's moon tab. */
        fun sleepHub(): Activity {
            val main = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            return AppDriver.tap(main, R.id.fl_home_sleep_tab, 1000)
        }
    }

    @Before
    fun media() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // Frames (endless animations of the playing marks) wait for the test clock instead of moving it.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        MusicPlayerManager.stop()
        MultiplePlayersManager.stop()
        CacheControl.musicTimerType = "CANCEL"
        CacheControl.noiseTimerType = "CANCEL"
    }

    @Test
    fun trackFromSleepHubPlaysAndStopsOnItsTimer() {
        val list = AppDriver.tap(sleepHub(), R.id.cl_music, 1000)
        assertTrue(list is MusicMainActivity)
        row(list, "Soft Rain").performClick()
        val player = AppDriver.follow(list, 1000)
        assertTrue(player is MusicPlayerActivity)
        assertTrue(MusicPlayerManager.isPlaying())
        assertEquals("101", MusicPlayerManager.getCurrentMusic()!!.musicId)
        // The player shows the track's title.
        assertEquals("Soft Rain", (AppDriver.shown(player.findViewById(R.id.tvTitle)!!) as TextView).text.toString())

        assertTrue(playsMedia(MusicPlayerService::class.java))

        // The playlist sheet lists the album; its ad-locked track asks for the rewarded ad instead of playing.
        click(player, R.id.ivList)
        AppDriver.idle(300)
        row(dialogView<MusicPlaylistBottomDialog>(player, R.id.rv), "Ocean Waves").performClick()
        AppDriver.idle(300)
        assertTrue((player as FragmentActivity).supportFragmentManager.fragments.any { it is AdUnlockDialog })
        assertEquals("101", MusicPlayerManager.getCurrentMusic()!!.musicId)

        // A timer chosen 20 minutes into the track counts its 15 minutes from the choice.
        minutes(20)
        click(player, R.id.tv_time_pause)
        AppDriver.idle(300)
        dialogView<MusicTimerBottomDialog>(player, R.id.ll_15).performClick()
        AppDriver.idle(300)
        assertEquals("MIN15", CacheControl.musicTimerType)

        // The timer checks once a minute; a SleepTimerEvent runs that check now.
        minutes(14)
        postEvent(SleepTimerEvent())
        AppDriver.idle(500)
        assertTrue(MusicPlayerManager.isPlaying())
        minutes(1)
        postEvent(SleepTimerEvent())
        AppDriver.idle(500)
        assertFalse(MusicPlayerManager.isPlaying())
    }

    @Test
    fun mixFromSleepHubPlaysItsNoisesAndStopsOnItsTimer() {
        val list = AppDriver.tap(sleepHub(), R.id.cl_noise, 1000)
        row(list, "Rainy Night").performClick()
        AppDriver.idle(2000)
        assertEquals(2, MultiplePlayersManager.playerCount)
        assertEquals("Rain,Forest", MultiplePlayersManager.getPlayingNames())
        assertTrue(MultiplePlayersManager.isPlaying())
        assertTrue(playsMedia(MultiplePlayerService::class.java))

        click(list, R.id.viewControlTop)
        AppDriver.idle(300)
        dialogView<WhiteNoiseDialog>(list, R.id.lly_time).performClick()
        AppDriver.idle(300)
        dialogView<MusicTimerBottomDialog>(list, R.id.ll_15).performClick()
        AppDriver.idle(300)
        assertEquals("MIN15", CacheControl.noiseTimerType)
        minutes(14)
        Thread.sleep(1200) // the timer checks every second of real time
        AppDriver.idle(300)
        assertEquals(2, MultiplePlayersManager.playerCount)
        minutes(1)
        Thread.sleep(1200)
        AppDriver.idle(300)
        assertEquals(0, MultiplePlayersManager.playerCount)
        assertFalse(MultiplePlayersManager.isPlaying())
    }

    @Test
    fun whiteNoisesTappedInTurnMarkTheirOwnRows() {
        val noises = page(MusicMainCategory.WHITE_NOISE)
        row(noises, "Forest").performClick()
        AppDriver.idle(2000)
        row(noises, "Rain").performClick()
        AppDriver.idle(2000)
        assertEquals("Forest,Rain", MultiplePlayersManager.getPlayingNames())
        val rows = noises.findViewById<RecyclerView>(R.id.rvAll)!!
        val names = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString() }
        assertEquals(listOf("Rain", "Forest", "Fire", "Fan"), names)
    }

    @Test
    fun lockedTracksStayLockedWithoutRewardOrVip() {
        val app = RuntimeEnvironment.getApplication()
        val list = page(MusicMainCategory.AIDS_MUSIC)
        row(list, "Ocean Waves").performClick()
        AppDriver.idle(300)
        // The rewarded ad that the dialog loaded is gone (the SDK drops what it holds): there is none to show.
        AdManager.clearAll()
        dialogView<AdUnlockDialog>(list, R.id.llyRewardAd).performClick()
        AppDriver.idle(300)
        // The rewarded ad has no fill: the offer to subscribe instead is closed.
        dialogView<RewardNoAdDialog>(list, R.id.ivAdClose).performClick()
        AppDriver.idle(300)
        assertFalse(MusicPlayerManager.isPlaying())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        row(list, "Evening Strings").performClick()
        AppDriver.idle(300)
        assertFalse(MusicPlayerManager.isPlaying())
        assertEquals(SubscribeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun storyAndMeditationPlayFromTheirPagesAndLandInMyMusic() {
        val story = page(MusicMainCategory.STORY)
        row(story, "The Quiet Lighthouse").performClick()
        val details = AppDriver.follow(story, 1000)
        assertTrue(details is StoryDetailsActivity)
        row(details, "1.Chapter 1: Evening").performClick()
        val player = AppDriver.follow(details, 1000)
        assertTrue(MusicPlayerManager.isPlaying())
        assertEquals("Chapter 1: Evening", MusicPlayerManager.getCurrentMusic()!!.title)
        // A story's chapter shows under the story's title.
        assertEquals("The Quiet Lighthouse", player.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        click(player, R.id.ivCollect)
        AppDriver.idle(300)

        val meditation = page(MusicMainCategory.MEDITATION)
        text(meditation, "Body Scan").performClick()
        val parts = AppDriver.follow(meditation, 1000)
        assertTrue(parts is MeditationDetailsActivity)
        row(parts, "1.Part 1").performClick()
        AppDriver.follow(parts, 1000)
        assertTrue(MusicPlayerManager.isPlaying())
        assertEquals(MusicCategory.MEDITATION.id.toString(), MusicPlayerManager.getPlayingAlbum()!!.albumId)

        // The collected story is in the favourites grid; the history has the meditation, then the story, first.
        val mine = page(MusicMainCategory.MY_MUSIC) as FragmentActivity
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        text(all(mine.supportFragmentManager).filterIsInstance<MyMusicCollectFragment>().single().requireView(), "The Quiet Lighthouse")
        assertEquals(listOf(2, 3), MyMusicRepository.getMyMusicHistoryList().take(2).map { it.type })
    }

    /** One meditation heard under both meditation categories has a history entry for each; deleting the first leaves the other. */
    @Test
    fun deletedHistoryEntryLeavesTheSameTrackUnderAnotherCategory() {
        val now = System.currentTimeMillis()
        MyMusicRepository.saveMyMusicHistoryList(arrayListOf(
            MyMusicRepository.MyMusicHistory(1, "", emptyList(), now, 2, MusicCategory.MEDITATION, MeditationCategory.GUIDE_MEDITATION),
            MyMusicRepository.MyMusicHistory(1, "", emptyList(), now - 1, 2, MusicCategory.MEDITATION, MeditationCategory.SLEEP_MEDITATION)))
        val mine = page(MusicMainCategory.MY_MUSIC) as FragmentActivity
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val list = all(mine.supportFragmentManager).filterIsInstance<MyMusicHistoryFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_my_music)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete)!!.performClick()
        AppDriver.idle(300)
        dialogView<CommonTipsDialog>(mine, R.id.tv_get).performClick()
        AppDriver.idle(300)
        assertEquals(listOf(MeditationCategory.SLEEP_MEDITATION), MyMusicRepository.getMyMusicHistoryList().map { it.meditationCategory })
    }
}
