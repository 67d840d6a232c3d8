/*
 * Walks the dream feature from its list screen on a fixed 360x780dp screen under Robolectric, with
 * the local server started before each screen. The free-dream test checks three things after
 * opening the interpretation: the text shown, the id added to DreamRepository.readedDreamIds, and
 * the Room row kept for the current language. The locked-dream test taps an AD row, which stays on
 * the list and shows an unlock dialog. It then watches the rewarded ad, drains every activity the
 * application started and expects exactly one. Finally it taps a VIP row and expects the
 * subscription screen.
 */
package com.health.bloodsugar.content

import android.app.Activity
import android.content.Intent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dream.DreamActivity
import com.health.bloodsugar.ui.dream.DreamDetailActivity
import com.health.bloodsugar.ui.dream.DreamRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class DreamTest {

    /** The dream screen (the dream push's entry) with the dream list. */
    private fun dreams(): Activity {
        // The server is started before the screen, so requests the screen makes while starting
        // find it running.
        AppDriver.startServer()
        // The activity that follow returns is what both tests use as the list.
        return AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), DreamActivity::class.java)))
    }

    /** Job 19: the dream list, a free dream's interpretation, kept for the next time and marked read. */
    @Test
    fun freeDreamOpensItsInterpretation() {
        val list = dreams()
        waitForText(list, "Dreaming of water")
        assertTrue(AppDriver.texts(list).containsAll(listOf("Dreaming of flying", "Dreaming of water", "Dreaming of teeth falling out")))
        val detail = tapInRow(list, "Dreaming of flying", R.id.iv_cover)
        assertTrue(detail is DreamDetailActivity)
        waitForText(detail, "Flying often stands for freedom and a wish to rise above a problem.")
        assertTrue("Flying often stands for freedom and a wish to rise above a problem." in AppDriver.texts(detail))
        // The read set holds string ids, so dream 1 appears as "1", while the database lookup
        // below uses the number 1.
        assertTrue("1" in DreamRepository.readedDreamIds)
        // The query runs inside runBlocking because the test is not a coroutine. The language code
        // is part of the key, so only the current language's row is found.
        val kept = runBlocking { SQLDatabase.getDatabase().dreamDao.queryDreamEntity(1, LanguageUtils.getLanguageCode()) }
        // The !! fails the test if no row was kept for that id and language.
        assertTrue(kept!!.dreamDetail.contains("Dreaming of flying"))
    }

    /** An AD-locked dream opens after the rewarded ad; a VIP-locked one asks for the subscription. */
    @Test
    fun lockedDreamsOpenAfterTheAdOrAskForTheSubscription() {
        val list = dreams()
        // A locked row does not navigate, so tapInRow returns the list itself and the unlock
        // dialog is found among its fragments.
        assertEquals(list, tapInRow(list, "Dreaming of water", R.id.iv_cover))
        // single() fails if the tap showed no unlock dialog, or more than one.
        val unlock = (list as DreamActivity).supportFragmentManager.fragments.filterIsInstance<AdUnlockDialog>().single()
        unlock.binding!!.rewardAdLayout.performClick()
        watchRewardedAd(list)
        AppDriver.idle()
        // generateSequence keeps reading nextStartedActivity until it returns null, which drains
        // the application's queue of started intents. Counting them catches a dream opened twice
        // after the reward.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(1, started.size) // the dream opens once
        // The shadow only records the intent, so the test starts it by hand and follows it to the
        // detail screen.
        val detail = AppDriver.follow(AppDriver.start(started.single()))
        assertTrue(detail is DreamDetailActivity)
        waitForText(detail, "Calm water can mean peace of mind; rough water can mean worry.")
        assertTrue("Calm water can mean peace of mind; rough water can mean worry." in AppDriver.texts(detail))
        // The list activity is still alive behind the detail and is reused here. The tap's result
        // is the subscription screen, not a dream detail.
        assertTrue(tapInRow(list, "Dreaming of teeth falling out", R.id.iv_cover) is SubscribeActivity)
    }
}
