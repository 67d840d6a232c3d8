/*
 * Checks a news item end to end, plus the time-ago formatter. The first test empties the news
 * table and opens an item from the Articles tab's News page. It waits for both the web view's HTML
 * and the recommended list, then follows the full-text link, which must load the same base URL.
 * The read-history screen then lists the item. Deleting it through the confirm dialog empties the
 * table, and the empty state's View button opens the Articles screen on News. The second test
 * passes NewsTimeFormatter times in both seconds and milliseconds.
 */
package com.health.bloodsugar.content

import android.content.Intent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.articles.ArticlesActivity
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.health.bloodsugar.ui.news.NewsOriginalActivity
import com.health.bloodsugar.ui.news.NewsReadActivity
import com.health.bloodsugar.ui.news.utils.NewsTimeFormatter
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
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
class NewsTest {

    /** Job 22: the Articles tab's News page, one item in full, its source page; the read history, emptied, leads to the news pages. */
    @Test
    fun newsItemOpensInFullAndJoinsTheReadHistory() {
        val main = startMain()
        // Emptied first, so the history later holds only the item read here and the deletion check
        // starts from a known state.
        runBlocking { SQLDatabase.getDatabase().newsDao.deleteAll() }
        AppDriver.tap(main, R.id.navigation_articles)
        tapText(main, "News")
        val detail = tapText(main, "Walking after meals") as NewsDetailsActivity
        // The detail writes its HTML with loadDataWithBaseURL, which the Robolectric shadow
        // records. Both the page and the recommendations are awaited before either is read.
        AppDriver.waitFor { shadowOf(detail.binding.viewWeb.webview).lastLoadDataWithBaseURL != null && detail.recommendAdapter.items.isNotEmpty() }
        val page = shadowOf(detail.binding.viewWeb.webview).lastLoadDataWithBaseURL
        // The title and the time-ago label are checked inside the generated HTML, not in
        // TextViews.
        assertTrue(page.data.contains("<h2>Walking after meals</h2>") && page.data.contains("1H ago"))
        // Recommended: the other news, each once, with its text.
        assertEquals(listOf("Salt and blood pressure", "Sleep and the heart"), detail.recommendAdapter.items.mapNotNull { it.newsInfo?.title })
        assertTrue("Eating less salt is one of the simplest ways to lower blood pressure." in AppDriver.texts(detail))

        val original = AppDriver.tap(detail, R.id.tvSeeFull) as NewsOriginalActivity
        // The source page must load exactly the base URL the detail used for its HTML.
        assertEquals(page.baseUrl, shadowOf(original.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)

        val read = AppDriver.follow(AppDriver.start(Intent(RuntimeEnvironment.getApplication(), NewsReadActivity::class.java)))
        waitForText(read, "Walking after meals")
        assertTrue("Walking after meals" in AppDriver.texts(read))

        AppDriver.tap(read, R.id.iv_del)
        val confirm = (read as NewsReadActivity).supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        tapText(read, "Delete", root = confirm.requireView())
        // The query runs on Dispatchers.IO, and a null result counts as zero rows, so the check
        // passes only if the delete emptied the table itself.
        assertEquals(0, runBlocking(Dispatchers.IO) { SQLDatabase.getDatabase().newsDao.queryNewsByPage(12, 0) }?.size ?: 0)
        // With the history empty, the View button leads back to the news pages.
        val pages = tapText(read, "View")
        assertTrue(pages is ArticlesActivity)
        // The first text on the opened screen is News, which shows the Articles screen opened on
        // its News page.
        assertEquals("News", AppDriver.texts(pages).first())
    }

    @Test
    fun publishTimesInSecondsOrMillisReadAsTimeAgo() {
        val context = RuntimeEnvironment.getApplication()
        // now is in milliseconds. Some calls below divide it by 1000, so the formatter must accept
        // both units.
        val now = System.currentTimeMillis()
        // now / 1000 is the present moment in seconds, read as Just now.
        assertEquals("Just now", NewsTimeFormatter.format(now / 1000, context))
        // 5 * 60_000 = 300000 ms, five minutes ago, passed in milliseconds.
        assertEquals("5Min ago", NewsTimeFormatter.format(now - 5 * 60_000, context))
        // 3 * 3_600_000 = 10800000 ms, three hours ago, then converted to seconds.
        assertEquals("3H ago", NewsTimeFormatter.format((now - 3 * 3_600_000) / 1000, context))
        // GregorianCalendar months count from 0, so month 1 is February. A time as old as 3
        // February 2001 is shown as a year/month/day date, not as time ago.
        assertEquals("2001/02/03", NewsTimeFormatter.format(java.util.GregorianCalendar(2001, 1, 3, 12, 0).timeInMillis / 1000, context))
    }
}
