/*
 * Gathers the results of one or more queries into a list they share, adding under a lock on that
 * list. After every answer, failed or not, it hands that same list object, not a copy, to the
 * consumer, so the consumer is called once per answer.
 */
package app.callbacks

import android.util.Pair
import androidx.core.util.Consumer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.listener.IOnPurchases

/**
 * Collects the owned purchases of one query into [collected] and hands the list to [consumer].
 * Kind 0 collects the purchases themselves, kind 1 pairs each with its product type.
 */
class PurchaseQueryCallback(
    val collected: MutableList<Any?>,
    val consumer: Any?,
    val kind: Int,
) : IOnPurchases {

    @Suppress("UNCHECKED_CAST")
    override fun onPurchases(responseCode: Int, type: String, purchases: List<Purchase>) {
        // A failed query passes on what was collected so far, which may be nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            synchronized(collected) {
                purchases.forEach { collected.add(if (kind == 1) Pair(it, type) else it) }
            }
        }
        (consumer as Consumer<Any?>).accept(collected)
    }
}
