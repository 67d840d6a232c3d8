/*
 * A bottom sheet that offers to unlock content in one of two ways: watching a rewarded ad, or
 * opening the flavor's sleep page, which is reported as a subscribe click. Each time it is shown,
 * and each time a button is tapped, it reports an analytics event tagged with the openFrom value.
 * onUnlock is not run by the button click itself; it runs from the ad callback once that callback
 * reports true.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.DialogAdUnlockBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class AdUnlockDialog : BaseBottomDialogFragment() {

    companion object {
        fun show(
            placeId: String = "",
            onUnlock: (() -> Unit)? = null,
            openFrom: OpenFrom
        ): BaseBottomDialogFragment {
            // Creating and showing the dialog is handed to the flavor-specific helper, and the
            // dialog it returns is passed back to the caller.
            return CustomApp.flavorCommon().showAdUnlockDialog(placeId, false, onUnlock, null, openFrom)
        }
    }

    var binding: DialogAdUnlockBinding? = null
    var onUnlock: (() -> Unit)? = null
    var adCallBack: AdShowCallBack? = null
    var placeId = ""
    var openFrom = OpenFrom.Home

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAdUnlockBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        expandOnStart = true
        EventReport.reportEvent(
            "UnlockContent_Popup_Show",
            Pair("from", openFrom.value)
        )
        // Loading of a rewarded ad starts as soon as the sheet opens, before the user taps
        // anything.
        AdControl.preloadAd(ADType.REWARD)
        // placeId is read from the arguments each time, so a value set directly on the field
        // becomes empty if the arguments carry no placeId.
        placeId = arguments?.getString("placeId") ?: ""
        arguments?.getBoolean("isShowWait")
        // A callback assigned before initContent runs is kept; the default callback below is
        // created only when none was supplied.
        if (adCallBack == null) {
            adCallBack = object : SimpleAdShowCallBack() {
                override fun onAdShow() {
                    ToastUtils.showLong(R.string.RewardAD_Toast)
                }

                override fun onAdLoadStateChanged(isLoading: Boolean) {
                    dismiss()
                    dismiss()
                    // True once the ad closes after its reward (or the no-ad offer was taken): the one unlock.
                    if (isLoading) {
                        onUnlock?.invoke()
                    }
                }
            }
        }
        binding?.run {
            // The sheet dismisses right after requesting the ad, even when the host is not an
            // AppCompatActivity. Later ad events still arrive through adCallBack.
            rewardAdLayout.setOnClick {
                val activity = requireActivity()
                if (activity is AppCompatActivity) {
                    EventReport.reportEvent(
                        "UnlockContent_Popup_UnlockOnce_Click",
                        Pair("from", openFrom.value)
                    )
                    // adCallBack cannot be null here, because initContent assigned it above if no
                    // callback had been supplied.
                    AdControl.showReward(
                        activity,
                        placeId,
                        adCallBack!!
                    )
                }
                dismiss()
            }
            vipLayout.setOnClick {
                // If the fragment is detached, context is null, and then no event is reported and
                // the sheet is not dismissed.
                context?.run {
                    EventReport.reportEvent(
                        "UnlockContent_Popup_Subscribe_Click",
                        Pair("from", openFrom.value)
                    )
                    CustomApp.flavorCommon().openSleepPage(this, openFrom)
                    dismiss()
                }
            }
            adCloseIcon.setOnClick {
                EventReport.reportEvent(
                    "UnlockContent_Popup_Close_Click",
                    Pair("from", openFrom.value)
                )
                dismiss()
            }
        }

    }

    override fun dismiss() {
        super.dismiss()
    }
}
