/*
 * A ConstraintLayout row for one article type's reminder, with a title, a name, a settings link
 * and an on/off switch. setData must run first, because it stores the type and flag, wires the
 * click and switch listeners, and syncs the switch. The switch shows on only while notifications
 * are on. For Pressure, Sugar and Rate, at least one cached measure time must also be open; other
 * types use notifyEnabled instead. The state is recomputed each time the view becomes visible.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutRemindBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.ui.remind.ReminderEditActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlin.jvm.internal.Ref

class RemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this layout during construction, so the child views
     * exist before setData runs.
     */
    val binding = LayoutRemindBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null until setData runs; a null type takes the notifyEnabled branch in
     * updateSwitchState.
     */
    var articlesType: ArticlesType? = null
    var notifyEnabled: Boolean = false


    fun updateSwitchState() {
        when (articlesType) {
            ArticlesType.Pressure -> {
                binding.switchView.isChecked =
                    CacheControl.pressureMeasureTimes.any { it.isOpen } && NotificationUtils.areNotificationsOn(
                        context
                    )
            }

            ArticlesType.Sugar -> {
                binding.switchView.isChecked =
                    CacheControl.sugarMeasureTimes.any { it.isOpen } && NotificationUtils.areNotificationsOn(
                        context
                    )
            }

            ArticlesType.Rate -> {
                binding.switchView.isChecked =
                    CacheControl.rateMeasureTimes.any { it.isOpen } && NotificationUtils.areNotificationsOn(
                        context
                    )
            }

            else -> {
                binding.switchView.isChecked =
                    notifyEnabled && NotificationUtils.areNotificationsOn(context)
            }
        }
    }

    fun setData(
        type: ArticlesType,
        showTitle: Boolean = false,
        title: String = "",
        notifyEnabled: Boolean = true,
        onCheckedChange: ((isChecked: Boolean) -> Unit)? = null,
        onSettingClick: (() -> Unit)? = null,
    ) {
        this.articlesType = type
        this.notifyEnabled = notifyEnabled
        binding.llTitle.visibility = if (showTitle) VISIBLE else GONE
        binding.tvTitle.text = title

        // Set directly here, then overwritten by updateSwitchState below, which turns it off when
        // notifications are disabled or no time is open.
        binding.switchView.isChecked = notifyEnabled

        // Without a custom handler, a click shares the article through the flavor and then opens
        // the reminder editor for this type.
        binding.tvSetting.onClick {
            if (onSettingClick != null) {
                onSettingClick.invoke()
            } else {
                (CustomApp.flavorCommon).shareArticle(context, type)
                ReminderEditActivity.start(context, type)
            }
        }

        updateSwitchState()

        binding.tvName.setText(
            if (type == ArticlesType.Water) {
                R.string.App_WaterR35
            } else {
                R.string.App_RecordNotice
            }
        )

        // One mutable flag object is handed to both switch listeners, so they share its value.
        val wasUserAction = Ref.BooleanRef()

        binding.switchView.setOnTouchListener(UserActionTouchListener(wasUserAction))

        // These listeners are attached after the programmatic isChecked updates above, so those
        // updates in this call reach no listener set here.
        binding.switchView.setOnCheckedChangeListener(
            RemindCheckedListener(wasUserAction, this, type, onCheckedChange)
        )

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Re-syncs when the view becomes visible, because the notification setting or the cached
        // times may have changed while it was hidden.
        if (visibility == VISIBLE) {
            updateSwitchState()
        }
    }

}
