/*
 * Drives the main screen's back-press exit sheet under Robolectric and checks what its cards and
 * the ads around it lead to. Each sheet test first writes a key_use_ flag for every name in
 * features, leaving only one or two features unused. It then gets the main activity, presses back,
 * idles, and finds the card's fragment in the main activity's fragment manager. Where a test needs
 * a particular quiz or breathing technique, it sets that field on the main activity's
 * FuncViewModel before the back press, so the sheet is built from it. Card taps go through MeKit,
 * and the result is read from the application's queue of started activities.
 */
package com.health.bloodsugar.me

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.bloodsugar.business.breath.ui.BreatheReadyActivity
import com.health.bloodsugar.content.watchRewardedAd
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.exit.FuncAidsFragment
import com.health.bloodsugar.ui.exit.FuncBreathFragment
import com.health.bloodsugar.ui.exit.FuncDialog
import com.health.bloodsugar.ui.exit.FuncSleepTestFragment
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.healthtest.HealthTestRepository
import com.health.bloodsugar.ui.healthtest.HealthTestTopicInfoActivity
import com.health.bloodsugar.ui.exit.FuncHrFragment
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.rate.HeartRateChildActivity
import com.health.bloodsugar.ui.rate.HeartRateTrackerActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ExitSheetAdsTest {
    companion object {
        /**
         * Every feature key the tests write. Each sheet test sets a key_use_ flag for all of these
         * names, so a feature left out here keeps whatever value the store already holds.
         */
        private val features = listOf("sleep_monitor", "music", "WhiteNoise", "HR", "BP", "Dreams", "Aofbook", "Steps", "Story",
            "SleepTest", "Meditate", "Breathe", "Water", "Science", "BloodSugar", "Horoscope")
    }

    /**
     * Runs before each test, so every test talks to a started server.
     */
    @Before
    fun server() = AppDriver.startServer()

    /** Job 34: back on the main screen offers the features not used yet, first page first; its card opens the feature. */
    @Test
    fun backPressOffersUnusedFeatures() {
        // Marks every feature used except HR and BP, leaving exactly two unused; the two-page
        // count below relies on this.
        features.forEach { MMKVUtils.putBoolean("key_use_$it", it != "HR" && it != "BP", true) }
        val main = MeKit.main().get()
        main.onBackPressedDispatcher.onBackPressed()
        // Gives the sheet 500 ms to show before it is looked up. The !! on the next line fails the
        // test if it did not appear.
        AppDriver.idle(500)
        val sheet = MeKit.dialog<FuncDialog>(main.supportFragmentManager)!!
        val root = sheet.dialog!!.window!!.decorView
        val pager = root.findViewById<ViewPager2>(R.id.vp)!!
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        // single() fails if there is no heart-rate card or more than one, so the click below
        // cannot land on the wrong card.
        val hr = main.supportFragmentManager.fragments.filterIsInstance<FuncHrFragment>().single()
        MeKit.click(hr.view, R.id.clContent, 1000)
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // start can be read only once.
        val opened = shadowOf(MeKit.app).nextStartedActivity.component!!.className
        // Either heart-rate screen is accepted.
        assertTrue(opened in listOf(HeartRateChildActivity::class.java.name, HeartRateTrackerActivity::class.java.name))
        assertFalse(sheet.isAdded)
        // The sheet came once: the next back press leaves the app.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        assertEquals(null, MeKit.dialog<FuncDialog>(main.supportFragmentManager))
        // No second sheet appeared, and the activity moved its task to the back instead.
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }

    /** The sheet's ad-locked quiz asks for the rewarded ad and opens only once it was watched. */
    @Test
    fun lockedQuizOpensOnlyAfterTheAd() {
        features.forEach { MMKVUtils.putBoolean("key_use_$it", it != "SleepTest", true) }
        val main = MeKit.main().get()
        // Set before the back press so the sheet is built with this quiz. first() throws if the
        // cached list holds no ad-locked entry.
        ViewModelProvider(main)[FuncViewModel::class.java].quizModuleList =
            runBlocking { HealthTestRepository.cache.getList(false, null) }.first { it.lock() == LockType.AD }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        val quiz = main.supportFragmentManager.fragments.filterIsInstance<FuncSleepTestFragment>().single()
        MeKit.click(quiz.view, R.id.clContent, 1000)
        val unlock = MeKit.dialog<AdUnlockDialog>(main.supportFragmentManager)!!
        // Nothing has started yet, because the tap only opened the unlock dialog.
        assertEquals(null, shadowOf(MeKit.app).nextStartedActivity)
        // The rewarded ad, once watched, opens the quiz.
        unlock.binding!!.rewardAdLayout.performClick()
        // watchRewardedAd completes the ad for main, and only then is the quiz screen expected to
        // start.
        watchRewardedAd(main)
        assertEquals(HealthTestTopicInfoActivity::class.java.name, shadowOf(MeKit.app).nextStartedActivity.component!!.className)
    }

    /** Ads: the launcher's wait for an open ad ends in its time budget; places that wait for an interstitial go on. */
    @Test
    fun placesGoOnWithoutAds() {
        MeKit.closeAll()
        CacheControl.selectedLanguage = "en"
        val start = System.currentTimeMillis()
        val main = AppDriver.follow(AppDriver.launch(), 1000)
        assertTrue(main is MainActivity)
        // The whole launch, splash included, must reach MainActivity in under 20 s even though no
        // open ad comes.
        assertTrue(System.currentTimeMillis() - start < 20_000)
        var answered = 0
        (main as MainActivity).showInters("BMI_Back") { answered++ }
        AppDriver.idle(300)
        // The callback ran exactly once within 300 ms, so this place goes on without an
        // interstitial.
        assertEquals(1, answered)
    }

    /** The sheet's breathe card: a technique not yet introduced opens its introduction and counts as seen; the next sheet's card opens the ready screen. */
    @Test
    fun breatheCardIntroducesOnceThenGetsReady() {
        // Only Breathe is left unused, so the sheet offers the breathing card.
        features.forEach { MMKVUtils.putBoolean("key_use_$it", it != "Breathe", true) }
        val type = BreathRepository.BreatherType.TYPE_BOX
        // The box technique starts unseen. The first tap is expected to change this.
        assertFalse(BreathRepository.isFinished(type))
        fun tapCard(): String {
            val main = MeKit.main().get()
            // Set again on the main screen each round, so the card uses the box technique both
            // times.
            ViewModelProvider(main)[FuncViewModel::class.java].breatherType = type
            main.onBackPressedDispatcher.onBackPressed()
            AppDriver.idle(500)
            // Drains any starts left from earlier steps, so the read on the last line sees only
            // the card's start.
            while (shadowOf(MeKit.app).nextStartedActivity != null) Unit
            val card = main.supportFragmentManager.fragments.filterIsInstance<FuncBreathFragment>().single()
            MeKit.click(card.view, R.id.clContent, 1000)
            return shadowOf(MeKit.app).nextStartedActivity.component!!.className
        }
        assertEquals(BreatheIntroductionDetailActivity::class.java.name, tapCard())
        assertTrue(BreathRepository.isFinished(type))
        // In the second round the technique is already seen, so the card skips the introduction.
        assertEquals(BreatheReadyActivity::class.java.name, tapCard())
    }

    /** The sheet's white-noise card, restored with the sheet after the main screen is recreated, keeps its title and closes the sheet. */
    @Test
    fun restoredAidsCardKeepsItsSource() {
        // Only WhiteNoise is unused, so the sheet offers the aids card.
        features.forEach { MMKVUtils.putBoolean("key_use_$it", it != "WhiteNoise", true) }
        val controller = MeKit.main()
        controller.get().onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        // recreate() builds a new activity. The card is looked up on it, as restored by the new
        // fragment manager.
        val main = controller.recreate().get()
        AppDriver.idle(500)
        val card = main.supportFragmentManager.fragments.filterIsInstance<FuncAidsFragment>().single()
        // The card's title must survive the restore.
        assertTrue(main.getString(R.string.App_Guide_WhiteNoise) in MeKit.texts(card.view))
        card.requireView().performClick()
        AppDriver.idle(1000)
        // Tapping the restored card dismissed the sheet.
        assertEquals(null, MeKit.dialog<FuncDialog>(main.supportFragmentManager))
    }
}
