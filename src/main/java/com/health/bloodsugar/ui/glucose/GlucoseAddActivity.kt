/*
 * Builds an add or edit screen from intent extras. The deal and source types come as ordinals and
 * the reading as JSON; without a reading, a fresh entity with value 0 and the current time is
 * used. The activity holds that entity and exposes refresh methods for the click, watcher and
 * observer helpers it passes itself to. Typing is debounced through scheduleValueCheck, which
 * cancels the previous check before starting a new one. Save stays disabled until the value is
 * above zero, and back always asks first through a dialog.
 */
package com.health.bloodsugar.ui.glucose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.databinding.ActivityGlucoseAddBinding
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.glucose.viewmodel.BloodGlucoseAddViewModel
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adds a blood glucose reading, or edits one passed in: value in the chosen unit, measuring state,
 * time, age and gender. The value is kept in mmol/L on [entity].
 */
class GlucoseAddActivity : BaseActivity<BloodGlucoseAddViewModel>() {
    lateinit var binding: ActivityGlucoseAddBinding
    /**
     * Assigned in initView before any handler is set, then shared with the helper classes through
     * this activity.
     */
    var entity: BloodGlucoseEntity? = null
    var dealType = Companion.DealType.ADD
    private var fromType = Companion.FromType.HOME
    /**
     * Only the newest pending check is kept; each new call cancels the one before.
     */
    private var valueCheckJob: Job? = null

