/*
 * Serves two steps of a purchase restore as one Consumer, with kind choosing how the four
 * constructor slots are read. In kind 0 each server reply decrements a shared counter, and the
 * instance whose decrement reaches zero reports the whole shared verified list. Every instance of
 * one batch therefore needs the same counter, started at the batch size, and the same Vector. In
 * any other kind the owned purchases, paired with their types, are reduced to one product id that
 * is passed to the next consumer.
 */
package app.callbacks

import android.util.Pair
import androidx.core.util.Consumer
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.BillingManager
import com.pritevik.googlepay.ConfigData
import com.pritevik.googlepay.PurchaseInfo
import com.pritevik.googlepay.listener.IRestoreStrategy
import com.pritevik.googlepay.model.PayParams
import java.util.Vector
import java.util.concurrent.atomic.AtomicInteger

/**
 * 按 kind 分派的支付相关回调
 * Kind 0: the pay server's reply for one purchase of a restore batch.
 * Kind 1: the owned purchases before a restore, which picks the product to restore.
 */
class MonthYearChangeListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val manager = first as BillingManager
                val counter = second as AtomicInteger
                val info = third as PurchaseInfo
                val verified = fourth as Vector<PurchaseInfo>
                // Once every reply is in, each confirmed purchase is reported to the listeners.
                if (BillingManager.isConfirmed(value as ConfigData?)) verified.add(info)
                // With a batch of three, the third accept takes the counter from 1 to 0 and
                // reports every verified purchase; the first two only record theirs.
                if (counter.decrementAndGet() == 0) {
                    for (confirmed in verified) manager.notifyServerResult(true, confirmed)
                }
            }
            else -> {
                val payParams = second as PayParams
                val strategy = third as IRestoreStrategy?
                val then = fourth as Consumer<Any?>
                val owned = (value as List<Pair<Purchase, String>>).map { it.first }
                // Without a strategy the wanted product is restored if owned, otherwise the first
                // owned one; with nothing owned the id is empty and the restore fails.
                val productId = strategy?.selectProductId(owned, payParams.productId)
                    ?: owned.flatMap { it.products }.let { ids ->
                        if (payParams.productId in ids) payParams.productId else ids.firstOrNull() ?: ""
                    }
                then.accept(productId)
            }
        }
    }
}
