/*
 * Tracks today's water from the database: a cup tap stores one record, animates the level, reloads
 * and, on crossing the goal, offers the share dialog that leads to the complete screen, while the
 * minus button deletes today's newest record. loadToday is the one place that recomputes dailyGoal
 * and totalWater from CacheControl and today's rows and redraws the counters; the first refresh,
 * the goal and unit events, drink and undo all end there. isDrinking keeps drinks one at a time:
 * drink sets it before writing and clears it only after the animation and reload.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityWaterBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WaterEntity
import com.health.bloodsugar.event.WaterGoalChange
import com.health.bloodsugar.event.WaterUnitChange
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.dialog.WaterFinishShareDialog
import com.health.bloodsugar.ui.main.drinkwater.WaterActionClickListener.Companion.WATER_BACK
import com.health.bloodsugar.ui.main.drinkwater.WaterActionClickListener.Companion.WATER_HISTORY
import com.health.bloodsugar.ui.main.drinkwater.WaterActionClickListener.Companion.WATER_REMINDER
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.launch

/**
 * Today's drinks: each tap on the cup stores one cup of [CacheControl.waterCapacity] ml, the minus
 * button takes back the newest one. Reaching the daily goal offers the share sheet and then the
 * complete screen.
 */
class WaterActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityWaterBinding

    /** Today's total in ml. */
    var totalWater = 0f

    /** Cups times capacity per cup, in ml. */
    var dailyGoal = 0f

    /** True while a drink is being stored and animated; further taps wait for it. */
    var isDrinking = false

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started; the complete screen's result goes to WaterResultListener.
     */
    private val completeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WaterResultListener(this))

    override fun createContentView(): View {
        binding = ActivityWaterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun createObserver() {
        // A goal or unit change made elsewhere reloads, which recomputes the goal and redraws
        // every volume text.
        observeEvent<WaterGoalChange> { refresh() }
        observeEvent<WaterUnitChange> { refresh() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.titleLayout)
        // The from value is the WaterFromType name that start puts in; it is null when the
        // activity is opened another way.
        EventReport.logEvent("Sum_Drank_Show", "From" to intent.getStringExtra(KEY_FROM))
        binding.backButton.setOnClickListener(WaterActionClickListener(this, WATER_BACK))
        binding.remindButton.setOnClickListener(WaterActionClickListener(this, WATER_REMINDER))
        binding.historyLayout.setOnClickListener(WaterActionClickListener(this, WATER_HISTORY))
        binding.settingButton.setOnClickListener(WaterClickListener(0))
        binding.clockHintLayout.isVisible = CacheControl.showWaterNotify
        // The add hint shows until the first drink clears the flag.
        binding.addHintLayout.isVisible = CacheControl.firstDrinkWater
        binding.waterAddView.setOnClick { drink() }
        binding.waterMutiButton.setOnClickListener { undoLastDrink() }
        refresh()
    }

    private fun drink() {
        // Taps while a drink is in progress are dropped, not queued.
        if (isDrinking) return
        isDrinking = true
        EventReport.logEvent("Sum_Drank_Add_Click")
        // Capacity is read once, so the stored record, the animation and the goal check all use
        // the same cup size even if the setting changes meanwhile.
        val capacity = CacheControl.waterCapacity
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            // The millisecond time becomes the record's drinkTime, which undo later deletes by;
            // dailyGoal from the last load is stored with it.
            SQLDatabase.getDatabase().waterDao.insertOrUpdate(
                WaterEntity(now, DateUtils.formatMillis(now, DateUtils.DATE_FORMAT_YMD), capacity, 0, 0f, dailyGoal)
            )
            if (CacheControl.firstDrinkWater) {
                CacheControl.firstDrinkWater = false
                MMKVUtils.putBoolean("KEY_FIRST_DRINK_WATER", false, false)
                binding.addHintLayout.isVisible = false
            }
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 600
                // Runs 600 ms from 0 to 1, and the listener animates the level for this cup's
                // capacity.
                addUpdateListener(WaterLevelAnimationListener(this@WaterActivity, capacity, 1f, 0f, 1f))
                doOnEnd {
                    // Crossing the goal with this cup, not every cup after it, offers the share.
                    val reached = totalWater < dailyGoal && totalWater + capacity >= dailyGoal
                    // totalWater still holds the total from before this cup, because the reload
                    // comes after the check: goal 2000, total 1750, cup 250 gives 1750 < 2000 and
                    // 2000 >= 2000, so the share is offered; the next cup starts from 2000 and is
                    // not.
                    lifecycleScope.launch {
                        loadToday()
                        // Cleared only after the reload, so the next tap checks the goal against
                        // the updated total.
                        isDrinking = false
                        if (reached) {
                            WaterFinishShareDialog(totalWater) {
                                completeLauncher.launch(Intent(this@WaterActivity, WaterCompleteActivity::class.java))
                            }.showIfNotAdded(supportFragmentManager)
                        }
                    }
                }
                start()
            }
        }
    }

    private fun undoLastDrink() {
        // Refused while a drink is running, but it sets no flag of its own.
        if (isDrinking) return
        lifecycleScope.launch {
            val dao = SQLDatabase.getDatabase().waterDao
            val today = dao.querySomeDay(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD))
            // Newest first, so only today's last cup is taken back.
            today.firstOrNull()?.let { dao.delete(it.drinkTime) } ?: return@launch
            // Reached only after a record was deleted; with no drinks today nothing reloads.
            loadToday()
        }
    }

    private fun refresh() {
        lifecycleScope.launch { loadToday() }
    }

    private suspend fun loadToday() {
        // Recomputed on every load so goal changes apply; 8 cups of 250 ml give 2000 ml.
        dailyGoal = CacheControl.waterCup * CacheControl.waterCapacity
        val records = SQLDatabase.getDatabase().waterDao
            .querySomeDay(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.DATE_FORMAT_YMD))
        // Summed as Double because sumOf has no Float overload.
        totalWater = records.sumOf { it.capacity.toDouble() }.toFloat()
        binding.allWaterText.text = CapacityUnitUtil.formatVolume(totalWater)
        binding.numAllText.text = "/" + CapacityUnitUtil.formatVolume(dailyGoal)
        binding.waterNumText.text = "${records.size}" + getString(R.string.App_Water7)
        binding.waterAddView.setData(totalWater)
        // WaterRefreshRunnable is posted so it runs after the views just updated are laid out.
        binding.root.post(WaterRefreshRunnable(this, WaterRefreshRunnable.WATER_REFRESH))
    }

    /** After the complete screen: asks for notifications when they are off, so reminders can arrive. */
    fun showNotifyDialog() {
        if (!NotificationUtils.areNotificationsOn(this)) {
            NotifyRemindDialog(NotifyRemindDialog.FromType.DRINK_WATER).showIfNotAdded(supportFragmentManager)
        }
    }

    companion object {
        private const val KEY_FROM = "from"

        /** Opens from the application context, so any caller (push, card, exit sheet) can use it. */
        @JvmStatic
        fun start(type: WaterFromType) {
            val intent = Intent(CTX.getApplication(), WaterActivity::class.java)
            intent.putExtra(KEY_FROM, type.name)
            // The application context has no task, so NEW_TASK is required; CLEAR_TOP with
            // SINGLE_TOP reuses an instance already in the task and removes the activities above
            // it, rather than stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            CTX.getApplication().startActivity(intent)
        }
    }
}
