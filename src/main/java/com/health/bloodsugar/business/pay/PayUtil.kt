/*
 * Runs in-app purchases: it loads the goods list from the server, fills in store prices from Play
 * Billing product details, starts purchase flows, and confirms each purchase with the server
 * before finishing it in Play Billing. A purchase goes from pay or realPay to the billing library,
 * then to payVerify, which polls the user's power until the server reports the bought item, and
 * last to consumeOrAcknowledge. doRepairTask runs that same verification again for purchases found
 * by querying existing subs and inapp purchases. productDetailsMap and goodsList are process-wide
 * caches that getGoods and queryProduct share.
 */
package com.health.bloodsugar.business.pay

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.i_2
import androidx.media3.exoplayer.analytics.h_2
import androidx.media3.exoplayer.analytics.l_2
import androidx.media3.exoplayer.analytics.x_2
import api.ApiClient
import billing.LaunchPayRunnable
import billing.MainThread
import billing.PayFlowCallback
import billing.PayManager
import billing.PurchaseQueryCallback
import billing.QueryPurchasesTask
import billing.RestoreCheckTask
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.pritevik.googlepay.model.AckGoogleParams
import com.pritevik.googlepay.model.PayParams
import com.pritevik.googlepay.model.PayProductType
import com.pritevik.googlepay.model.PayTask
import com.pritevik.googlepay.model.RestoreParam
import com.pritevik.googlepay.model.UpOrDownParams
import com.google.firebase.messaging.j_2
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.model.UserPower
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.utils.LogUtil
import coroutine.AppScope
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ConsumeListener
import listener.PayListener
import listener.RestoreListener
import payhelper.GoodsComparator
import payhelper.GoodsOrderComparator
import payhelper.PayHelper
import payhelper.QueryAllProductsTask
import payhelper.QueryInAppProductsTask
import profile.ProfileManager

object PayUtil{

    /**
     * Cache of store product details keyed by product id. queryProduct checks it to decide whether
     * a network query is needed, and copies prices from it onto goods.
     */
    @JvmField
    val productDetailsMap: TreeMap<String, ProductDetails> = TreeMap<String, ProductDetails>()


