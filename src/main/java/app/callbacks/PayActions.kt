/*
 * Dispatches one of three payment callbacks according to kind. accept takes the value it receives
 * and casts first, second and third to the roles that kind needs, so a mismatched argument throws
 * ClassCastException. Kind 0 looks up cached product details and hands them to a callback. Kind 1
 * starts a purchase for a pay task: it fails a restore that has no product id, queries and parks
 * the task when details aren't cached, buys at once when connected, and otherwise parks the task
 * and calls retryConnect. Any other kind picks a purchase token and calls PayUtil.realPay.
 */
package app.callbacks

import android.app.Activity
import android.text.TextUtils
import androidx.core.util.Consumer
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.BillingManager
import com.pritevik.googlepay.PayUtils
import com.pritevik.googlepay.listener.IPayListener
import com.pritevik.googlepay.model.PayTask
import com.pritevik.googlepay.model.QueryProductTask
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.pay.PayUtil

/**
 * 按 kind 分派的支付相关回调
 */
class PayActions(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // 按商品类型和 productId 取缓存的商品详情（可能为 null）
                val manager=first as BillingManager
                // This cast is unchecked, and the callback is always called, with null when the
                // key built from productType and productId has no entry in productDetailsCache.
                val callback=second as Consumer<ProductDetails?>
                val productType=third as String?
                 val productId=value as String?
                val me = manager.productDetailsCache[PayUtils.buildKey(productType, productId)] as ProductDetails?

                callback.accept( me)
            }
            1 -> {
                // In this kind, first is the connection, second is the pay task and third is an
                // optional listener.
                val callback=first as BillingManager.BillingConnection
                val task=second as PayTask
                val listener=third as IPayListener?
                val productId=value as String?
                // 恢复模式下 productId 为空：直接以错误码回调失败
                if (task.payParams.restoreMode == 1
                    && TextUtils.isEmpty(productId)
                ) {
                    listener?.onPayFailed(
                        -1001,
                        0
                    )
                } else {
                    val productType=task.payParams.productType
                    val billingManager = callback.billingManager

                    // 1) 先查缓存
                    val resolved = billingManager.productDetailsCache[PayUtils.buildKey(productType, productId)] as ProductDetails?
                    if (resolved == null) {
                        // 2) 记录悬挂任务，并补拉商品详情
                        callback.enqueueProductQuery(QueryProductTask(productType, listOf(productId)))
                        // pendingTask holds a single task, so a second cache miss replaces the
                        // task parked by the first.
                        callback.pendingTask = task
                        return
                    }

                    // 3) 已连接则直接发起支付
                    if (callback.connected) {
                        BillingManager.startPurchase(billingManager, task, resolved)
                        // The task is cleared once the purchase has started, so no parked task is
                        // left behind.
                        callback.pendingTask = null
                        return
                    }
                    // 未连接：先挂起任务
                    callback.pendingTask = task
                }
                // Only the restore-failure branch and the not-connected branch reach this call,
                // because the cache-miss and connected branches return first.
                callback.retryConnect()
            }
            else ->{
                // 优先复用已有购买记录的 token；没有时传空串发起支付
                val activity=first as Activity
                val payGoods=second as ProductGoods
                val payCallback=third as PayUtil.PayCallback

                // For purchases [A not renewing, B renewing, C renewing], B's token is used. A
                // null list, an empty list or a list with no renewing purchase gives an empty
                // token.
                val purchases = value as List<Purchase>?
                val purchaseToken = if (!purchases.isNullOrEmpty()) {
                    // Only auto-renewing purchases count, and the first one's token is used.
                    purchases.filter { it.isAutoRenewing }
                        .firstOrNull()
                        ?.let { it.purchaseToken }
                        ?: ""
                } else {
                    ""
                }

                // The activity, goods and callback come from the constructor, and only the token
                // depends on the purchase list.
                PayUtil.realPay(activity, payGoods, purchaseToken, payCallback)
            }

        }
    }

}
