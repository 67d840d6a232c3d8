/*
 * Robolectric tests of the home tab of MainActivity. They check which cards and labels it shows,
 * and that the heart rate card reloads once the main screen comes back. They check which screen
 * each card and each "+" sheet entry starts, that the news link switches to the Articles tab, and
 * that the weather card picks up a unit chosen on the weather screen. Started screens are checked
 * through the app shadow's queue of started intents instead of being run. The weather screen is
 * the exception: it is started so its unit can be changed.
 */
package com.health.bloodsugar.track1

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.main.articles.ArticlesFragment
import com.health.bloodsugar.ui.main.home.view.HomeHeaderView
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.news.widget.NewsView
import com.health.bloodsugar.ui.bmi.BMICalculateActivity
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.rate.HeartRateChildActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SleepExcessiveActivity
import com.health.bloodsugar.ui.walk.WalkActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HomeTest {

    /** Home tab: its menu and cards, the last heart rate once one is stored; the menu, the cards and the "+" sheet start their screens. */
    @Test
    fun overviewAndRoutes() {
        val controller = Track1.main()
        val main = controller.get()
        assertTrue(AppDriver.texts(main).containsAll(listOf("Sleep", "Water", "BMI", "Steps", "Blood Sugar", "Blood Pressure", "Heart Rate")))
        // NA while no heart rate is stored, since Track1.main() emptied the table.
        assertEquals("NA", main.findViewById<TextView>(R.id.tv_rate)!!.text.toString())
        Track1.db { heartRateDao.insertOrUpdate(arrayOf(HeartRateEntity(1, 0, 64, 0, System.currentTimeMillis()))) }
        // The inserted 64 shows only after back(), which restarts and resumes the main screen.
        assertEquals("64", Track1.back(controller).findViewById<TextView>(R.id.tv_rate)!!.text.toString())
        val routes = mapOf(
            R.id.clSleep to SleepExcessiveActivity::class.java, R.id.clWater to WaterActivity::class.java,
            R.id.clBmi to BMICalculateActivity::class.java, R.id.clStep to WalkActivity::class.java,
            R.id.layout_glucose to GlucoseAddActivity::class.java
        )
        // Each click's intent is popped from the queue, so every check sees only the intent of its
        // own click.
        for ((id, screen) in routes) {
            main.findViewById<View>(id)!!.performClick()
            AppDriver.idle(300)
            assertEquals(screen.name, shadowOf(Track1.app).nextStartedActivity.component!!.className)
        }
        // the "+" sheet: its three cards
        val sheet = mapOf(R.id.includeBs to GlucoseAddActivity::class.java, R.id.includeBp to PressureAddActivity::class.java, R.id.includeHr to HeartRateChildActivity::class.java)
        for ((id, screen) in sheet) {
            // The sheet is opened again for each entry, because picking one hides it, as the GONE
            // check below shows.
            AppDriver.tap(main, R.id.home_add_tab, 300)
            (main.findViewById<ViewGroup>(id)!!.getChildAt(0)).performClick()
            AppDriver.idle(1000)
            assertEquals(screen.name, shadowOf(Track1.app).nextStartedActivity.component!!.className)
            assertEquals(View.GONE, main.currentChildView()!!.visibility)
        }
    }

    /** The home news link opens the Articles tab on its News page. */
    @Test
    fun newsLinkOpensTheArticlesTabOnNews() {
        val main = Track1.main().get()
        main.findViewById<NewsView>(R.id.view_news)!!.binding.tvMore.performClick()
        AppDriver.idle(500)
        // The cast fails unless the link made ArticlesFragment the active fragment.
        val articles = main.activeFragment as ArticlesFragment
        // The pager's current index is looked up in articleTypes to get the page's type.
        assertEquals(ArticlesType.News, articles.articleTypes[articles.binding!!.pager.currentItem])
    }

    /** The weather card shows the unit chosen on the weather screen once the user is back. */
    @Test
    fun weatherCardFollowsTheUnitChosenOnTheWeatherScreen() {
        val controller = Track1.main()
        val main = controller.get()
        val card = main.findViewById<HomeHeaderView>(R.id.view_header)!!.binding.weatherView.binding
        // Waits for the temperature to be filled in, so the unit is read from a loaded card.
        AppDriver.waitFor { card.tvTemp.text.isNotEmpty() }
        assertEquals("℉", card.tvUnit.text.toString())
        card.root.performClick()
        AppDriver.idle(300)
        // The recorded intent is started for real here, because the unit has to be chosen on that
        // screen.
        val weather = AppDriver.start(shadowOf(Track1.app).nextStartedActivity) as WeatherParticularsActivity
        AppDriver.idle(1000)
        weather.binding.currentTempLayout.performClick()
        AppDriver.idle(300)
        // The unit choices sit in the latest PopupWindow the app showed.
        shadowOf(Track1.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_unit_c)!!.performClick()
        weather.finish()
        Track1.back(controller)
        // The card's binding, taken before leaving, now shows the chosen unit after back() resumed
        // the main screen.
        assertEquals("℃", card.tvUnit.text.toString())
    }
}
