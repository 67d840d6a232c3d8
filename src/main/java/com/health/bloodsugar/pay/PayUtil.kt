/*
 * Runs Google Play billing through the PaySDK singleton: it loads sellable goods from the server,
 * prices them with Play product queries and starts purchases. After a purchase it confirms it on
 * the server by polling the user's power, and only then acknowledges or consumes it with Play. Two
 * objects carry state across calls: goodsList caches the server goods, and productDetailsMap
 * caches Play ProductDetails by product id. A purchase is always saved to PayRepairUtil's local
 * cache before verification starts, and it is removed only after acknowledge or consume succeeds.
 * Restores enqueue purchase queries whose results feed the same verification path.
 */
package com.health.bloodsugar.pay

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.callbacks.MultiCallback
import app.callbacks.PayActions
import app.callbacks.PurchaseQueryCallback
import app.callbacks.RestoreQueryCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.GsonUtils
import com.pritevik.googlepay.InAppQuery
import com.pritevik.googlepay.PaySDK
import com.pritevik.googlepay.PurchaseQuery
import com.pritevik.googlepay.listener.AcknowledgeListener
import com.pritevik.googlepay.listener.IPayListener
import com.pritevik.googlepay.listener.OnRestoreListener
import com.pritevik.googlepay.model.AckGoogleParams
import com.pritevik.googlepay.model.PayParams
import com.pritevik.googlepay.model.PayProductType
import com.pritevik.googlepay.model.PayTask
import com.pritevik.googlepay.model.QueryProductTask
import com.pritevik.googlepay.model.RestoreParam
import com.pritevik.googlepay.model.UpOrDownParams
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.pay.PayRepairUtil
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.model.UserPower
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.report.gaid.UniqueIdUtil
import com.ui.basers.appScope
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PayUtil {


    /**
     * Set from the server response in getGoods. While it holds any goods, getGoods reuses it and
     * makes no network request.
     */
    var goodsList: ArrayList<ProductGoods>? = null
    /**
     * Keyed by productId and filled only from Play query results in queryProduct, which adds or
     * replaces entries. Once every id in a list is present, queryProduct skips the Play query for
     * that list.
     */
    val productDetailsMap = TreeMap<String, ProductDetails>()

    //检查恢复
    fun checkRestore() {
        logDebugWithTag("PayUtil=================checkRestore", "BooldLog")
        // This is posted to the main handler, so when the caller is on the main thread checkRepair
        // runs only after doRepairTask below has enqueued its queries.
        PayRepairUtil.mainHandler.post { PayRepairUtil.checkRepair() }
        // Runs a silent restore. With no listener and showLoading false, restoreMode is true, so
        // only the subs and inapp purchase queries run and the history query is skipped.
        doRepairTask(null, false)
    }

    /**
     * Finalises a purchase the server has already confirmed. Both Play calls report to a
     * MultiCallback wrapping the listener below. On success, the listener removes the purchase
     * from PayRepairUtil's local cache on the main thread. On failure nothing happens, so the
     * cached entry stays.
     */
    fun acknowledgePurchase(params: AckGoogleParams?, type: PayProductType) {


        if (params //参数不合法
            == null || params.purchaseToken == null
        ) {
            return
        }
        val onAcknowledgeListener = object : AcknowledgeListener {
            override fun onSuccess() {
                PayRepairUtil.mainHandler.post {
                    PayRepairUtil.removeLocalCache(
                        params
                    )
                }
            }

            override fun onFailure() {
            }
        }

        val payTaskBuilder = PaySDK.instance
        val billingManager = payTaskBuilder.billingManager
        val productType = params.productType
        val purchaseToken = params.purchaseToken
        // The type argument chooses the call, not params.productType. payVerify passes
        // INAPP_CONSUME for lifetime items and SUBS otherwise. Any other type makes neither call,
        // so the local cache entry is not removed.
        if (type == PayProductType.INAPP_CONSUME) {
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // consumeAsync's listener also receives the token, which is ignored. The BillingResult
            // goes through the same MultiCallback that the acknowledge branch uses.
            billingManager.billingClient.consumeAsync(
                consumeParams,
                { billingResult, _ -> MultiCallback(onAcknowledgeListener, type, 1, productType).onAcknowledgePurchaseResponse(billingResult) }
            )
        } else if (type == PayProductType.INAPP_NON_CONSUME || type == PayProductType.SUBS) {
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingManager.billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                MultiCallback(
                    onAcknowledgeListener,
                    type,
                    1,
                    productType
                )
            )
        }
    }

    /**
     * Restores a logged-in user's existing purchases and verifies each one on the server.
     * showLoading false runs only the subs and inapp purchase queries. showLoading true also
     * queries the inapp purchase history.
     */
    fun doRepairTask(listener: RestoreListener?, showLoading: Boolean) {

        // When the user is not logged in, the listener gets onFail and no query is enqueued.
        if (!UserControl.isLogin()) {
            // 未登录
            listener?.onFail()
            return
        }
        val userId = UserControl.getUserId()
        val payConfig = PaySDK.instance
        // The user id is written to the shared PaySDK instance before any query is enqueued.
        // realPay writes the same field before posting its pay task.
        payConfig.userId = userId

        val onRestoreListener = object : OnRestoreListener {
            override fun onRestoreParams(restoreParams: List<RestoreParam>?) {
                logDebugWithTag("PayUtil=================doRepairTask=onRestoreParams", "BooldLog")
                // A null or empty list calls nothing on the listener, so a caller waiting for an
                // outcome gets none from this path.
                if (restoreParams != null) {
                    for (restoreParam in restoreParams) {
                        val params = restoreParam.googleParams

                        // Each restored purchase starts its own verification with its own 60 s
                        // window. The listener may therefore get onConfirmedSuccess or onFail
                        // several times, once per purchase, in any mix.
                        payVerifyOnce(PayUtil, params, {
                            logDebugWithTag("PayUtil=================payVerify=onSuccess", "BooldLog")

                            listener?.onConfirmedSuccess()


                        }, {
                            logDebugWithTag("PayUtil=================payVerify=onFail", "BooldLog")
                            listener?.onFail()


                        })
                    }
                }
            }

            override fun onNoOrder() {
                logDebugWithTag("PayUtil=================doRepairTask=onNoOrder", "BooldLog")
                listener?.onNoOrder()

            }

            override fun onFailure() {
                logDebugWithTag("PayUtil=================doRepairTask=onFailure", "BooldLog")
                listener?.onFail()
            }
        }
        // This is the inverse of showLoading. For example, checkRestore passes false, so
        // restoreMode is true.
        val restoreMode = !showLoading

        val payTaskBuilder = PaySDK.instance
        val billingManager = payTaskBuilder.billingManager
        val successJson: AtomicInteger = AtomicInteger(0)
        // A single callback instance, with one list and one counter starting at 0, is shared by
        // both purchase queries below. Their results therefore all arrive at the same
        // OnRestoreListener.
        val onRestoreLocalListener = RestoreQueryCallback(
            ArrayList(),
            restoreMode,
            successJson,
            onRestoreListener
        )
        val purchaseQuerySub = PurchaseQuery("subs", onRestoreLocalListener, "R")
        billingManager.billingConnection.enqueuePurchaseQuery(purchaseQuerySub)
        val purchaseQueryInApp = PurchaseQuery("inapp", onRestoreLocalListener, "R")
        billingManager.billingConnection.enqueuePurchaseQuery(purchaseQueryInApp)

        // The purchase history query runs only when showLoading was true.
        if (!restoreMode) {
            val inAppQuery = InAppQuery(onRestoreLocalListener)
            val billingConnection = billingManager.billingConnection
            billingConnection.enqueuePurchaseHistory(inAppQuery)
        }


    }


    /**
     * Starts buying a product. Type 2 goes straight to realPay. Any other type first enqueues a
     * subs purchase query, and its result goes to PayActions, which holds the activity, the
     * product and the callback.
     */
    fun startPurchase(
        act: FragmentActivity,
        product: ProductGoods,
        callback: PayCallback
    ) {

        // realPay maps every type other than 1 to INAPP. So a type 2 product starts an INAPP
        // purchase with an empty token, which means no upgrade or downgrade parameters are set.
        if (product.productType != 2) {
            val actions = PayActions(act, product, 2, callback)
            val payConfig = PaySDK.instance
            val billingManager = payConfig.billingManager
            val queryCallback = actions
            val multiCallback = PurchaseQueryCallback(ArrayList(), queryCallback, 0)
            billingManager.billingConnection.enqueuePurchaseQuery(
                PurchaseQuery(
                    "subs",
                    multiCallback,
                    "query Cache"
                )
            )

        } else {
            realPay(act, product, "", callback)
        }

    }

    /**
     * 延时三秒查询
     * 是否超过了60s 没成功算未成功
     */
    fun payVerify(
        params: AckGoogleParams,
        onSuccess: ((UserPower) -> Unit)?,
        onFail: (() -> Unit)?,
        starTime: Long,
        needDelay: Boolean
    ) {
        val param = params
        // The purchase is saved locally before polling starts. It stays there until
        // acknowledgePurchase succeeds, which happens only after the server confirms it.
        PayRepairUtil.mainHandler.post { PayRepairUtil.saveGooglePay(param) }
        val scope = appScope
        scope.launch {
            // payVerifyOnce passes false, so the first check is immediate. Every retry passes
            // true, so later checks are at least 3 s apart.
            if (needDelay) {
                delay(3000)
            }
            // Success needs both isVip == 1 and itemId equal to this purchase's productId. Any
            // other power, such as VIP on a different item, counts as not yet confirmed. If
            // refreshUserPower itself fails, the loop ends at once through onFail with no retry.
            UserControl.refreshUserPower(onSuccess = {
                if (it.isVip == 1 && params.productId == it.itemId) {
                    // Ads are cleared before the success callback, and the purchase is finalised
                    // with Play only after that callback returns.
                    AdControl.clearAll()
                    onSuccess?.invoke(it)
                    //成功且成员有效id相同才移除
                    acknowledgePurchase(
                        params,
                        if (it.lifeTimeFlag == 1) PayProductType.INAPP_CONSUME else PayProductType.SUBS
                    )
                } else {
                    val time = SystemClock.elapsedRealtime()
                    val disTime = SystemClock.elapsedRealtime()
                    logDebug("PayUtil========${time}===$starTime===${disTime - starTime}")
                    // starTime stays fixed across retries, so this measures the time since
                    // verification began. For example, with starTime 10,000 ms, a check at 71,000
                    // ms gives 61,000, which is at least 60,000, so onFail fires. A check at
                    // 40,000 ms gives 30,000, so it retries.
                    if (SystemClock.elapsedRealtime() - starTime >= 60 * 1000) {
                        logDebugWithTag("PayUtil=================大于一分钟", "BooldLog")

                        onFail?.invoke()
                    } else {
                        logDebugWithTag("PayUtil=================小于一分钟", "BooldLog")
                        // Each retry launches a new coroutine on appScope. With at least 3 s
                        // between checks, the 60 s window allows no more than about twenty further
                        // checks.
                        payVerify(
                            params,
                            onSuccess,
                            onFail,
                            starTime,
                            true
                        )
                    }

                }
            }, onFail = {
                onFail?.invoke()
            })
        }
    }

    /**
     * 以当前时间为起点开始校验
     */
    fun payVerifyOnce(
        util: PayUtil,
        params: AckGoogleParams,
        onSuccess: ((UserPower) -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // The start time is captured once here, so the 60 s limit covers the first check and every
        // retry.
        val starTime = SystemClock.elapsedRealtime()
        util.payVerify(
            params,
            onSuccess,
            onFail,
            starTime,
            false
        )
    }

    /**
     * 查询价格并显示
     */
    fun queryProduct(list: ArrayList<ProductGoods>, runnable: Runnable) {
        // An empty list returns without ever running the runnable. A getGoods callback waiting on
        // it is then never invoked.
        if (list.isEmpty()) {
            return
        }
        // A single product id missing from productDetailsMap is enough to query Play for the whole
        // list.
        var needQuery = false
        for (goods in list) {
            val item = productDetailsMap[goods.productId]
            if (item == null) {
                needQuery = true
            }

        }
        // The list is sorted in place. sortBy is stable, so the second sort makes monthType the
        // main key and productType the tie-breaker. For example, (type 2, month 1), (type 1, month
        // 1), (type 1, month 0) becomes (1, 0), (1, 1), (2, 1).
        if (list.size > 1) list.sortBy { it.productType }
        if (list.size > 1) list.sortBy { it.monthType }
        // fill copies the Play price into each goods object. Goods with no cached details keep
        // their old values. The runnable runs once for each goods in the list, not once per call.
        val fill: () -> Unit = {
            for (goods in list) {
                val item = productDetailsMap[goods.productId]

                if (item != null) {
                    val priceAmountMicros: Long = if (item.productType == BillingClient.ProductType.SUBS) {


                        // A subscription is priced from the first pricing phase of its first
                        // offer, in whatever order Play lists them.
                        val offerDetailsInner =
                            item.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                                ?.firstOrNull()

                        AppHelper.logDebugMessage("googleGood=========", GsonUtils.toJson(offerDetailsInner))

                        // When this is missing, subscriptions fall back to "US$", while one-time
                        // products keep their previous currency. In both cases the price text
                        // becomes empty and the amount becomes 0.
                        goods.currency = offerDetailsInner?.priceCurrencyCode ?: "US$"

                        goods.formattedPrice = offerDetailsInner?.formattedPrice ?: ""
                        // The amount is in micros, where 1,000,000 equals one currency unit. For
                        // example, 4,990,000 means 4.99.
                        offerDetailsInner?.priceAmountMicros ?: 0L

                    } else {
                        val offerDetailsInner = item.oneTimePurchaseOfferDetails

                        AppHelper.logDebugMessage("googleGood=========", GsonUtils.toJson(offerDetailsInner))

                        goods.currency = offerDetailsInner?.priceCurrencyCode ?: goods.currency
                        goods.formattedPrice = offerDetailsInner?.formattedPrice ?: ""
                        offerDetailsInner?.priceAmountMicros ?: 0L

                    }
                    goods.priceAmountMicros = priceAmountMicros
                }
                runnable.run()

            }
        }
        if (needQuery) {
            val subProduct = ArrayList<String>()
            val inappProduct = ArrayList<String>()
            for (goods in list) {
                val type = goods.productType
                val id = goods.productId
                // productType 1 is queried as SUBS and every other type as INAPP, which matches
                // the mapping realPay uses when buying.
                when (type) {
                    1 -> {
                        subProduct.add(id)
                    }

                    else -> {
                        inappProduct.add(id)

                    }
                }
            }
            // The INAPP query is enqueued from inside the SUBS result, so fill runs once, after
            // both results are in. A failed query still reaches fill, and its products keep their
            // old price fields.
            if (subProduct.isNotEmpty()) {
                val productQuerySub =
                    object : QueryProductTask(BillingClient.ProductType.SUBS, subProduct) {
                        override fun onResult(success: Boolean, details: List<ProductDetails>?) {
                            if (success && details != null) {
                                for (productDetails in details) {
                                    productDetailsMap[productDetails.productId] =
                                        productDetails
                                }
                            }
                            if (inappProduct.isNotEmpty()) {
                                val productQueryInapp =
                                    object : QueryProductTask(
                                        BillingClient.ProductType.INAPP,
                                        inappProduct
                                    ) {
                                        override fun onResult(
                                            success: Boolean,
                                            details: List<ProductDetails>?
                                        ) {
                                            if (success && details != null) {
                                                for (productDetails in details) {
                                                    productDetailsMap[productDetails.productId] =
                                                        productDetails
                                                }
                                            }
                                            fill.invoke()

                                        }
                                    }
                                PaySDK.instance.billingManager.billingConnection.enqueueProductQuery(
                                    productQueryInapp
                                )

                            } else {
                                fill.invoke()
                            }

                        }
                    }
                PaySDK.instance.billingManager.billingConnection.enqueueProductQuery(productQuerySub)
            } else if (inappProduct.isNotEmpty()) {
                val productQueryInapp =
                    object : QueryProductTask(BillingClient.ProductType.INAPP, inappProduct) {
                        override fun onResult(success: Boolean, details: List<ProductDetails>?) {
                            if (success && details != null) {
                                for (productDetails in details) {
                                    productDetailsMap[productDetails.productId] = productDetails
                                }
                            }
                            fill.invoke()
                        }
                    }
                PaySDK.instance.billingManager.billingConnection.enqueueProductQuery(productQueryInapp)

            } else {
                fill.invoke()

            }
        } else {
            // When every id is cached, prices are filled synchronously on the caller's thread.
            // Otherwise fill runs inside the Play query callback.
            for (goods in list) {
                val item = productDetailsMap[goods.productId]

                if (item != null) {
                    val priceAmountMicros: Long = if (item.productType == BillingClient.ProductType.SUBS) {


                        val offerDetailsInner =
                            item.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                                ?.firstOrNull()

                        AppHelper.logDebugMessage("googleGood=========", GsonUtils.toJson(offerDetailsInner))

                        goods.currency = offerDetailsInner?.priceCurrencyCode ?: "US$"

                        goods.formattedPrice = offerDetailsInner?.formattedPrice ?: ""
                        offerDetailsInner?.priceAmountMicros ?: 0L

                    } else {
                        val offerDetailsInner = item.oneTimePurchaseOfferDetails

                        AppHelper.logDebugMessage("googleGood=========", GsonUtils.toJson(offerDetailsInner))

                        goods.currency = offerDetailsInner?.priceCurrencyCode ?: goods.currency
                        goods.formattedPrice = offerDetailsInner?.formattedPrice ?: ""
                        offerDetailsInner?.priceAmountMicros ?: 0L

                    }
                    goods.priceAmountMicros = priceAmountMicros
                }
                runnable.run()

            }

        }

    }


    fun realPay(
        activity: Activity,
        goods: ProductGoods,
        token: String,
        callback: PayCallback
    ) {
        val userId = UserControl.getUserId()
        val productId = goods.productId
        val payConfig = PaySDK.instance
        payConfig.userId = userId

        // productType 1 buys as SUBS, and every other type buys as INAPP.
        val payParam = PayParams(
            if (goods.productType == 1) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        ).productId(productId)
        var upOrDownParams: UpOrDownParams? = null
        // 有旧订单令牌时按升降级处理
        if (!TextUtils.isEmpty(token)) {
            upOrDownParams = UpOrDownParams()
            upOrDownParams.setMode(1)
            upOrDownParams.setOldProductToken(token)
        }
        val payTask = PayTask.Builder().upOrDownParams(upOrDownParams)
            .payParams(payParam).activity(activity).userId(userId)
            .profileId(UniqueIdUtil.getAdvertisingId2())
            .payListener(object : IPayListener {
                override fun onError(code: Int, errorCode: Int) {
                    // Only the second error code is passed on to the caller. The first is dropped.
                    callback.onFail(errorCode)

                }

                override fun onServerConfirmed(paySuccess: Boolean, ackGoogleParams: AckGoogleParams) {

                    // A payment the server accepts still has to pass payVerify's user-power
                    // polling before onConfirmedSuccess fires. Both failure paths report -1.
                    if (paySuccess) {
                        payVerifyOnce(PayUtil, ackGoogleParams, {
                            callback.onConfirmedSuccess()
                        }, {
                            callback.onFail(-1)
                        })

                    } else {
                        callback.onFail(-1)
                    }

                }

                // A cancel reaches the callback as code 1, Play's user-cancelled code.
                override fun onCancel() {
                    callback.onFail(1)
                }

                // Play has taken the payment; the server confirmation follows.
                override fun onPurchased() {
                    callback.onGooglePaySuccess()
                }

            }).build()
        // The pay task is posted to PaySDK, and every result comes back through the listener
        // above.
        PaySDK.instance.post(payTask)

    }


    /**
     * Returns goods to the callback with prices filled in. The first successful call fetches the
     * goods from the server, and later calls reuse goodsList.
     */
    suspend fun getGoods(callback: ((List<ProductGoods>?) -> Unit)?) {
        val cacheList = goodsList
        if (cacheList?.isNotEmpty() == true) {
            val serverGoods = ArrayList<ProductGoods>()
            for (goods in cacheList) {
                // The user's current plan is the last goods whose productId equals the user
                // power's itemId. With no match, the month threshold below becomes 0.
                if (goods.productId == UserControl.getUserPower()?.itemId) {
                    serverGoods.add(goods)
                }
            }
            val currentGoods = serverGoods.lastOrNull()
            //显示列表
            val showList = if (UserControl.isVip()) ArrayList(cacheList.filter {
                !(it.monthType <= (currentGoods?.monthType
                    ?: 0) && it.productType != 2)
            }) else cacheList

            //显示sku
            val skuList = ArrayList<ProductGoods>()
            // Only productType 1 and 2 are priced and returned. Other types are dropped.
            for (goods in showList) {
                if (goods.productType == 1 || goods.productType == 2) {
                    skuList.add(goods)
                }
            }
            val onResult = ResultCallbackRunnable(0, skuList, callback)
            // queryProduct sorts a reversed copy, but it edits the same ProductGoods objects. The
            // callback's skuList therefore gets the prices while keeping its own order.
            queryProduct(ArrayList(skuList.reversed()), onResult)
            return
        }

        // The request suspends the caller until the server answers.
        val result =
            NetApi.instance.requestWithNetApi { createService -> createService.queryPayGoods() }
        if (result.exception == null) {
            result.data?.run {
                // The whole server list is cached before filtering. Later calls therefore filter
                // again against the user's power at that time.
                goodsList = goods
                val serverGoods = ArrayList<ProductGoods>()
                for (goods in goods) {
                    if (goods.productId == UserControl.getUserPower()?.itemId) {
                        serverGoods.add(goods)
                    }
                }
                val currentGoods = serverGoods.lastOrNull()
                //显示列表
                val showList = if (UserControl.isVip()) ArrayList(goods.filter {
                    !(it.monthType <= (currentGoods?.monthType
                        ?: 0) && it.productType != 2)
                }) else goods

                //显示sku
                val skuList = ArrayList<ProductGoods>()
                for (goods in showList) {
                    if (goods.productType == 1 || goods.productType == 2) {
                        skuList.add(goods)
                    }
                }
                val queryList = ArrayList(skuList.reversed())
                val onResult = ResultCallbackRunnable(1, skuList, callback)
                queryProduct(queryList, onResult)

            }
        }
        // A failed request gives the callback null. A successful response with null data invokes
        // nothing.
        if (result.exception != null) {
            callback?.invoke(null)
        }


    }

    /**
     * 回调
     *
     */
    interface PayCallback {
        fun onGooglePaySuccess()
        fun onConfirmedSuccess()
        /**
         * From realPay, code is the SDK's error code from onError, -1 when server confirmation or
         * verification fails, or 1 on cancel.
         */
        fun onFail(code: Int)
    }

    /**
     * 回调
     *
     */
    interface RestoreListener {
        fun onConfirmedSuccess()
        fun onNoOrder()
        /**
         * Fired when the user is not logged in or the restore query fails. It may also fire once
         * per restored purchase whose verification fails.
         */
        fun onFail()
    }
}
