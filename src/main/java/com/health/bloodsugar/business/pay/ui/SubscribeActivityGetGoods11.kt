/*
 * Function object that puts a fetched product list into the subscribe screen's goods adapter on
 * the main thread.
 */
package com.health.bloodsugar.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.network.entity.resp.ProductGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribeActivityGetGoods11(val activity: SubscribeActivity) : (List<ProductGoods>?) -> Unit {
    override fun invoke(list: List<ProductGoods>?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // A null list never reaches the adapter, so the goods it already shows stay in place.
            list?.also {
                activity.goodsAdapter.set(it)
            }
        }
    }
}
