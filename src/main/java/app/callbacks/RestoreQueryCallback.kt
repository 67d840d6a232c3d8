/*
 * Counts the answers of the restore queries on a shared AtomicInteger and keeps their purchased
 * items in a shared list, updating both under a lock on that list. The answer that brings the
 * count to its target reports the result, and it does so outside the lock.
 */
package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.listener.IOnPurchases
import com.pritevik.googlepay.listener.OnRestoreListener
import com.pritevik.googlepay.model.AckGoogleParams
import com.pritevik.googlepay.model.RestoreParam
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects the purchases of a restore's queries (subscriptions and in-app, plus the in-app history
 * unless [ownedOnly]) and, once all have answered, hands them to [listener] as restore params: no
 * answer OK is a failure, none purchased no order.
 */
class RestoreQueryCallback(
    private val collected: MutableList<AckGoogleParams>,
    private val ownedOnly: Boolean,
    private val answers: AtomicInteger,
    private val listener: OnRestoreListener,
) : IOnPurchases {
    /**
     * Kept per instance, unlike the list and the counter, so only answers this instance received
     * can set it.
     */
    private var anyOk = false

    override fun onPurchases(responseCode: Int, type: String, purchases: List<Purchase>) {
        synchronized(collected) {
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                anyOk = true
                for (purchase in purchases) {
                    val token = purchase.purchaseToken
                    // Items not in the PURCHASED state are skipped, and a token already collected
                    // from an earlier query is kept only once.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || collected.any { it.purchaseToken == token }) continue
                    collected.add(AckGoogleParams(purchase.products.firstOrNull(), type, token))
                }
            }
            // For example, with ownedOnly false, answers of OK, failed and OK make the third one
            // report, with anyOk true.
            if (answers.incrementAndGet() < if (ownedOnly) 2 else 3) return
        }
        when {
            !anyOk -> listener.onFailure()
            collected.isEmpty() -> listener.onNoOrder()
            else -> listener.onRestoreParams(collected.map { RestoreParam(it) })
        }
    }
}
