package com.health.bloodsugar.pay

/**
 * Both modes hand the callback a new copy of result, so the receiver can change its list without
 * affecting this one.
 */
class ResultCallbackRunnable(val mode :Int ,val result:ArrayList<Any>,val callback:((List<Any>)->Unit)?=null) : Runnable {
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