    /**
     * Finishes a verified purchase in Play Billing. INAPP_CONSUME tokens are consumed,
     * INAPP_NON_CONSUME and SUBS tokens are acknowledged, and any other type does nothing. Returns
     * at once when the params or their purchase token are null.
     */
    fun consumeOrAcknowledge(googleParams: AckGoogleParams?, productType: PayProductType) {
        if (googleParams == null || googleParams.purchaseToken == null) return
        val listener = object : ConsumeListener {
            // A failed consume or acknowledge is not passed on to any caller.
            override fun onFailure() {}

            override fun onSuccess() {
                PayHelper.mainHandler.post(androidx.activity.f_2(googleParams, 20))
            }
        }
        val manager = PayManager.instance.billingManager
        // The product type stored on the purchase params goes to the billing response handlers. It
        // is separate from the productType argument, which picks consume versus acknowledge.
        val purchaseProductType = googleParams.productType
        val purchaseToken = googleParams.purchaseToken
        if (PayProductType.INAPP_CONSUME == productType) {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            manager.billingClient.consumeAsync(params, h_2(5, listener, purchaseProductType))
        } else if (PayProductType.INAPP_NON_CONSUME == productType || PayProductType.SUBS == productType) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            manager.billingClient.acknowledgePurchase(params, l_2(listener, productType, 3, purchaseProductType))
        }
    }

    /**
     * realPay passes -1 when the server confirmation or the verification fails, and the second
     * code from onPayFail otherwise.
     */
    interface PayCallback {
        fun onSuccess()
        fun onFailure(i: Int)
        fun onCancel()
    }

    /**
     * Asks the server whether the purchase has been granted, and retries until it has or a minute
     * has passed since startTime. Success needs isVip == 1 and the returned itemId equal to the
     * purchased productId; only then is success invoked and the purchase finished in Play Billing.
     * A failed refresh request calls fail at once, with no retry.
     */
    fun payVerify(
        googleParams: AckGoogleParams,
        success: ((UserPower) -> Unit)?,
        fail: (() -> Unit)?,
        startTime: Long,
        isTwice: Boolean
    ) {
        PayHelper.mainHandler.post(androidx.activity.a_2(googleParams, 23))
        AppScope.scope.launch {
            // Retries wait 3 seconds before asking again; the first call asks at once.
            if (isTwice) {
                delay(3000)
            }

            UserControl.refreshUserPower(onSuccess = { power: UserPower ->
                if (power.isVip == 1 && googleParams.productId == power.itemId) {
                    AdControl.onVipPurchased()
                    success?.invoke(power)
                    // lifeTimeFlag 1 marks a lifetime item, which is consumed. Anything else is
                    // treated as a subscription and acknowledged.
                    consumeOrAcknowledge(
                        googleParams,
                        if (power.lifeTimeFlag == 1) PayProductType.INAPP_CONSUME else PayProductType.SUBS
                    )
                } else {
                    LogUtil.log("PayUtil========${SystemClock.elapsedRealtime()}===${startTime}===${SystemClock.elapsedRealtime() - startTime}")
                    // 一分钟内未确认则重新查询
                    if (SystemClock.elapsedRealtime() - startTime < 60000) {
                        LogUtil.logTag("PayUtil=================小于一分钟", "BooldLog")
                        payVerify(googleParams, success, fail, startTime, true)
                    } else {
                        LogUtil.logTag("PayUtil=================大于一分钟", "BooldLog")
                        fail?.invoke()
                    }
                }
            }, onFail = {
                fail?.invoke()
            })
        }
    }

    /**
     * Starts payVerify with the current elapsed time as the start of its one-minute window and no
     * initial delay.
     */
    fun payVerifyFromNow(
        googleParams: AckGoogleParams,
        success: ((UserPower) -> Unit)?,
        fail: (() -> Unit)?,
    ) {
        payVerify(googleParams, success, fail, SystemClock.elapsedRealtime(), false)
    }

    /**
     * Goods list from the last successful server response. Once it is set and non-empty, getGoods
     * reuses it without another request.
     */
    @JvmField
    var goodsList: ArrayList<ProductGoods>? = null

    /**
     * Builds the goods to offer and passes them to queryProduct for price filling. It uses the
     * cached list when there is one and fetches the list otherwise. A server error invokes call
     * with null.
     */
    suspend fun getGoods(call: ((list: List<ProductGoods>?)->Unit)?){
        if(null != goodsList &&goodsList!!.isNotEmpty()){
            val curCurrentPackageMonthId = goodsList!!.filter { it.productId == UserControl.getUserPower()?.itemId }.firstOrNull()
            val curIsShow = UserControl.isVip()
            val newArrGoods = ArrayList<ProductGoods>()
            // For a VIP, only goods with a larger monthType than the current plan are kept, plus
            // every productType 2 item. With a current plan of monthType 3, goods of monthType 1,
            // 3 and 12 shrink to the 12 one. If the current itemId matches no goods, the bar is 0
            // and every positive monthType passes.
            if(curIsShow){
                goodsList?.forEach {
                    if(it.monthType >(curCurrentPackageMonthId?.monthType?:0) || it.productType == 2){
                        newArrGoods.add(it)
                    }
                }
            }else{
                newArrGoods.addAll(goodsList!!)
            }
            // Only productType 1 and 2 goods reach queryProduct; all other types are dropped.
            val callList = newArrGoods.filter { it.productType == 1 || it.productType == 2 }
            queryProduct(callList.toMutableList() as ArrayList<ProductGoods>, androidx.camera.core.impl.f_2(24, call, callList))
            return
        }
        // On this fetch path the result is stored in goodsList before filtering, so later calls
        // take the cached branch above.
        val response = com.google.gson.internal.b.s(ApiClient.instance) {
            queryPayGoods()
        }
        if(null == response.error){
            val resp = response.response
            if (resp != null) {
                goodsList = resp.goods

                val curCurrentPackageMonthId = goodsList!!.filter { it.productId == UserControl.getUserPower()?.itemId }.firstOrNull()
                val curIsShow = UserControl.isVip()
                val newArrGoods = ArrayList<ProductGoods>()
                if(curIsShow){
                    goodsList?.forEach {
                        if(it.monthType >(curCurrentPackageMonthId?.monthType?:0) || it.productType == 2){
                            newArrGoods.add(it)
                        }
                    }
                }else{
                    newArrGoods.addAll(goodsList!!)
                }
                val callList = newArrGoods.filter { it.productType == 1 || it.productType == 2 }
                queryProduct(callList.toMutableList() as ArrayList<ProductGoods>, j_2(4, call, callList))
            }
        }
        // Only an error answers call directly here. The filtered list is reported from the
        // callback given to queryProduct.
        if(null != response.error){
            call?.invoke(null)
        }
    }

    /**
     * 一种用于通过订单的支付状态和时长来触发其他逻辑的回调。
     */
    interface RepairCallback {
        /**
         * 无待处理的支付订单。
         */
        fun onNoOrder()

        /**
         * 验证订单成功。
         */
        fun onSuccess()

        /**
         * 查询或验证订单失败。
         */
        fun onFail()
    }

    /**
     * Looks for existing subs and inapp purchases and verifies each one with the server again,
     * reporting through callback. Without a non-empty auth token it fails at once and queries
     * nothing.
     */
    fun doRepairTask(
        callback: RepairCallback?,
        isInBgScene: Boolean,
    ) {
        val authResp = UserControl.authResp
        val token = if (authResp != null) authResp.token else ""
        if (TextUtils.isEmpty(token)) {
            callback?.onFail()
            return

        }
        val payManager = PayManager.instance
        payManager.userId = UserControl.getUserId()
        val listener = object : RestoreListener {
            override fun onRestoreParams(list: List<RestoreParam>?) {
                LogUtil.logTag("PayUtil=================doRepairTask=onRestoreParams", "BooldLog")
                if (list != null) {
                    // Each restored purchase gets its own verification, so callback can be invoked
                    // once per purchase rather than once overall.
                    list.forEach {
                        payVerifyFromNow(it.googleParams, success = {
                            LogUtil.logTag("PayUtil=================payVerify=onSuccess", "BooldLog")
                            callback?.onSuccess()
                        }, fail = {
                            LogUtil.logTag("PayUtil=================payVerify=onFail", "BooldLog")
                            callback?.onFail()
                        })
                    }
                }
            }

            override fun onFailure() {
                LogUtil.logTag("PayUtil=================doRepairTask=onFailure", "BooldLog")
                callback?.onFail()
            }

            override fun onNoOrder() {
                LogUtil.logTag("PayUtil=================doRepairTask=onNoOrder", "BooldLog")
                callback?.onNoOrder()
            }
        }
        // The query callback receives the inverted flag. The restore check below runs only when
        // isInBgScene is true.
        val notInBgScene = !isInBgScene
        val manager = payManager.billingManager
        // Both queries below get the same callback object, which is built with this counter and
        // list.
        val counter = AtomicInteger(0)
        val restoreParams = ArrayList<Any>()
        val restoreCallback = x_2(manager, restoreParams, notInBgScene, counter, listener)
        manager.connection.enqueue(QueryPurchasesTask("subs", restoreCallback, "R"))
        manager.connection.enqueue(QueryPurchasesTask("inapp", restoreCallback, "R"))
        if (!notInBgScene) {
            val connection = manager.connection
            val restoreTask = RestoreCheckTask(restoreCallback)
            // The check runs now if connect leaves the connection connected; otherwise it waits in
            // pendingTasks.
            connection.connect()
            if (connection.isConnected) {
                connection.executeNow(restoreTask)
            } else {
                connection.pendingTasks.add(restoreTask)
            }
        }
    }


    /**
     * Fills currency, formatted price and price in micros on each goods item from Play Billing
     * product details. The store is queried only when some product id is missing from
     * productDetailsMap. An empty list returns without running runnable. On a full cache hit
     * everything happens before return; otherwise the filling happens in finishCallBack once the
     * queued task completes.
     */
    fun queryProduct(list: ArrayList<ProductGoods>, runnable: Runnable) {
        var isNeedNet = false
        if(list.isEmpty())return

        // One missing id is enough to send the whole list to the network query.
        for (goods in list) {
            val detail = productDetailsMap.get(goods.productId)
            if (detail == null) {
                isNeedNet = true
            }
        }

        // Both sorts are stable, so the second sort by GoodsOrderComparator keeps the
        // GoodsComparator order among goods it ranks equal.
        if(list.size>1){
            list.sortWith(GoodsComparator())
        }

        if(list.size>1){
            list.sortWith(GoodsOrderComparator())
        }
        if (isNeedNet) {
            // Reads the shared productDetailsMap rather than its map argument, so prices are set
            // only for ids present there when it runs. Goods without details keep their old
            // values.
            val finishCallBack = { map: TreeMap<String, ProductDetails> ->
                for (goods in list) {
                    val detail = productDetailsMap.get(goods.productId)
                    if (detail != null) {
                        // Subscriptions take the first pricing phase of the first offer and fall
                        // back to US$. One-time items keep their earlier currency when the details
                        // have no offer. priceAmountMicros is in millionths of the currency unit,
                        // so 4990000 means 4.99.
                        if (detail.productType == "subs") {
                            val oneTimePurchaseOfferDetails =
                                detail.subscriptionOfferDetails?.firstOrNull()
                                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                            LogUtil.log("googleGood=========" + com.blankj.utilcode.util.GsonUtils.toJson(oneTimePurchaseOfferDetails))
                            goods.currency =
                                oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "US$"
                            goods.formattedPrice =
                                oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                            goods.priceAmountMicros =
                                oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
                        } else {
                            val oneTimePurchaseOfferDetails = detail.oneTimePurchaseOfferDetails
                            LogUtil.log("googleGood=========" + com.blankj.utilcode.util.GsonUtils.toJson(oneTimePurchaseOfferDetails))
                            goods.currency =
                                oneTimePurchaseOfferDetails?.priceCurrencyCode ?: goods.currency
                            goods.formattedPrice =
                                oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                            goods.priceAmountMicros =
                                oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
                        }
                    }
                    // runnable runs after each item is handled, so a list of three goods runs it
                    // three times.
                    runnable.run()
                }
            }
            val subsList = ArrayList<String>()
            val otList = ArrayList<String>()
            // productType 1 goes to the subs id list; every other type is queried as a one-time
            // product.
            for (product in list) {
                if (product.productType == 1) {
                    subsList.add(product.productId)
                } else {
                    otList.add(product.productId)
                }
            }
            // When any subs id exists, one task queries both lists. Lists with only in-app items
            // use the in-app task.
            if (subsList.isNotEmpty()) {
                val task = QueryAllProductsTask(subsList, otList, finishCallBack)
                val connection = PayManager.instance.billingManager.connection
                connection.connect()
                if (connection.isConnected) {
                    // If the connection is still not connected after connect, the task is queued
                    // unless an equal task is already pending.
                    connection.execute(task)
                } else if (!connection.pendingTasks.contains(task)) {
                    connection.pendingTasks.add(task)
                }
            } else if (otList.isNotEmpty()) {
                val task = QueryInAppProductsTask(otList, finishCallBack)
                val connection = PayManager.instance.billingManager.connection
                connection.connect()
                if (connection.isConnected) {
                    connection.execute(task)
                } else if (!connection.pendingTasks.contains(task)) {
                    connection.pendingTasks.add(task)
                }
            } else {
                finishCallBack.invoke(productDetailsMap)
            }
        } else {
            // The cache-hit path fills prices the same way finishCallBack does, without touching
            // the billing connection.
            for (goods in list) {
                val detail = productDetailsMap.get(goods.productId)
                if (detail != null) {
                    if (detail.productType == "subs") {
                        val oneTimePurchaseOfferDetails =
                            detail.subscriptionOfferDetails?.firstOrNull()
                                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        LogUtil.log("googleGood=========" + com.blankj.utilcode.util.GsonUtils.toJson(oneTimePurchaseOfferDetails))
                        goods.currency = oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "US$"
                        goods.formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        goods.priceAmountMicros = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
                    } else {
                        val oneTimePurchaseOfferDetails = detail.oneTimePurchaseOfferDetails
                        LogUtil.log("googleGood=========" + com.blankj.utilcode.util.GsonUtils.toJson(oneTimePurchaseOfferDetails))
                        goods.currency = oneTimePurchaseOfferDetails?.priceCurrencyCode ?: goods.currency
                        goods.formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        goods.priceAmountMicros = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
                    }
                }
                runnable.run()
            }
        }
    }

    /**
     * Starts a purchase of product and reports through callback. Goods other than productType 2
     * first query existing subs purchases and carry on in PayFlowCallback. productType 2 goods go
     * straight to realPay with no old token.
     */
    fun pay(act: FragmentActivity, product: ProductGoods, callback: PayCallback) {
        if(product.productType != 2){
            val payFlowCallback = PayFlowCallback(act, product, 2, callback)
            val manager = PayManager.instance.billingManager
            val cacheCallback = i_2(payFlowCallback, 3)
            val purchases = ArrayList<Any>()
            val queryCallback = PurchaseQueryCallback(purchases, cacheCallback, 0)
            manager.connection.enqueue(QueryPurchasesTask("subs", queryCallback, "query Cache"))
        }else{
            // With an empty token, realPay builds no upgrade or downgrade params.
            realPay(act, product,"", callback)
        }

    }

    /**
     * Builds a PayTask for the goods and launches it on the main thread. A non-empty
     * oldProductToken adds UpOrDownParams with mode 1 that point at that token.
     */
    private fun realPay(activity: Activity, selectedGoods: ProductGoods, oldProductToken:String, callback: PayCallback) {
        val userId: Long = UserControl.getUserId()
        val productId: String = selectedGoods.productId
        val payManager = PayManager.instance
        payManager.userId = userId

        // productType 1 is bought as subs; anything else is bought as inapp.
        val payParams = PayParams(if (selectedGoods.productType == 1) "subs" else "inapp")
            .productId(productId)

        val upOrDownParams = if (TextUtils.isEmpty(oldProductToken)) null else UpOrDownParams().apply {
            mode = 1
            this.oldProductToken = oldProductToken
        }

        val payTask = PayTask.Builder()
            .upOrDownParams(upOrDownParams)
            .payParams(payParams)
            .activity(activity)
            .userId(userId)
            .profileId(ProfileManager.instance.currentProfileId())
            .payListener(object : PayListener {
                // Only a positive server confirmation leads to payVerifyFromNow. A negative
                // confirmation and a failed verification both report -1.
                override fun onServerConfirmed(z: Boolean, ackGoogleParams: AckGoogleParams) {
                    if(z) {
                        payVerifyFromNow(ackGoogleParams, {
                            callback.onSuccess() }, { callback.onFailure(-1) })
                    }else {
                        callback.onFailure(-1)
                    }
                }

                override fun onPayCancel() {
                    callback.onCancel()
                }

                // The second error code is the one passed to callback.
                override fun onPayFail(i: Int, i1: Int) {
                    callback.onFailure(i1)
                }

            })
            .build()
        // The launch is posted to MainThread.handler, so realPay returns before the billing flow
        // starts.
        MainThread.handler.post(LaunchPayRunnable(payManager, payTask))
    }

}
