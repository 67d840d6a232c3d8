package app.callbacks

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.pritevik.googlepay.listener.AcknowledgeListener

/**
 * Hands Play's answer to an acknowledge or a consume to [listener]: an OK response is a success,
 * anything else a failure.
 */
class AckResponseCallback(private val listener: AcknowledgeListener?) :
    AcknowledgePurchaseResponseListener, ConsumeResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = report(billingResult)

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) = report(billingResult)

    private fun report(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            listener?.onSuccess()
        } else {
            listener?.onFailure()
        }
    }
}
