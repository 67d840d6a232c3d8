/*
 * Robolectric tests of the BMI feature. One follows the home BMI card through the calculator,
 * result, share, history and delete screens with real taps and dialogs, and checks what lands in
 * the weight table and in the cached height. The other calls BMIViewModel directly for three
 * things: the level bounds, the BMI from the cached height, and the ad rows mixed into the weight
 * history. closeAll runs after each test so no screen from it keeps reacting during later tests.
 */
package com.health.bloodsugar.track2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import com.health.bloodsugar.ui.bmi.BMICalculateActivity
import com.health.bloodsugar.ui.bmi.BMICalculateResultActivity
import com.health.bloodsugar.ui.bmi.BMIHistoryListActivity
import com.health.bloodsugar.ui.bmi.BMIViewModel
import com.health.bloodsugar.ui.bmi.BMIViewModel.BMILevel
import com.health.bloodsugar.ui.dialog.CommonInputDialog
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class BmiTest {
    @After
    fun close() {
        closeAll()
    }

    /**
     * This is a getter, so each use asks SQLDatabase for the database afresh instead of holding
     * the one that existed when the test class was built.
     */
    private val dao get() = SQLDatabase.getDatabase().weightDao

    /** Home BMI card → calculator (metric, 180 cm, 81 kg) → result (25.0, overweight) → share → history → delete. */
    @Test
    fun calculateShareAndDeleteFromHome() {
        val app = RuntimeEnvironment.getApplication()
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        val calc = AppDriver.tapShown(main, R.id.layout_bmi) as BMICalculateActivity
        calc.window.decorView.apply {
            tap(R.id.tv_metric)
            tap(R.id.tv_height)
            // Each input is the newest CommonInputDialog in the calculator. Typing into et_input
            // and tapping tv_ok hands the value back before the next field is opened.
            dialog<CommonInputDialog<Float>>(calc).requireView().apply { type(R.id.et_input, "180"); tap(R.id.tv_ok) }
            tap(R.id.ll_weight)
            dialog<CommonInputDialog<Float>>(calc).requireView().apply { type(R.id.et_input, "81"); tap(R.id.tv_ok) }
        }
        // 81 kg over (1.80 m)² is 81 / 3.24 = 25.0, the lower edge of the App_Bmi_Over1 range.
        val result = AppDriver.tap(calc, R.id.tv_save) as BMICalculateResultActivity
        // Saving opens the result and also finishes the calculator, so going back does not return
        // to it.
        assertTrue(calc.isFinishing)
        val texts = AppDriver.texts(result)
        assertTrue(texts.toString(), texts.containsAll(listOf("25.0", app.getString(R.string.App_Bmi_Over1), "81kg")))
        val saved = runBlocking { dao.queryLast() }!!
        assertEquals(81f, saved.weight)
        assertEquals(180f, CacheControl.userHeight)

        // The share writes its image through FileProvider, so the provider's cached roots are
        // dropped first and the URI is built for this test's app.
        freshFileProvider()
        result.window.decorView.tap(R.id.ll_share)
        AppDriver.idle(300)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)

        val history = AppDriver.tapShown(result, R.id.tv_weight_more) as BMIHistoryListActivity
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(AppDriver.texts(history).contains("25.0"))
        // The delete icon of the first laid-out row is brought on screen and clicked. The
        // CommonTipsDialog that follows is confirmed with tv_get, and 500 ms of idling lets the
        // deletion reach the table.
        AppDriver.shown(list.layoutManager!!.findViewByPosition(0)!!.findViewById(R.id.iv_delete)!!).performClick()
        dialog<CommonTipsDialog>(history).requireView().tap(R.id.tv_get)
        AppDriver.idle(500)
        assertTrue(runBlocking { dao.queryAll() }.none { it.id == saved.id })
    }

    /** The WHO ranges by their bounds, the BMI from the stored height, and the history list's ad rows. */
    @Test
    fun levelsBmiAndHistoryRows() {
        val vm = BMIViewModel()
        // Each bound belongs to the higher range: 15.9 is Low3 but 16 is Low2, and 18.4 is Low1
        // but 18.5 is Normal. 25 is already OverWeight1.
        assertEquals(listOf(BMILevel.Low3, BMILevel.Low2, BMILevel.Low1, BMILevel.Normal, BMILevel.OverWeight1, BMILevel.OverWeight3),
            listOf(15.9f, 16f, 18.4f, 18.5f, 25f, 40f).map { vm.getBmiLevel(it) })
        CacheControl.setUserHeightF(160f)
        // 60 kg over (1.60 m)² = 23.4375, which is expected as 23.4, one decimal.
        assertEquals(23.4f, vm.calculateBmi(60f))
        // The table is emptied so that rows sees only what it inserts itself.
        runBlocking { dao.queryAll().forEach { dao.delete(it) } }
        fun rows(n: Int): List<Boolean> {
            runBlocking {
                // Record i is dated 2024-01-0(i+1), weighs 60 + i kg and is stamped 1000·i ms.
                dao.insert(Array(n) { WeightEntity(0, "2024-01-0${it + 1}", "2024-01", 60f + it, 1000L * it) })
                vm.loadWeightAll()
            }
            AppDriver.idle(300)
            // An item whose type is set is an ad row, so the list becomes a pattern of false for
            // records and true for ads. The table is emptied again so the next call starts from
            // zero.
            return vm.weightListLive.value!!.map { it.type != null }.also { runBlocking { dao.queryAll().forEach { dao.delete(it) } } }
        }
        assertEquals(listOf(false, true), rows(1))
        // One record is followed by one ad. Four records put the ad after the third record and
        // before the fourth.
        assertEquals(listOf(false, false, false, true, false), rows(4))
    }
}
