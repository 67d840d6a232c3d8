/*
 * Drives the sleep hub through Robolectric activities against the local test server that
 * AppDriver.startServer() brings up: opening the hub from the main screen, going from the hub to
 * the sleep article list and an article, and going from the FAQ list to a FAQ and its
 * recommendation. Each test begins from SleepSteps.fresh() and moves by tapping real views, then
 * takes the newly started activity with AppDriver.tap or SleepSteps.next. The fixed 360x780dp
 * xxhdpi screen gives the on-screen checks a known viewport.
 */
package com.health.bloodsugar.sleep

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.article.SleepFaqActivity
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SleepHubTest {
    @Before
    fun fresh() = SleepSteps.fresh()

    /** Main screen sleep tab → the hub with its rows and the backend's sleep articles. */
    @Test
    fun hubOpensFromMainWithItsRows() {
        // The server has to be up before MainActivity starts, since the hub's article rows come
        // from it.
        AppDriver.startServer()
        val main = AppDriver.start(Intent(SleepSteps.app, MainActivity::class.java))
        val hub = AppDriver.tap(main, R.id.fl_home_sleep_tab)
        assertTrue(hub is SubSleepMainActivity)
        // The wait lets the hub's fragment fill its adapter. Without it, rows.data can still be
        // empty when it is read.
        AppDriver.idle(1000)
        val rows = (hub as SubSleepMainActivity).supportFragmentManager.fragments.filterIsInstance<SubSleepMainFragment>().single()
            .binding!!.viewRecycler.adapter as SubSleepMainFragment.RvAdapter
        // containsAll only checks that these item types appear. It ignores their order and any
        // other types in the list.
        assertTrue(rows.data.map { it.itemType }.containsAll(listOf(0, 1, 2, 7, 3, 4, 5)))
        // Exactly one row of type 6 is expected, and it carries the single article the server
        // serves.
        assertEquals(listOf("Is snoring harmful?"), rows.data.filter { it.itemType == 6 }.map { it.article?.title })
        // The report button and the first rows lie within the screen, where a user can reach them.
        val list = hub.findViewById<RecyclerView>(R.id.view_recycler)!!
        assertTrue(SleepSteps.onScreen(hub.findViewById(R.id.fl_report)!!))
        assertTrue(list.childCount > 1 && SleepSteps.onScreen(list.getChildAt(0)) && SleepSteps.onScreen(list.getChildAt(1)))
    }

    /** Hub articles "more" → the sleep article list → an article, its text from the backend, then marked read. */
    @Test
    fun sleepArticleListAndDetail() {
        val hub = SleepSteps.hub()
        // Row 5 of the hub is the one holding the articles "more" button.
        SleepSteps.hubRow(hub, 5).findViewById<View>(R.id.tv_article_more)!!.performClick()
        val list = SleepSteps.next(1500)
        assertTrue(list is SleepFaqActivity)
        // The true extra marks a sleep article list. The FAQ test starts the same activity with
        // false.
        assertTrue(list.intent.getBooleanExtra("KEY_IS_SLEEP_ARTICLES", false))
        val first = SleepSteps.row(list.findViewById<RecyclerView>(R.id.rv)!!, 0)
        assertEquals("Is snoring harmful?", SleepSteps.text(first, R.id.tv_title))
        first.performClick()
        val detail = SleepSteps.next(1500)
        assertTrue(detail is SleepFaqDetailActivity)
        AppDriver.idle(500)
        // Row 2 of the detail list is reached first, so that the article body is laid out before
        // its text is searched.
        SleepSteps.row((detail as SleepFaqDetailActivity).mViewBind.recyclerView, 2)
        assertTrue(AppDriver.texts(detail).any { it.startsWith("Light snoring is common.") })
        // Opening the article adds its id, "3", to the read list kept in MMKV under this key. The
        // empty-list default keeps the check from failing on a missing key.
        assertTrue("3" in MMKVUtils.getObject<ArrayList<String>>("SleepRepository_readedAndPushed") { arrayListOf() })
    }

    /** The FAQ list (as the exit sheet's sleep-science card opens it) → one FAQ, the other unread FAQ recommended below it. */
    @Test
    fun faqDetailRecommendsTheOtherUnreadFaq() {
        AppDriver.startServer()
        val list = AppDriver.start(Intent(SleepSteps.app, SleepFaqActivity::class.java).putExtra("KEY_IS_SLEEP_ARTICLES", false))
        AppDriver.idle(1500)
        SleepSteps.row(list.findViewById<RecyclerView>(R.id.rv)!!, 0).performClick()
        val detail = SleepSteps.next(1500) as SleepFaqDetailActivity
        val adapter = detail.detailAdapter
        // Type 530 rows show up only after the recommendation loads, so the test polls for one
        // rather than waiting a fixed time.
        AppDriver.waitFor { adapter.data.any { it.itemType == 530 } }
        // Adapter positions count header views ahead of the data, so the header count is added to
        // the data index. Otherwise a header row would be read.
        val recommended = SleepSteps.row(detail.mViewBind.recyclerView, adapter.headerLayoutCount + adapter.data.indexOfFirst { it.itemType == 530 })
        assertEquals("Keep the bedroom dark", SleepSteps.text(recommended, R.id.tv_title))
    }
}
