/*
 * Bottom sheet that lets the user switch the app clock between 12-hour and 24-hour display.
 * initContent reads CacheControl.timeFormat24h once to mark the current choice. Each row's click
 * handler then writes the new value to CacheControl and to MMKV, posts a DateFormatChangeEvent on
 * the application-scoped event bus, and dismisses the sheet. A host can learn that the sheet
 * closed through dismissListener, which onDismiss calls after the base class has handled the
 * close.
 */
package com.health.bloodsugar.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogTimeUnitSelectBinding
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.ext.getDrawable
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clickWithDebounce

class TimeUnitSelectDialog : BaseBottomDialogFragment() {

    private lateinit var binding: DialogTimeUnitSelectBinding
    var dismissListener: OnDismissListener? = null
    companion object {
        /**
         * Returns the drawable shown beside the option that is not selected; the !! makes a
         * missing drawable fail here rather than later in the view.
         */
        fun getTimeUnitIcon():Drawable{
            CustomApp.getFlavorCommon()
            return getDrawable(R.drawable.svg_adopt_2)!!
        }
    }
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogTimeUnitSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initContent(savedInstanceState: Bundle?) {
        // A value of 0 puts the svg_adopt icon on the 12-hour row; any other value puts it on the
        // 24-hour row, so a stored 1 marks 24-hour as current.
        val currentFormat=CacheControl.timeFormat24h
        // 设置当前选项
        val adoptImageView = if (currentFormat == 0) binding.iv12hour else binding.iv24hour
        val unAdoptImageView = if (currentFormat == 0) binding.iv24hour else binding.iv12hour
        adoptImageView.setImageDrawable(getDrawable(R.drawable.svg_adopt))
        unAdoptImageView.setImageDrawable(TimeUnitSelectDialog.Companion.getTimeUnitIcon())

        // One format string fills both labels, receiving "12" or "24" as its argument.
        binding.tv12hour .setText(getString(R.string.App_Hour_Format).format("12"))
        binding.tv24hour.setText(getString(R.string.App_Hour_Format).format("24"))

        // 为 12小时制选项设置点击事件
        binding.ll12hourContainer.clickWithDebounce {
            // Tapping the row that is already selected does nothing and leaves the sheet open, so
            // no event is posted for an unchanged setting.
            if (CacheControl.timeFormat24h != 0) { // 只在选择不同时更新
                // The cache is updated before the event is posted, so any receiver that reads
                // CacheControl.timeFormat24h when handling the event sees the new value; the event
                // is keyed by the class's full name.
                CacheControl.timeFormat24h = 0
                MMKVUtils.commitInt(0, "key_setting_time_unit", true)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(DateFormatChangeEvent(), DateFormatChangeEvent::class.java.name)
                dismiss()
            }
        }

        // 为 24小时制选项设置点击事件
        binding.ll24hourContainer.clickWithDebounce {
            if (CacheControl.timeFormat24h != 1) { // 只在选择不同时更新
                CacheControl.timeFormat24h = 1
                MMKVUtils.commitInt(1, "key_setting_time_unit", true)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(DateFormatChangeEvent(), DateFormatChangeEvent::class.java.name)
                dismiss()
            }
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener takes no arguments, so it learns only that the sheet closed and not which
        // format was chosen.
        dismissListener?.onDismiss()
    }
    // 定义一个监听器接口
    interface OnDismissListener {
        fun onDismiss()
    }
}
