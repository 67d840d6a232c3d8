/*
 * Reaches the book of answers through the main screen's exit sheet and asks one question as a
 * non-VIP user. The question passes through the rewarded ad before the third layout shows an
 * answer from a fixed set of five.
 */
package com.health.bloodsugar.content

import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.business.answer.ui.AnswerActivity
import com.health.bloodsugar.ui.exit.FuncAnswerFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class AnswerTest {

    /** Job 18: the exit sheet's book of answers; a non-VIP question is answered after the rewarded ad. */
    @Test
    fun questionOfANonVipUserIsAnsweredAfterTheRewardedAd() {
        // Stores Aofbook under FuncPage, after which the exit sheet holds FuncAnswerFragment.
        MMKVUtils.putString("FuncPage", "Aofbook", true)
        val main = startMain()
        // Back on the main screen shows the exit sheet instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        main.supportFragmentManager.fragments.filterIsInstance<FuncAnswerFragment>().single()
            .requireView().findViewById<View>(R.id.clContent)!!.performClick()
        val book = AppDriver.follow(main) as AnswerActivity
        // Opening the book stores key_use_Aofbook as true.
        assertTrue(MMKVUtils.getBoolean("key_use_Aofbook", false, true))
        book.mViewBind.layoutOne.go.performClick()
        // Gives the first layout 1200 ms to hand over to the question layout.
        AppDriver.idle(1200)
        book.mViewBind.layoutTwo.question.setText("Should I start running?")
        book.mViewBind.layoutTwo.go.performClick()
        watchRewardedAd(book)
        val answers = setOf("Yes, go for it.", "Not now, wait a little.", "Trust your first feeling.", "Ask again tomorrow.", "The answer is closer than you think.")
        // The test waits until the text is any of the five answers rather than one fixed answer.
        AppDriver.waitFor { book.mViewBind.layoutThree.answer.text.toString() in answers }
        assertTrue(book.mViewBind.layoutThree.answer.text.toString() in answers)
        assertEquals(View.VISIBLE, book.mViewBind.layoutThree.root.visibility)
    }
}
