/*
 * Robolectric UI tests drive the water-drinking feature through its screens: the home water card,
 * the settings page, the cup button, the share and complete pages, the notify prompt and the
 * history page. Results are read back from the views, from the water DAO for today's date and from
 * CacheControl. The helper setting() runs the settings page while its host is stopped and then
 * brings the host back, the way a phone would. Each test starts its activity through AppDriver,
 * and closeAll() runs after every test.
 */
package com.health.bloodsugar.track2

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.dialog.WaterFinishShareDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterCompleteActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterHistoryActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterSettingActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every test uses a 360×780 dp, xxhdpi configuration, so views are laid out and found at that
 * screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class WaterTest {
    @After
    fun close() {
        closeAll()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so the DAO is fetched from SQLDatabase at each use rather than once when
     * the test class is built.
     */
    private val dao get() = SQLDatabase.getDatabase().waterDao

    /**
     * Formats the current time as a year-month-day string and blocks on the DAO query for that
     * day, so the result holds only today's drink records.
     */
    private fun today() = runBlocking { dao.querySomeDay(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD)) }

    /** Opens the settings over [from], which stops behind them as on a phone; types [input], goes back and [from] comes back. */
    private fun setting(from: Activity, vararg input: Pair<Int, String>) {
        // The controller is taken before the settings page starts; the `!!` fails the test if
        // there is no controller for [from].
        val page = controllerOf(from)!!
        val setting = AppDriver.tapShown(from, R.id.iv_setting) as WaterSettingActivity
        // Pausing and stopping the host before typing makes its later restart()/start()/resume()
        // run the same lifecycle pass as returning from another screen, and the assertions after
        // setting() depend on the host showing the new values.
        page.pause().stop()
        // An empty text means "tap this view", for example a unit choice such as tv_ml; any other
        // text is typed into the view. Tapping iv_img last leaves the settings page.
        setting.window.decorView.apply { input.forEach { (id, text) -> if (text.isEmpty()) tap(id) else type(id, text) }; tap(R.id.iv_img) }
        page.restart().start().resume()
        AppDriver.idle(300)
    }

    private fun drink(water: WaterActivity) {
        // Clicks the first child of iv_water, and each click adds one cup of the configured
        // capacity (300 ml in drinkToGoalFromHome). The 1000 ms idle lets the count and any dialog
        // settle.
        AppDriver.shown(water.findViewById<ViewGroup>(R.id.iv_water)!!.getChildAt(0)).performClick()
        AppDriver.idle(1000)
    }

    /** Home water card → settings (ml, 2 cups of 300) → back on the water page the goal is the new one → two cups reach the
     *  goal → share, complete, notify prompt → history. */
    @Test
    fun drinkToGoalFromHome() {
        // Today's records are deleted first, so the "0ml" and two-record assertions below don't
        // depend on earlier runs.
        runBlocking { today().forEach { dao.delete(it.drinkTime) } }
        // Notifications are turned off here, and the notify prompt is asserted further down, after
        // the complete page returns.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        val water = AppDriver.tapShown(main, R.id.bt_water) as WaterActivity
        // Two cups of 300 ml in ml units give the goal 2 × 300 = 600 ml checked on the next line.
        setting(water, R.id.tv_ml to "", R.id.et_cup to "2", R.id.et_capacity to "300")
        assertEquals(listOf("0ml", "/600ml", "0 cups"), AppDriver.texts(water).take(3))
        drink(water)
        // After one cup the total is 300 of 600 ml, so the share dialog must not be showing yet.
        assertTrue(water.supportFragmentManager.fragments.none { it is WaterFinishShareDialog })
        drink(water)
        assertEquals(listOf("600ml", "/600ml", "2 cups"), AppDriver.texts(water).take(3))
        assertEquals(listOf(300f, 300f), today().map { it.capacity })

        val share = dialog<WaterFinishShareDialog>(water)
        freshFileProvider()
        share.requireView().tap(R.id.tv_share)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("image/png", sent.type)
        assertEquals("content", (sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))!!.scheme)
        share.requireView().tap(R.id.tv_not_now)
        val complete = AppDriver.follow(water, 300) as WaterCompleteActivity
        complete.window.decorView.tap(R.id.bt_ok)
        val result = shadowOf(complete).resultIntent
        // Robolectric does not hand results back by itself, so the complete page's result code and
        // intent are passed to the water page against the intent it started for a result.
        shadowOf(water).receiveResult(shadowOf(water).nextStartedActivityForResult.intent, shadowOf(complete).resultCode, result)
        AppDriver.idle(300)
        assertTrue(water.supportFragmentManager.fragments.any { it is NotifyRemindDialog })

        val history = AppDriver.tapShown(water, R.id.ll_history) as WaterHistoryActivity
        assertTrue(AppDriver.texts(history).toString(), AppDriver.texts(history).containsAll(listOf("600ml", "2 cups")))
        // This click is made on the water page, which stays behind the history page, and
        // afterwards today holds one record instead of the two asserted above.
        AppDriver.shown(water.findViewById(R.id.iv_water_muti)!!).performClick()
        AppDriver.idle(300)
        assertEquals(1, today().size)
    }

    /** Capacity typed out of range is kept within 10..500 ml; ounces typed are stored as ml. */
    @Test
    fun capacityLimitsAndOunces() {
        val water = AppDriver.start(Intent(app, WaterActivity::class.java)) as WaterActivity
        // With ml selected, 900 is stored as the 500 ml maximum.
        setting(water, R.id.tv_ml to "", R.id.et_capacity to "900")
        assertEquals(500f, CacheControl.waterCapacity)
        // The unit stays ml from the previous call, and 5 is raised to the 10 ml minimum.
        setting(water, R.id.et_capacity to "5")
        assertEquals(10f, CacheControl.waterCapacity)
        // Ten ounces are stored as about 295.75 ml, which is 29.575 ml per ounce, and the check
        // allows 0.5 ml either way.
        setting(water, R.id.tv_oz to "", R.id.et_capacity to "10")
        assertEquals(295.75f, CacheControl.waterCapacity, 0.5f)
        // The goal text, the second text on the page, now ends in the ounce unit.
        assertTrue(AppDriver.texts(water)[1].endsWith("oz"))
    }

    /** A lone "." typed as ml capacity is no number: leaving the settings saves the smallest capacity, 10 ml. */
    @Test
    fun capacityDotOnly() {
        val water = AppDriver.start(Intent(app, WaterActivity::class.java)) as WaterActivity
        setting(water, R.id.tv_ml to "", R.id.et_capacity to ".")
        assertEquals(10f, CacheControl.waterCapacity)
    }

    /** The notify prompt's OK opens the notification settings; the user turns them on there, and once the page is back the prompt reports them on. */
    @Test
    fun notifyPromptReportsTheSettingsOnReturn() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        MMKVUtils.putBoolean("goToNotificationSetting_never", true, false)
        val water = AppDriver.start(Intent(app, WaterActivity::class.java)) as WaterActivity
        val reported = ArrayList<Boolean>()
        // The callback's values are collected, so the final check also proves the prompt reported
        // exactly once.
        NotifyRemindDialog(NotifyRemindDialog.FromType.DRINK_WATER, { reported += it }).show(water.supportFragmentManager, "NotifyRemindDialog")
        dialog<NotifyRemindDialog>(water).requireView().tap(R.id.tv_ok)
        // OK opens the app's notification settings page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val page = controllerOf(water)!!
        // The page is stopped while "away", notifications are turned on, and the page is then
        // restarted, so the prompt sees the change only when the page comes back.
        page.pause().stop()
        notifications.setNotificationsEnabled(true)
        page.restart().start().resume()
        AppDriver.idle(300)
        assertEquals(listOf(true), reported)
    }

    /** The notify prompt over the water page, restored after the page is recreated (a rotation), still asks. */
    @Test
    fun notifyPromptSurvivesRecreation() {
        val water = AppDriver.start(Intent(app, WaterActivity::class.java)) as WaterActivity
        NotifyRemindDialog(NotifyRemindDialog.FromType.DRINK_WATER).showIfNotAdded(water.supportFragmentManager)
        AppDriver.idle(300)
        // recreate() returns a new activity instance, so the prompt must be found in the new
        // instance's fragment manager, restored there from the old one.
        val restored = controllerOf(water)!!.recreate().get() as WaterActivity
        AppDriver.idle(300)
        assertTrue(dialog<NotifyRemindDialog>(restored).requireView().findViewById<android.view.View>(R.id.tv_ok)!!.isShown)
    }
}
