/*
 * Tests the star-rating guide, the Rate Us row and the version-update prompt. market() checks
 * whether the store listing was opened. The rating test asks for stars on the third start, sends
 * two-star feedback to the backend, then gives five stars from Me. The update test makes the stub
 * server report a newer version at start, then checks that the Me version row leaves no offer
 * behind.
 */
package com.health.bloodsugar.me

import android.app.Activity
import android.widget.EditText
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ui.dialog.StaringDialog
import com.health.bloodsugar.ui.score.ScoreGuideDialog
import com.health.bloodsugar.ui.score.ScoreGuideThreeDialog
import com.health.bloodsugar.ui.widget.rating.NiceRatingBar
import com.health.bloodsugar.update.VersionManager
import com.health.bloodsugar.update.ui.VersionUpdateActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubAnswers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class RateUpdateTest {
    @Before
    fun server() = AppDriver.startServer()

    /** The store listing of this app (the web one: no store app here). */
    private fun market(from: Activity): Boolean = listOf(shadowOf(from).nextStartedActivity, shadowOf(MeKit.app).nextStartedActivity)
        .any { it?.data.toString().endsWith("details?id=${MeKit.app.packageName}") }

    /** Job 32: a third start asks for stars; two stars open the feedback form, which reaches the backend. Me's Rate Us with five stars opens the store. */
    @Test
    fun scoreGuideAndRateUs() {
        // The comment guide is marked not done and the launch count is set to 3, so the star guide
        // is due when MainActivity starts.
        CacheControl.isStarCommentShowOver = false
        CacheControl.launchAppCount = 3
        val main = MeKit.main().get()
        // This extra wait lets the star dialog appear after the start-up.
        AppDriver.idle(1500)
        val stars = MeKit.dialog<ScoreGuideDialog>(main.supportFragmentManager)!!
        // The longer 2500 ms wait lets the feedback form open after the second star.
        MeKit.click(stars.view, R.id.iv_star_2, 2500)
        assertTrue(CacheControl.isStarCommentShowOver)
        val form = MeKit.dialog<ScoreGuideThreeDialog>(main.supportFragmentManager)!!
        form.requireView().findViewById<EditText>(R.id.et_view)!!.setText("Graphs are hard to read")
        MeKit.click(form.view, R.id.tv_ok, 1500)
        // The upload holds the star count in brackets before the feedback text.
        assertTrue(MeKit.uploads().contains("[2] Graphs are hard to read"))

        val me = MeKit.meTab(main)
        MeKit.tapRow(main, R.string.App_Me_Rate)
        // The Rate Us dialog lives in the Me fragment's child manager, not in the activity's
        // manager.
        val rate = MeKit.dialog<StaringDialog>(me.childFragmentManager)!!
        // The rating is set directly to five, in place of a touch on the bar.
        rate.requireView().findViewById<NiceRatingBar>(R.id.view_rating)!!.setRating(5f)
        MeKit.click(rate.view, R.id.tv_goto)
        assertTrue(market(main))
    }

    /** Job 33: a newer version on the backend is offered at start and leads to the store; Me's check asks the backend, which then knows none. */
    @Test
    fun updatePromptAtStart() {
        // The stub answers read this property for the newest version. It is cleared in finally, so
        // the other tests get the default answer even if start-up fails.
        System.setProperty(StubAnswers.LATEST, "9.9,99999999")
        val main = try {
            // peekNextStartedActivity looks at the queue without removing anything, so the intent
            // is still there to read below.
            MeKit.main().get().also { AppDriver.waitFor { shadowOf(MeKit.app).peekNextStartedActivity() != null } }
        } finally {
            System.clearProperty(StubAnswers.LATEST)
        }
        val started = shadowOf(MeKit.app).nextStartedActivity
        assertEquals(VersionUpdateActivity::class.java.name, started.component!!.className)
        val update = AppDriver.start(started)
        // The screen shows the version as "V." followed by the version name from the property.
        assertTrue(AppDriver.texts(update).containsAll(listOf("V.9.9", "Faster charts and a clearer weekly report.")))
        MeKit.click(update.window.decorView, R.id.tv_ok)
        assertTrue(market(main))

        MeKit.meTab(main)
        MeKit.tapRow(main, R.string.App_Me_Version)
        // This wait gives the version check's backend answer time to arrive.
        AppDriver.idle(1000)
        // The backend knows no newer version: the cached offer is replaced and no prompt opens.
        assertFalse(VersionManager.hasNewVersionToShow())
        assertEquals(null, shadowOf(MeKit.app).nextStartedActivity)
    }
}
