/*
 * Replaces the subscribe screen's adapter goods with a new list and redraws it; a null list
 * changes nothing.
 */
package com.health.bloodsugar.pay.ui

import com.health.bloodsugar.network.entity.resp.ProductGoods

fun applyGoodsList(goodsList: List<ProductGoods>?, activity: SubscribeActivity) {
    goodsList?.let {
        activity.goodsAdapter.goodsList.apply {
            clear()
            addAll(it)
        }
        activity.goodsAdapter.notifyDataSetChanged()
    }
}
