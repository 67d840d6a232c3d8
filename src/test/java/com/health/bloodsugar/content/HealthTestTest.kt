/*
 * Tests the health quizzes from the quiz list onward. takeQuiz starts the server and opens the
 * list. It opens a quiz by its title, starts it, taps each given option in turn and submits on the
 * last page. It returns the activity that the submit started. Results are kept in MMKV, so a
 * quiz's page can show the last result again even when it cannot be fetched.
 */
package com.health.bloodsugar.content

import android.app.Activity
import android.content.Intent
import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.QuizResult
import com.health.bloodsugar.ui.healthtest.HealthTestListActivity
import com.health.bloodsugar.ui.healthtest.HealthTestResultActivity
import com.health.bloodsugar.ui.healthtest.HealthTestResultMBTIActivity
import com.health.bloodsugar.ui.healthtest.HealthTestingActivity
import com.health.bloodsugar.ui.healthtest.HealthTestingFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HealthTestTest {

    /** From the quiz list (the quiz push's entry): the quiz's page, the [options] in turn, submit; returns the result screen. */
    private fun takeQuiz(title: String, options: List<String>): Activity {
        // The server is started on each run, because a test stops it and starts it again.
        AppDriver.startServer()
        val list = AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), HealthTestListActivity::class.java)))
        val testing = AppDriver.tap(tapText(list, title), R.id.tv_start_test) as HealthTestingActivity
        // Each option is tapped in its clyOption row, with 300 ms idle after each tap. The list's
        // order is the order of the answers.
        for (option in options) tapInRow(testing, option, R.id.clyOption, 300)
        // Several question fragments can be attached at once. The one with the highest key_index
        // is the last page, which holds Submit.
        testing.supportFragmentManager.fragments.filterIsInstance<HealthTestingFragment>().maxBy { it.requireArguments().getInt("key_index") }
            .requireView().findViewById<View>(R.id.tvSubmit)!!.performClick()
        // The result screen is whatever activity the submit started.
        return followStarted(testing)
    }

    /** Job 20: a quiz answered and submitted; the result follows the answers, is shown and kept for the quiz's page. */
    @Test
    fun answeredQuizShowsAndKeepsTheResult() {
        // The two runs of the same quiz give opposite answers, so the conclusion must follow them:
        // "Good" for the first and "Poor sleep" for the second.
        val good = takeQuiz("Insomnia Assessment", listOf("Under 15 minutes", "Rarely", "Well rested"))
        assertTrue(good is HealthTestResultActivity)
        waitForText(good, "Good")
        assertTrue(AppDriver.texts(good).containsAll(listOf("Good", "Your answers show a healthy pattern. Keep your routine.")))
        val poor = takeQuiz("Insomnia Assessment", listOf("Over 30 minutes", "Often", "Very tired"))
        waitForText(poor, "Poor sleep")
        assertTrue("Poor sleep" in AppDriver.texts(poor))
        // The kept result is overwritten by the later run, so it reads "Poor sleep". The lambda
        // supplies null when nothing is stored.
        assertEquals("Poor sleep", MMKVUtils.getObject<QuizResult?>("key_quiz_result_4", false) { null }!!.testConclusion)
    }

    /** The last result, kept in another language, still shows from the quiz's page when it cannot be fetched again. */
    @Test
    fun keptResultShowsWhenItCannotBeFetchedInTheNewLanguage() {
        // This run leaves a "Good" result kept for the quiz.
        waitForText(takeQuiz("Insomnia Assessment", listOf("Under 15 minutes", "Rarely", "Well rested")), "Good")
        val list = AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), HealthTestListActivity::class.java)))
        val page = tapText(list, "Insomnia Assessment")
        val language = CacheControl.selectedLanguage
        // A changed language and a stopped server mean the result cannot be fetched again, so only
        // the kept one can show.
        CacheControl.selectedLanguage = "es_la"
        StubServer.stop()
        try {
            val result = AppDriver.tap(page, R.id.iv_source)
            assertTrue(result is HealthTestResultActivity)
            assertTrue(waitForText(result, "Good"))
        } finally {
            // The language and the server are restored even if a check fails, so later tests start
            // from the same state.
            CacheControl.selectedLanguage = language
            AppDriver.startServer()
        }
    }

    @Test
    fun personalityQuizShowsTheTypeAndItsFeatures() {
        // The four answers are expected to give INFJ. The cast fails if a different result screen
        // opens.
        val result = takeQuiz("MBTI Personality Test", listOf("Talk with a few people you know", "Your hunches", "Your heart", "Planned"))
            as HealthTestResultMBTIActivity
        waitForText(result, "INFJ")
        assertTrue(AppDriver.texts(result).containsAll(listOf("INFJ", "Advocate", "Introverted, intuitive, feeling, judging")))
        // The feature adapter holds the type's features in order.
        assertEquals(listOf("Calm", "Imaginative", "Caring", "Organised"), result.featureAdapter.data)
    }
}
