/*
 * Lets the user review and edit one heart-rate record, then save it, delete it or leave the
 * screen. The record is loaded through HeartRateEditVM from a bpm value and an id, taken from
 * saved state or from the launch extras. Its bpm, date and status arrive through the heartRate
 * flow, which also fills the entity field that the status picker, save and delete handlers read.
 * The gender and age rows write straight to CacheControl, not to the record. Save and delete
 * results come back through the savedId and deleteResult flows, and each one ends the screen; back
 * presses go through a confirmation dialog.
 */
package com.health.bloodsugar.ui.rate

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.databinding.ActivityHeartRateEditBinding
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.ui.rate.viewmodel.HeartRateEditVM
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnDebouncedClick
import kotlinx.coroutines.launch
import java.util.Calendar

class HeartRateEditActivity : BaseActivity<HeartRateEditVM>() {
    lateinit var binding: ActivityHeartRateEditBinding

    companion object {
        /**
         * Passes the source as its ordinal, which sourceLazy reads back. No bpm value is put, so a
         * screen opened this way reads a bpm value of 0 and shows the edit title.
         */
        fun start(context: Context, bpmId: Long, source: HeartRateActivity.Companion.Source) {
            val intent = Intent(context, HeartRateEditActivity::class.java)
            intent.putExtra("key_bpm_id", bpmId)
            intent.putExtra("key_source", source.ordinal)
            context.startActivity(intent)
        }
    }

    /**
     * A missing source extra falls back to ordinal 0, the first Source entry; an ordinal outside
     * the entries range throws on first access.
     */
    val sourceLazy = lazy {
        HeartRateActivity.Companion.Source.entries[intent.getIntExtra("key_source", 0)]
    }

    fun getSource(): HeartRateActivity.Companion.Source = sourceLazy.value

    /**
     * Stays null until the heartRate flow emits. Most handlers use safe calls, but the status
     * picker needs the record to be loaded.
     */
    var entity: HeartRateEntity? = null

