package com.health.bloodsugar.content

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ArticlesTest {

    /** Job 21: Articles tab, the All page's blood sugar card, one article: its text, then unread articles of its type first. */
    @Test
    fun articlesTabOpensAnArticleWithRecommendations() {
        CacheControl.readNewsIds = emptyList()
        val main = startMain()
        AppDriver.tap(main, R.id.navigation_articles)
        AppDriver.tap(main, R.id.view_glucose)
        waitForText(main, "Healthy snacks")
        val page = AppDriver.texts(main)
        assertTrue(page.containsAll(listOf("Understanding blood sugar", "Healthy snacks")))
        assertTrue("Reading your blood pressure" !in page)

        val detail = tapText(main, "Healthy snacks") as ArticleDetailsActivity
        AppDriver.waitFor { detail.contentAdapter.data.any { it.itemType == 530 } }
        val rows = detail.contentAdapter.data
        assertEquals("Nuts, yoghurt and fresh vegetables keep blood sugar steadier than sweets.", rows.first { it.itemType == 500 }.content)
        assertEquals(listOf("Understanding blood sugar", "Reading your blood pressure", "Resting heart rate", "How much water you need", "Walking after meals"),
            rows.filter { it.itemType == 530 }.map { it.article?.title })
        assertEquals(listOf(4), CacheControl.readNewsIds)
    }

    /** A later type page of the Articles tab shows its rows once chosen (they came while the pager laid the page out). */
    @Test
    fun laterTypePageShowsItsRows() {
        val main = startMain()
        AppDriver.tap(main, R.id.navigation_articles)
        tapText(main, "Heart Rate")
        assertTrue(waitForText(main, "Resting heart rate"))
    }

    /** The blood sugar articles sorted: the read one first, then the unread ones of that type only. */
    @Test
    fun sortedListKeepsToTheAskedTypes() {
        AppDriver.startServer()
        CacheControl.readNewsIds = listOf(1)
        val sorted = runBlocking { ArticlesData.loadSortArticlesList(arrayOf(ArticlesType.Sugar.value)) }
        assertEquals(listOf(1, 4), sorted.map { it.id })
    }
}
