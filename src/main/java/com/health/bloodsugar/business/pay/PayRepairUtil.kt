package com.health.bloodsugar.business.pay

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.pritevik.googlepay.model.AckGoogleParams

/**
 * Keeps each Play purchase until its acknowledge succeeds, so a purchase whose server check did not
 * finish is verified again on the next checkRepair. All calls run on [mainHandler].
 */
object PayRepairUtil {
    private const val KEY_PENDING = "key_pay_repair_pending"

    /**
     * Plain HashSet, not thread-safe; confine access to one thread.
     */
    val repairedKeys = HashSet<String>()
    val mainHandler = Handler(Looper.getMainLooper())

    private fun pending(): MutableList<AckGoogleParams> =
        (0 until MMKVUtils.getInt("${KEY_PENDING}_array_index", true)).mapNotNull {
            runCatching {
                GsonUtils.getGson().fromJson<AckGoogleParams>(
                    MMKVUtils.getString("$KEY_PENDING$it", true), AckGoogleParamsTypeToken().type
                )
            }.getOrNull()
        }.toMutableList()

    fun saveGooglePay(params: AckGoogleParams) {
        val list = pending()
        if (list.none { it.purchaseToken == params.purchaseToken }) {
            list.add(params)
            MMKVUtils.putList(KEY_PENDING, list, true)
        }
    }

    fun removeLocalCache(params: AckGoogleParams) {
        MMKVUtils.putList(KEY_PENDING, pending().filter { it.purchaseToken != params.purchaseToken }, true)
        repairedKeys.remove(params.purchaseToken)
    }

    /** Verifies every kept purchase once per process; a failed check may be retried later. */
    fun checkRepair() {
        for (params in pending()) {
            val key = params.purchaseToken ?: continue
            if (!repairedKeys.add(key)) continue
            PayUtil.payVerifyOnce(PayUtil, params, null) {
                mainHandler.post { repairedKeys.remove(key) }
            }
        }
    }
}
