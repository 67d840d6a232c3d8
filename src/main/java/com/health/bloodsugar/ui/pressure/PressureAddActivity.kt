/*
 * Edits one blood pressure reading held in pressureEntity, which comes from the intent as JSON or
 * starts as a new reading with default values and the current time. The three number wheels, the
 * time dialog and the age and gender pickers each write their own part through listener and action
 * objects. Saving, deleting and leaving are routed through dialogs. createObserver follows the
 * view model's save and delete signals. The deal and from types travel as enum ordinals, so start
 * and initView must use the same enum order.
 */
package com.health.bloodsugar.ui.pressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityRecordAddBinding
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.ui.pressure.viewmodel.PressureAddViewModel
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.library.picker.number.NumberPicker
import com.ui.basers.onClick
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Adds a blood pressure reading, or edits one passed in: systolic, diastolic and pulse on wheels,
 * time, age and gender.
 */
class PressureAddActivity : BaseActivity<PressureAddViewModel>() {
    lateinit var binding: ActivityRecordAddBinding
    var pressureEntity: PressureEntity? = null
    var dealType = Companion.DealType.ADD
    private var fromType = Companion.FromType.HOME

    override fun createContentView(): View {
        binding = ActivityRecordAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun createObserver() {
        // Both signals are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch { observeSaveSignal() }
        lifecycleScope.launch { observeDeleteSignal() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.root)
        // A missing extra reads as ordinal 0, which gives ADD and HOME.
        dealType = Companion.DealType.values()[intent.getIntExtra(KEY_DEAL_TYPE, 0)]
        fromType = Companion.FromType.values()[intent.getIntExtra(KEY_FROM_TYPE, 0)]
        pressureEntity = intent.getStringExtra(KEY_DATA)?.let {
            GsonUtils.getGson().fromJson(it, PressureEntity::class.java)
        } ?: PressureEntity(-1L, 0L, 120, 80, 75, System.currentTimeMillis())
        val isEdit = dealType == Companion.DealType.Edit
        binding.tvTitle.setText(if (isEdit) R.string.App_Edite else R.string.App_newrecord)
        binding.tvDel.isVisible = isEdit
        // The hand guide appears only on the first visit, and the flag is stored at once, even if
        // the screen is left without any change.
        binding.ivHand.isVisible = !CacheControl.pressureEditGuideShown
        CacheControl.pressureEditGuideShown = true

        val record = pressureEntity!!
        // The wheel ranges are 40 to 250 systolic, 30 to 180 diastolic and 30 to 200 pulse.
        // valueType 0, 1 and 2 tells the shared listener which field a wheel writes.
        setupPicker(binding.np1, 40, 250, record.systolic, 0)
        setupPicker(binding.np2, 30, 180, record.diastole, 1)
        setupPicker(binding.np3, 30, 200, record.pulse, 2)
        binding.tvTime.text = DateFormatUtil.formatDate(Date(record.addTime))
        binding.tvAge.text = UserInfoManager.userAge.toString()
        binding.tvGender.setText(
            if (UserInfoManager.gender == UserInfoManager.Gender.Male) R.string.App_Male else R.string.App_Female
        )

        // Every back press, with or without edits, asks through a dialog before leaving, and the
        // toolbar back icon runs the same callback.
        val backCallback = onBackPressedDispatcher.addCallback(this) {
            val dialog = CommonTipsDialog(
                getString(R.string.App_EditeDialoge_Title),
                getString(R.string.App_EditeDialoge_Content)
            )
            dialog.setConfirm(getString(R.string.App_EditeDialoge_Confirm), FinishAction(this@PressureAddActivity))
            dialog.setCancel(getString(R.string.App_EditeDialoge_Cancle), EmptyAction)
            dialog.showIfNotAdded(supportFragmentManager)
        }
        binding.ivBack.onClick { backCallback.handleOnBackPressed() }
        binding.llTime.onClick {
            // Times after now cannot be chosen. A choice writes addTime straight into the record
            // and updates the label.
            DateTimeDialog(record.addTime, DateTimeDialog.Type.DateHM, maxDate = System.currentTimeMillis(), onSelect = {
                record.addTime = it
                binding.tvTime.text = DateFormatUtil.formatDate(Date(it))
            }).show(supportFragmentManager, "DateTimeDialog")
        }
        binding.llAge.onClick {
            // A stored birth time of 0 counts as unset. In that case the dialog opens on today's
            // date minus the user's age, so an age of 40 starts 40 years back.
            val birthTime = CacheControl.birthTime.takeIf { it != 0L }
                ?: Calendar.getInstance().apply { add(Calendar.YEAR, -UserInfoManager.userAge) }.timeInMillis
            DateTimeDialog(
                birthTime, DateTimeDialog.Type.Date, maxDate = System.currentTimeMillis(),
                onSelect = AgeUpdateAction(this)
            ).show(supportFragmentManager, "DateTimeDialog")
        }
        binding.llGender.onClick {
            val items = arrayListOf(getString(R.string.App_Male), getString(R.string.App_Female))
            // The index follows the order of items: 0 is male and 1 is female.
            val select = if (UserInfoManager.gender == UserInfoManager.Gender.Male) 0 else 1
            TextPickerDialog(select, items, GenderSelectAction(this, items))
                .show(supportFragmentManager, "TextPickerDialog")
        }
        binding.tvDel.onClick {
            val dialog = CommonTipsDialog(
                getString(R.string.App_Ai25),
                getString(R.string.App_DeleteDialoge_Content)
            )
            dialog.setCancel(getString(R.string.App_Cancel), EmptyCallback())
            dialog.setConfirm(getString(R.string.App_Delete), DeleteAction(this))
            dialog.showIfNotAdded(supportFragmentManager)
        }
        binding.tvSave.onClick {
            val save = SaveAction(this, fromType)
            // Only the first save with notifications off shows the reminder dialog, which receives
            // the save action for both of its callbacks. The flag is cleared on either branch, so
            // the dialog appears at most once.
            if (CacheControl.firstAddPressure && !NotificationUtils.areNotificationsOn(this)) {
                CacheControl.firstAddPressure = false
                NotifyRemindDialog(
                    NotifyRemindDialog.FromType.BP_SAVE, BooleanCallbackAction(save), RunCallbackAction(save)
                ).show(supportFragmentManager, "NotifyRemindDialog")
            } else {
                CacheControl.firstAddPressure = false
                save()
            }
        }
    }

    private fun setupPicker(picker: NumberPicker, min: Int, max: Int, value: Int, valueType: Int) {
        picker.minValue = min
        picker.maxValue = max
        // An incoming value outside the range is clamped. With wrapping off, the wheel stops at
        // its ends.
        picker.value = value.coerceIn(min, max)
        picker.wrapSelectorWheel = false
        picker.setOnValueChangedListener(PressureValueListener(this, valueType))
    }

    companion object {
        private const val KEY_DEAL_TYPE = "key_deal_type"
        private const val KEY_FROM_TYPE = "key_from_type"
        private const val KEY_DATA = "key_data"

        enum class DealType { ADD, Edit }

        enum class FromType { HOME, TRAKER, RESULT, PUSH, HISTORY, Health, ALL }

        /** The entity travels as JSON; without one a new reading is made. */
        fun start(
            context: Context,
            dealType: DealType,
            fromType: FromType,
            entity: PressureEntity? = null
        ) {
            val intent = Intent(context, PressureAddActivity::class.java)
            intent.putExtra(KEY_DEAL_TYPE, dealType.ordinal)
            intent.putExtra(KEY_FROM_TYPE, fromType.ordinal)
            // Without an entity, no data extra is added, and initView creates a new reading.
            entity?.let { intent.putExtra(KEY_DATA, GsonUtils.getGson().toJson(it)) }
            context.startActivity(intent)
        }

        /**
         * Opens an empty form in ADD mode.
         */
        fun start(context: Context, fromType: FromType) = start(context, DealType.ADD, fromType)
    }
}
