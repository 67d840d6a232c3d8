package com.health.bloodsugar.content

import android.app.Activity
import android.content.Intent
import android.view.View
import com.health.bloodsugar.AppDriver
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HealthTestTest {

    /** From the quiz list (the quiz push's entry): the quiz's page, one answer per question, submit; returns the result screen. */
    private fun takeQuiz(title: String): Activity {
        AppDriver.startServer()
        val list = AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), HealthTestListActivity::class.java)))
        val testing = AppDriver.tap(tapText(list, title), R.id.tv_start_test) as HealthTestingActivity
        for (option in listOf("Under 15 minutes", "Sometimes", "Very tired")) tapInRow(testing, option, R.id.clyOption, 300)
        testing.supportFragmentManager.fragments.filterIsInstance<HealthTestingFragment>().maxBy { it.requireArguments().getInt("key_index") }
            .requireView().findViewById<View>(R.id.tvSubmit)!!.performClick()
        return followStarted(testing)
    }

    /** Job 20: a quiz answered and submitted; the backend's result is shown and kept for the quiz's page. */
    @Test
    fun answeredQuizShowsAndKeepsTheResult() {
        val result = takeQuiz("Insomnia Assessment")
        assertTrue(result is HealthTestResultActivity)
        waitForText(result, "Good")
        assertTrue(AppDriver.texts(result).containsAll(listOf("Good", "Your answers show a healthy pattern. Keep your routine.")))
        assertEquals("Good", MMKVUtils.getObject<QuizResult?>("key_quiz_result_4", false) { null }!!.testConclusion)
    }

    @Test
    fun personalityQuizShowsTheTypeAndItsFeatures() {
        val result = takeQuiz("MBTI Personality Test") as HealthTestResultMBTIActivity
        waitForText(result, "INFJ")
        assertTrue(AppDriver.texts(result).containsAll(listOf("INFJ", "Advocate", "Introverted, intuitive, feeling, judging")))
        assertEquals(listOf("Calm", "Loyal"), result.featureAdapter.data)
    }
}
