/*
 * Bottom dialog that asks the user to subscribe to unlock content reached from openFrom, and logs
 * show, subscribe and close events tagged with openFrom's name. With no onVipUnlocked callback,
 * tapping subscribe opens the sleep page and closes the dialog. With a callback, the dialog stays
 * open. A VipChangeEvent with isBigChange then runs the callback and dismisses. onResume closes a
 * dialog still waiting after the user comes back not logged in.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.DialogVipUnlockBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers

/**
 * 获取VIP点击解锁弹窗
 */
class CommonVipUnlockDialog(private val openFrom: OpenFrom, private val tip: String?) : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogVipUnlockBinding
    var onVipUnlocked: (() -> Unit)? = null
    /**
     * Set only when subscribe is tapped while a callback exists, and read in onResume.
     */
    private var pendingDismiss = false

    companion object {
        fun newInstance(
            open: OpenFrom,
            tip: String? = null,
            onVipUnlocked: (() -> Unit)? = null
        ): CommonVipUnlockDialog {
            return CommonVipUnlockDialog(open, tip).apply {
                this.onVipUnlocked = onVipUnlocked
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogVipUnlockBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.logEvent("UnlockContent_Popup_Show", "from" to openFrom.name)
        // A non-empty tip replaces the default tip text and hides tvHint2; null or "" keeps the
        // layout defaults.
        tip?.takeIf { it.isNotEmpty() }?.let {
            mViewBind.tvTip.text = tip
            mViewBind.tvHint2.visibility = View.GONE
        }
        mViewBind.llyVip.onClick {
            context?.let { c ->
                EventReport.logEvent("UnlockContent_Popup_Subscribe_Click", "from" to openFrom.name)
                CustomApp.flavorCommon.openSleepPage(c, openFrom)
                // Without a callback nothing would react to the unlock, so close now; otherwise
                // stay open to catch the VipChangeEvent.
                if (onVipUnlocked == null) {
                    dismiss()
                } else
                    pendingDismiss = true
            }
        }
        mViewBind.ivAdClose.onClick {
            EventReport.logEvent("UnlockContent_Popup_Close_Click", "from" to openFrom.name)
            dismiss()
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent<VipChangeEvent>(
            this@CommonVipUnlockDialog,
            VipChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            // Only big changes count, and with a null callback the event is ignored and the dialog
            // stays open.
            if (it.isBigChange)
                onVipUnlocked?.apply {
                    invoke()
                    dismiss()
                }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogStyle)
        // Inflating here sets mViewBind before any view is created; createContentView later
        // replaces it with a binding inflated against the container.
        mViewBind = DialogVipUnlockBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Back from the subscribe page without the unlock taking effect: close the dialog
        if (pendingDismiss && !UserControl.isLoggedIn())
            super.dismiss()

    }
}
