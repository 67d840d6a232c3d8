/*
 * Fetches purchasable goods, narrows them for the current user and publishes them through a shared
 * flow. On success the list is emitted once right away, then again when PayUtil.queryProduct calls
 * back. A failed request emits null instead. With no replay, collectors must subscribe before
 * loadGoods runs or they miss these emissions.
 */
package com.health.bloodsugar.business.pay.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.network.entity.resp.QueryPayGoodsResp
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PayViewModel : BaseViewModel() {
    /**
     * Has no replay buffer, so values emitted while no one collects are dropped; null signals a
     * failed request.
     */
    private val goodsFlow = MutableSharedFlow<List<ProductGoods>?>()
    val goods = goodsFlow.asSharedFlow()

    fun loadGoods() {
        viewModelScope.launch {
            val result = NetApi.instance.requestWithNetApi {
                queryPayGoods()
            }
            if (result.exception == null) {
                (result.data as QueryPayGoodsResp?)?.let {
                    // The good whose productId equals the user's power itemId, or null when
                    // nothing matches or the user has no power.
                    val userGoods = it.goods.filter {
                        it.productId == UserControl.getUserPower()?.itemId
                    }.firstOrNull()
                    val isVip = UserControl.isVip()
                    // VIP users only see plans longer than their current one, plus product type 2
                    val vipGoods = if (isVip) {
                        // With no matching good the threshold is 0; for current monthType 3, only
                        // monthType 4 or more, or productType 2, remain.
                        it.goods.filter { goods ->
                            goods.monthType > (userGoods?.monthType ?: 0) || goods.productType == 2
                        }
                    } else it.goods
                    // Applies to VIP and non-VIP lists alike, so any other productType is never
                    // shown.
                    val goods = vipGoods.filter { goods ->
                        goods.productType == 1 || goods.productType == 2
                    }
                    goodsFlow.emit(goods.toMutableList())
                    // Re-publish the list once the store has answered the product query
                    PayUtil.queryProduct(ArrayList(goods)) {
                        // The callback runs outside the coroutine, so a new one is launched to
                        // call the suspending emit.
                        viewModelScope.launch {
                            goodsFlow.emit(goods.toMutableList())
                        }
                    }
                }
            } else {
                goodsFlow.emit(null)
            }
        }
    }
}