    override fun createContentView(): View {
        binding = ActivityHeartRateEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportWithParams("HR_MeasureResult_Show", "From" to HeartRateResultActivity.sourceLabel(getSource()))
        // Saved state wins over the launch extras, so after recreation the values written by
        // onSaveInstanceState are used.
        val data = savedInstanceState ?: intent.extras
        if (data == null) {
            finish()
        } else {
            val bpmValue = data.getInt("key_bpm_value")
            val bpmId = data.getLong("key_bpm_id")
            // A non-zero bpm value marks a fresh measurement and gets the new-record title. A
            // value of 0, including a missing key, marks an existing record being edited.
            if (bpmValue != 0) {
                EventReport.reportWithParams("HR_MeasureResult1_Show", "From" to getSource().name)
                binding.toolbar.setTitle(R.string.App_newrecord)
            } else {
                EventReport.reportWithParams("HR_EditePage_Show", "From" to getSource().name)
                binding.toolbar.setTitle(R.string.App_Edite)
            }
            viewModel.loadHeartRate(bpmValue, bpmId)
        }
        // Copies the toolbar's solid color to the status bar. Any other background is left alone,
        // and failures are ignored.
        try {
            if (binding.toolbar.background is ColorDrawable) {
                val color = (binding.toolbar.background as ColorDrawable).color
                BarUtils.setStatusBarColor(window, color)
            }
        } catch (ignore: Exception) {
        }
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.tvGender.text = getString(if (UserInfoManager.gender == UserInfoManager.Gender.Male) R.string.App_Male else R.string.App_Female)
        binding.tvAge.text = UserInfoManager.userAge.toString()
        binding.llGender.setOnDebouncedClick {
            val items = arrayListOf(getString(R.string.App_Male), getString(R.string.App_Female))
            val dialog = TextPickerDialog(
                if (UserInfoManager.gender == UserInfoManager.Gender.Male) 0 else 1,
                items,
            ) { which ->
                val gender = if (which == 0) UserInfoManager.Gender.Male else UserInfoManager.Gender.FeMale
                // Stored as the enum ordinal; index 0 maps to Male and any other index to FeMale.
                CacheControl.userGender = gender.ordinal
                binding.tvGender.text = items[which]
            }
            dialog.show(supportFragmentManager, "TextPickerDialog")
        }
        binding.llAge.setOnDebouncedClick {
            var birthday = CacheControl.birthTime
            // With no stored birthday, the dialog opens at today minus the user's age in years.
            // For example, an age of 30 opens on this date 30 years back.
            if (birthday == 0L) {
                birthday = Calendar.getInstance().also { calendar ->
                    calendar.add(Calendar.YEAR, UserInfoManager.userAge * -1)
                }.timeInMillis
            }
            // Dates after now can't be picked. The chosen millis go to CacheControl.birthTime, and
            // the age label is re-read from UserInfoManager.
            val dialog = DateTimeDialog(
                time = birthday,
                type = DateTimeDialog.Type.Date,
                maxDate = System.currentTimeMillis(),
                onSelect = { data ->
                    CacheControl.birthTime = data
                    binding.tvAge.text = UserInfoManager.userAge.toString()
                },
            )
            dialog.show(supportFragmentManager, "DateTimeDialog")
        }

        binding.llHeartStatus.setOnDebouncedClick {
            val items = arrayListOf<String>()
            // Labels follow the order of Status.entries, so the picked index equals the status
            // ordinal that is stored back on the entity.
            RateData.Status.entries.forEach {
                items.add(getString(it.labelRes))
            }
            // The preselected index is found by matching label text. entity!! throws if the record
            // hasn't loaded yet.
            val index = items.indexOf(getString(RateData.Status.entries[entity!!.status].labelRes))
            val dialog = TextPickerDialog(index, items) { which ->
                entity?.status = which
                binding.tvStatus.text = items[which]
            }
            dialog.show(supportFragmentManager, "TextPickerDialog")
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.tvCancel.setOnDebouncedClick {
            // A cid of -1 is treated as an unsaved measurement result and reported under the
            // measure-result event; other records use the edit-page event.
            if (entity?.cid == -1L) {
                EventReport.reportWithParams("HR_MeasureResult_Delete_Click", "From" to HeartRateResultActivity.sourceLabel(getSource()))
            } else {
                EventReport.reportEvent("HR_EditePage_Delete_Click")
            }
            val dialog = CommonTipsDialog(getString(R.string.App_Ai25), getString(R.string.App_DeleteDialoge_Content))
            dialog.setCancel(getString(R.string.App_Cancel)) {}
            dialog.setConfirm(getString(R.string.App_Delete)) {
                // Runs only on confirm; the screen closes once deleteResult emits.
                viewModel.delete(entity)
            }
            dialog.showIfNotAdded(supportFragmentManager)
        }

        binding.tvSave.setOnDebouncedClick {
            val saveAction: () -> Unit = {
                if (entity?.cid == -1L) {
                    EventReport.reportWithParams("HR_MeasureResult_Save_Click", "From" to HeartRateResultActivity.sourceLabel(getSource()))
                } else {
                    EventReport.reportEvent("HR_EditePage_Save_Click")
                }
                viewModel.save(entity)
            }
            // On the first save, offer to enable notifications before saving
            if (CacheControl.firstAddRate) {
                // The flag is cleared before the dialog shows, so the notification prompt appears
                // at most once, even if the user dismisses it.
                CacheControl.firstAddRate = false
                if (!NotificationUtils.areNotificationsOn(this@HeartRateEditActivity)) {
                    // Both dialog callbacks run saveAction, so the record is saved whichever
                    // choice the user makes.
                    val dialog = NotifyRemindDialog(NotifyRemindDialog.FromType.HR_SAVE, { saveAction() }, { saveAction() })
                    dialog.show(supportFragmentManager, "NotifyRemindDialog")
                } else {
                    saveAction()
                }
            } else {
                saveAction()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Values are copied from the launch intent. A missing bpm value defaults to 0 and a missing id to -1.
        outState.putInt("key_bpm_value", intent.getIntExtra("key_bpm_value", 0))
        outState.putLong("key_bpm_id", intent.getLongExtra("key_bpm_id", -1))
    }

    override fun createObserver() {
        super.createObserver()
        // Three child coroutines collect in parallel for the activity's lifetime. Launching them
        // separately keeps one suspended collector from blocking the others.
        lifecycleScope.launch {
            launch {
                viewModel.heartRate.collect { data ->
                    if (data == null) {
                        // A null record leaves nothing to show, so the screen closes.
                        finish()
                        return@collect
                    }
                    entity = data
                    binding.tvBpm.text = "${data.bpm}BPM"
                    binding.tvDate.text = DateUtils.formatMillis(data.addTime, "yyyy-MM-dd HH:mm")
                    // Status is an index into RateData.Status.entries, and a value outside that
                    // range throws.
                    binding.tvStatus.text = getString(RateData.Status.entries[data.status].labelRes)
                }
            }
            launch {
                viewModel.deleteResult.collect {
                    // An interstitial for this placement is shown first, and the screen finishes
                    // in its callback.
                    showInters("HR_Record_Delete") { finish() }
                }
            }
            launch {
                viewModel.savedId.collect { id ->
                    lifecycle.withStarted {
                        if (id >= 0) {
                            HeartRateResultActivity.start(this@HeartRateEditActivity, id, getSource())
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * super isn't called, so back never closes the screen directly. The screen only closes through
     * the dialog's confirm, which shows an interstitial and then finishes; cancel does nothing.
     */
    override fun onBackPressed() {
        if (entity?.cid == -1L) {
            EventReport.reportWithParams("HR_MeasureResult1_Back_Click", "From" to getSource().name)
        } else {
            EventReport.reportWithParams("HR_EditePage_Back_Click", "From" to getSource().name)
        }
        val dialog = CommonTipsDialog(getString(R.string.App_EditeDialoge_Title), getString(R.string.App_EditeDialoge_Content))
        dialog.setConfirm(getString(R.string.App_EditeDialoge_Confirm)) {
            showInters("HR_Record_Back") { finish() }
        }
        dialog.setCancel(getString(R.string.App_EditeDialoge_Cancle)) {}
        dialog.showIfNotAdded(supportFragmentManager)
    }
}
