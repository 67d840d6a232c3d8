package com.report.gaid

import app.advertising.AdvertisingIdCallback
import android.content.Context
import android.text.TextUtils
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

object UniqueIdUtil {




    @JvmStatic
    fun getAdvertisingId2():String?{
        return Identities.d.c()
    }



    @JvmStatic
    fun fetchUniqueId(context: Context, callback: IUniqueIdCallback?) {
        // A non-empty cached value answers at once and skips the advertising lookup.
        if (!TextUtils.isEmpty(Identities.d.c())) {
            callback?.onUniqueIdResult(Identities.d.c(), Identities.d.c())
            return
        }

        // Built before branching so the queue check can match it by equals.
        val advertisingCallback = AdvertisingIdCallback(context, callback)

        if (!TextUtils.isEmpty(Identities.d.a)) {
            advertisingCallback.onAdvertisingIdResult(Identities.d.c())
        } else {
            // While a lookup is running, queue the callback once
            if (Identities.d.b.get()) {
                // Locking the queue keeps the contains-then-add check atomic across concurrent
                // calls.
                synchronized(Identities.d.c) {
                    if (!Identities.d.c.contains(advertisingCallback)) {
                        Identities.d.c.add(advertisingCallback)
                    }
                }
            } else {
                Identities.d.c()
            }
        }
    }
}
