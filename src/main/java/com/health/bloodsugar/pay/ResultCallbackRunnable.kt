/*
 * When run, hands the optional callback a mutable copy of the goods list; both mode branches
 * behave the same, and a null callback does nothing.
 */
package com.health.bloodsugar.pay

import com.health.bloodsugar.network.entity.resp.ProductGoods

class ResultCallbackRunnable(val mode :Int ,val result:ArrayList<ProductGoods>,val callback:((List<ProductGoods>?)->Unit)?=null) : Runnable {
    override fun run() {
        when(mode){
            0->{
                callback?.invoke(result.toMutableList())
            }
            else ->{
                callback?.invoke(result.toMutableList())
            }
        }
    }

}
