/*
 * Follows the horoscope card on the main screen's exit sheet through to a recommended article. The
 * test first clears the chosen sign and the read-article ids, and stores Horoscope as the sheet's
 * feature page. This means the back press shows this card and the card must ask for a sign.
 * Choosing the fifth sign opens the horoscope screen and keeps the choice in MMKV. A second sign
 * is then chosen from the screen itself, and opening a recommended article records its id as read.
 */
package com.health.bloodsugar.content

import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ui.exit.FuncHoroscopeFragment
import com.health.bloodsugar.ui.horoscope.ChooseConstellationDialog
import com.health.bloodsugar.ui.horoscope.HoroscopeActivity
import com.health.bloodsugar.ui.horoscope.HoroscopeArticleDetailActivity
import com.health.bloodsugar.ui.horoscope.HoroscopeRepository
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
class HoroscopeTest {

    /** Job 17: the exit sheet's horoscope card, the sign chosen (and kept), the day's reading, another sign's, a recommended article. */
    @Test
    fun exitSheetHoroscopeAsksTheSignThenShowsItsDay() {
        // Cleared to -1 before the card is tapped; the test expects the sign dialog to appear
        // first.
        CacheControl.constellationSelectIndex = -1
        HoroscopeRepository.readedIds = ArrayList()
        // Stored under FuncPage so the exit sheet holds the FuncHoroscopeFragment that the test
        // looks up below.
        MMKVUtils.putString("FuncPage", "Horoscope", true)
        val main = startMain()
        // On the main screen, back opens the exit sheet instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        main.supportFragmentManager.fragments.filterIsInstance<FuncHoroscopeFragment>().single()
            .requireView().findViewById<View>(R.id.clContent)!!.performClick()
        AppDriver.idle()
        val signs = main.supportFragmentManager.fragments.filterIsInstance<ChooseConstellationDialog>().single()
        // Adapter position 4, the fifth sign, is Leo. It is kept as index 5 below, so the stored
        // index counts from 1 while the adapter counts from 0.
        signs.mViewBind.rvData.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        val horoscope = followStarted(main) as HoroscopeActivity
        waitForText(horoscope, "Leo")
        assertEquals(5, MMKVUtils.getInt("key_constellation_select_index", true))
        assertTrue(horoscope.mViewBind.tvHoroscopeContent.text.startsWith("Leo, "))
        horoscope.mViewBind.llyConstellationChoose.performClick()
        AppDriver.idle()
        horoscope.supportFragmentManager.fragments.filterIsInstance<ChooseConstellationDialog>().single()
            .mViewBind.rvData.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The reading is replaced on the same screen, so the text is polled rather than a new
        // activity followed.
        AppDriver.waitFor { horoscope.mViewBind.tvHoroscopeContent.text.startsWith("Aries, ") }
        assertTrue(horoscope.mViewBind.tvHoroscopeContent.text.startsWith("Aries, "))
        val article = tapText(horoscope, "Walking after meals")
        assertTrue(article is HoroscopeArticleDetailActivity)
        assertTrue("Walking after meals" in AppDriver.texts(article))
        // The list was emptied above and only the article was opened, so it holds exactly this one
        // id.
        assertEquals(listOf("4_1001"), HoroscopeRepository.readedIds)
    }
}
