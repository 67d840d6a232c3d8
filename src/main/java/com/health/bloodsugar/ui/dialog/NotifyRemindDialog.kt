package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.health.bloodsugar.databinding.DialogNotifyRemindBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

/**
 * Asks to turn notifications on. OK opens the request or the settings and, once the user is back,
 * reports whether they are on to [itemToggleConfirm]; closing runs [itemConfirm].
 */
class NotifyRemindDialog() : BaseDialogFragment() {
    /** The source is kept in the arguments, so the dialog the system restores can be built; the callbacks are not restored. */
    constructor(
        fromType: FromType,
        itemToggleConfirm: ((Boolean) -> Unit)? = null,
        itemConfirm: (() -> Unit)? = null
    ) : this() {
        arguments = Bundle().apply { putString("fromType", fromType.name) }
        this.itemToggleConfirm = itemToggleConfirm
        this.itemConfirm = itemConfirm
    }
    private val fromType: FromType by lazy { FromType.valueOf(requireArguments().getString("fromType")!!) }
    private var itemToggleConfirm: ((Boolean) -> Unit)? = null
    private var itemConfirm: (() -> Unit)? = null

    enum class FromType { BS_SAVE, BP_SAVE, HR_SAVE, DRINK_WATER, SETTING_WATER }

    private lateinit var binding: DialogNotifyRemindBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogNotifyRemindBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvContent.text = getString(R.string.AllowNotice_Content1, getString(R.string.app_name))
        binding.tvOk.onClick {
            val activity = requireActivity()
            dismiss()
            NotificationUtils.openNotificationSettings(activity) {
                EventReport.logEvent("AllowNotice_Opened", "From" to fromType.name)
            }
            // Read once the user is back from the request or the settings screen (the screen pauses
            // for them), or when the screen goes away before that.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                var left = false
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) left = true
                    if (left && event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        itemToggleConfirm?.invoke(NotificationUtils.areNotificationsOn(activity))
                    }
                }
            })
        }
        val close: (View) -> Unit = {
            dismiss()
            itemConfirm?.invoke()
        }
        binding.tvClose.onClick(close)
        binding.ivClose.onClick(close)
    }
}