    override fun createContentView(): View {
        binding = ActivityGlucoseAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun createObserver() {
        lifecycleScope.launch { observeSaveEvents(this@GlucoseAddActivity) }
        lifecycleScope.launch { observeDeleteEvents(this@GlucoseAddActivity) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.root)
        // A missing extra gives ordinal 0, which is ADD here and HOME for the source.
        dealType = Companion.DealType.values()[intent.getIntExtra(KEY_DEAL_TYPE, 0)]
        fromType = Companion.FromType.values()[intent.getIntExtra(KEY_FROM_TYPE, 0)]
        // Without data, a new reading starts with id -1, value 0 and the first measuring state,
        // timed now.
        entity = intent.getStringExtra(KEY_DATA)?.let {
            GsonUtils.getGson().fromJson(it, BloodGlucoseEntity::class.java)
        } ?: BloodGlucoseEntity(
            -1L, 0L, 0f, BloodGlucoseData.Status.values()[0].statusId, System.currentTimeMillis()
        )
        val isEdit = dealType == Companion.DealType.Edit
        binding.titleText.setText(if (isEdit) R.string.App_Edite else R.string.App_newrecord)
        binding.deleteText.isVisible = isEdit

        // Every back press asks before leaving, and the back icon goes through the same callback,
        // whether or not anything changed.
        val backCallback = onBackPressedDispatcher.addCallback(this) {
            val dialog = CommonTipsDialog(
                getString(R.string.App_EditeDialoge_Title),
                getString(R.string.App_EditeDialoge_Content)
            )
            dialog.setConfirm(getString(R.string.App_EditeDialoge_Confirm), BackRecordAction(this@GlucoseAddActivity))
            dialog.setCancel(getString(R.string.App_EditeDialoge_Cancle), BackCancelAction)
            dialog.showIfNotAdded(supportFragmentManager)
        }
        binding.backImage.onClick(BackPressClick(backCallback))

        // Cannot be null here, since it was assigned just above.
        val record = entity!!
        binding.statusText.setText(BloodGlucoseData.statusOf(record.statusId).labelRes)
        binding.timeText.text = DateFormatUtil.formatDate(Date(record.addTime))
        binding.ageText.text = UserInfoManager.userAge.toString()
        binding.genderText.setText(
            if (UserInfoManager.gender == UserInfoManager.Gender.Male) R.string.App_Male else R.string.App_Female
        )
        // Runs before the watcher is added, so filling in the stored value does not reach the text
        // watcher.
        refreshUnitUi()
        binding.valueInput.addTextChangedListener(ValueTextWatcher(this))

        binding.mgLayout.onClick(SelectMgUnitClick(this))
        binding.mmolLayout.onClick(SelectMmolUnitClick(this))
        binding.statusLayout.onClick(SelectStatusClick(this))
        binding.timeLayout.onClick(SelectTimeClick(this))
        binding.ageLayout.onClick(SelectAgeClick(this))
        binding.genderLayout.onClick(SelectGenderClick(this))
        binding.deleteText.onClick(DeleteClick(this))
        binding.saveText.onClick(SaveClick(this, fromType))
        refreshValueText()
        refreshSaveState()
    }

    /** Marks the current unit and shows the stored value converted to it. */
    fun refreshUnitUi() {
        val isMg = BloodGlucoseData.currentUnit == BloodGlucoseData.Unit.MG_DL
        binding.mgCheck.isSelected = isMg
        binding.mmolCheck.isSelected = !isMg
        binding.mgText.isSelected = isMg
        binding.mmolText.isSelected = !isMg
        val value = entity?.value ?: 0f
        // Zero or less leaves the field empty instead of showing 0.
        val text = if (value > 0f) {
            BloodGlucoseData.convertValue(value).let {
                // In mg/dL the converted value loses its fraction through toInt, so 99.9 shows as
                // 99.
                if (isMg) it.toInt().toString() else it.toString()
            }
        } else ""
        binding.valueInput.setText(text)
        // Puts the cursor after the new text.
        binding.valueInput.setSelection(text.length)
    }

    /** Colours the typed value by its level for the chosen measuring state. */
    fun refreshValueText() {
        val record = entity ?: return
        // An empty value keeps whatever colour the field already has.
        if (record.value > 0f) {
            binding.valueInput.setTextColor(BloodGlucoseData.getColor(record.value, record.statusId))
        }
    }

    /** Saving needs a value above zero. */
    fun refreshSaveState() {
        // A missing entity counts as zero, which disables save.
        val canSave = (entity?.value ?: 0f) > 0f
        binding.saveText.isEnabled = canSave
        binding.saveText.alpha = if (canSave) 1f else 0.5f
    }

    /** Applies the typed text once it has stayed unchanged for [delayMillis]. */
    fun scheduleValueCheck(delayMillis: Long) {
        // An empty field is read as "0", so clearing it still goes through the check.
        val text = binding.valueInput.text.toString().ifEmpty { "0" }
        // Taken now, so a unit switch during the delay does not change how this text is read.
        val unit = BloodGlucoseData.currentUnit
        valueCheckJob?.cancel()
        valueCheckJob = lifecycleScope.launch {
            checkValueAfterDelay(delayMillis, text, this@GlucoseAddActivity, unit)
        }
    }

    companion object {
        private const val KEY_DEAL_TYPE = "key_deal_type"
        private const val KEY_FROM_TYPE = "key_from_type"
        private const val KEY_DATA = "key_data"

        enum class DealType { ADD, Edit }

        enum class FromType { HOME, TRAKER, RESULT, PUSH, HISTORY, ALL }

        /** The entity travels as JSON; without one a new reading is made. */
        fun start(
            context: Context,
            dealType: DealType,
            fromType: FromType,
            entity: BloodGlucoseEntity? = null
        ) {
            val intent = Intent(context, GlucoseAddActivity::class.java)
            // Sent as ordinals, which initView maps back through values().
            intent.putExtra(KEY_DEAL_TYPE, dealType.ordinal)
            intent.putExtra(KEY_FROM_TYPE, fromType.ordinal)
            // Serialised with the same Gson instance that initView uses to read it back.
            entity?.let { intent.putExtra(KEY_DATA, GsonUtils.getGson().toJson(it)) }
            context.startActivity(intent)
        }

        /**
         * A new reading from the given source screen.
         */
        fun start(context: Context, fromType: FromType) = start(context, DealType.ADD, fromType)
    }
}
