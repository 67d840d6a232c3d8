/*
 * Shows a bottom dialog that cannot be cancelled, offering a purchase after a reward unlock fails,
 * plus a close icon. The goods come from PayViewModel's goods flow; once the fragment is started,
 * the first item becomes selectedGoods and its price goes on the button. Tapping buy starts a
 * purchase through PayUtil with that item, or loads goods again if none has arrived yet. A
 * confirmed purchase reports true to onCloseCallback and a tap on the close icon reports false;
 * either then dismisses the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.business.pay.viewmodel.PayViewModel
import com.health.bloodsugar.databinding.DialogRewardNoAdBinding
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardNoAdDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogRewardNoAdBinding
    val payViewModel = PayViewModel()

    /**
     * Gets true after a confirmed purchase and false when the close icon is tapped; onFail never
     * calls it, so a failed purchase leaves the dialog open.
     */
    var onCloseCallback: ((Boolean) -> Unit)? = null

    private var selectedGoods: ProductGoods? = null // 选中的商品

    override fun dismiss() {
        super.dismiss()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogRewardNoAdBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.trackEvent("RewardUnlockFailDialog_Show")
        // Back presses and taps outside cannot close the dialog, so the only ways out are the
        // close icon and a confirmed purchase.
        isCancelable = false
        mViewBind.llyRewardAd.onClick {
            EventReport.trackEvent("RewardUnlockFailDialog_Buy_Click")
            // A new local for each click. It is assigned only in onGooglePaySuccess, so if that never
            // ran, the later safe calls on it do nothing.
            var loading: LoadingPopupView? = null
            if (selectedGoods != null) {
                PayUtil.startPurchase(requireActivity(), selectedGoods!!, object : PayUtil.PayCallback {
                    override fun onConfirmedSuccess() {
                        EventReport.trackEventWithParams(
                            "SubscriptionPage_Buy_Success",
                            "from" to "NoRewardAd"
                        )
                        // Waits 800 ms before hiding the confirming popup, showing the success
                        // toast, reporting true and dismissing.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(800)
                            loading?.dismiss()
                            ToastUtils.showLong(getString(R.string.App_sub_success))
                            onCloseCallback?.invoke(true)
                            dismiss()
                        }
                    }

                    override fun onFail(payEvent: Int) {
                        lifecycleScope.launch {
                            delay(800)
                            loading?.dismiss()

                            // A payEvent of 1 is only tracked with its number as Style; any other
                            // value also shows the reward toast and is tracked with Style "close".
                            when (payEvent) {
                                1 -> {
                                    EventReport.trackEventWithParams(
                                        "SubscriptionPage_Buy_Fail",
                                        "from" to "NoRewardAd",
                                        "Style" to payEvent.toString()
                                    )
                                }

                                else -> {
                                    ToastUtils.showLong(R.string.App_Reward_Toast)
                                    EventReport.trackEventWithParams(
                                        "SubscriptionPage_Buy_Fail",
                                        "from" to "NoRewardAd",
                                        "Style" to "close"
                                    )
                                }
                            }
                        }
                    }
                    override fun onGooglePaySuccess() {
                        loading = XPopup.Builder(requireActivity()).asLoading(
                            resources.getString(R.string.App_Subscribe_Power_Confirming), 0
                        )
                        loading?.show()
                    }
                })
            } else payViewModel.loadGoods()
        }
        mViewBind.ivAdClose.onClick {
            EventReport.trackEvent("RewardUnlockFailDialog_Close_Click")
            onCloseCallback?.invoke(false)
            dismiss()
        }

        lifecycleScope.launch {
            payViewModel.goods.collect { goods ->
                lifecycle.withStarted {
                    mViewBind.root.post {
                        selectedGoods = goods?.firstOrNull()
                        if (selectedGoods != null) mViewBind.tvOk.text =
                            getString(R.string.App_Discount2) + " " + selectedGoods?.price
                    }
                }
            }
        }
        // Runs after the collector is launched; it is the first load, and taps on buy can trigger
        // more.
        payViewModel.loadGoods()
    }

    companion object
}
