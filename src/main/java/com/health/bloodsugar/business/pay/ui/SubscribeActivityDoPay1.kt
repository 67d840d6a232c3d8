/*
 * Connects payment callbacks to the subscribe screen, and each callback moves its work to the main
 * thread through the activity's lifecycle scope. A shared object reference holds the current
 * loading popup. The Google Pay success path stores a new "confirming" spinner in it. The failure
 * and confirmed paths pass that same reference to payFail and payConfirmedSuccess, so those
 * functions see whichever popup was last stored there.
 */
package com.health.bloodsugar.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.business.pay.PayUtil
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo as PopupCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscribeActivityDoPay1(
    val activity: SubscribeActivity,
    val loadingPopupRef: Ref.ObjectRef<LoadingPopupView>,
    val goods: ProductGoods,
    val title: String,
    val message: String,
    val confirmText: String,
    val cancelText: String,
    val reportCode: String
) : PayUtil.PayCallback {
    override fun onFail(code: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            payFail(loadingPopupRef, code)
        }
    }

    override fun onGooglePaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val popupCallback = PopupCallback()
            val confirmingText = activity.resources.getString(R.string.blood_sugar_Subscribe_Power_Confirming)
            // The popup is built directly rather than through a builder, so its popup settings
            // object is attached by hand before show() further down.
            val view = LoadingPopupView(activity, 0)
            // each change is followed by a refresh of the popup
            view.title = confirmingText
            view.setup()
            view.style = LoadingPopupView.Style.Spinner
            view.setup()
            view.popupInfo = popupCallback
            // The popup is stored in the shared reference before show(), so later onFail or
            // onConfirmedSuccess calls pass this popup on to payFail or payConfirmedSuccess.
            loadingPopupRef.element = view
            view.show()
        }
    }

    override fun onConfirmedSuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            payConfirmedSuccess(
                loadingPopupRef,
                goods,
                activity,
                title,
                message,
                confirmText,
                cancelText,
                reportCode
            )
        }
    }
}
