package app.callbacks

import android.util.Pair
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.BillingManager
import com.pritevik.googlepay.PayHttpClient
import com.pritevik.googlepay.PurchaseInfo
import com.pritevik.googlepay.listener.IOnPurchases
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by the subscription and the in-app query of a restore: both add their unacknowledged
 * purchases to [toVerify], and the second answer sends them all to the pay server.
 */
class OwnedPurchasesCallback(
    private val billingManager: BillingManager,
    private val toVerify: MutableList<Pair<Purchase, String>>,
    private val answered: AtomicBoolean,
) : IOnPurchases {

    override fun onPurchases(responseCode: Int, type: String, purchases: List<Purchase>) {
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
            synchronized(toVerify) {
                BillingManager.collectUnacknowledged(type, purchases, toVerify, true)
            }
        }
        if (!answered.getAndSet(true) || toVerify.isEmpty()) return
        val counter = AtomicInteger()
        val verified = Vector<PurchaseInfo>()
        val requests = toVerify.mapNotNull { pair ->
            billingManager.buildPurchaseInfo(pair.first, 0, pair.second)?.let {
                Pair(it, MonthYearChangeListener(billingManager, counter, it, verified, 0))
            }
        }
        // The count is set before any request goes out, so no reply sees a partial count.
        counter.set(requests.size)
        for (request in requests) {
            PayHttpClient.enqueueRequest(request.first, request.second)
        }
    }
}
