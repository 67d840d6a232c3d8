/*
 * Click handler for the plan list that copies a plan's non-blank description onto the pay button;
 * a blank description leaves the previous text in place.
 */
package com.health.bloodsugar.pay.ui

import com.health.bloodsugar.network.entity.resp.ProductGoods

/**
 * Follows the selected plan: the pay button shows the plan's description when it has one.
 */
class GoodsItemClickListener(private val activity: SubscribeActivity) : SubscribeActivity.GoodsAdapter.OnItemClickListener {
    override fun onItemClick(goods: ProductGoods) {
        if (goods.describe.isNotBlank()) activity.binding.tvPay.text = goods.describe
    }
}
