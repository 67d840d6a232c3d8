/*
 * Helpers that fill the subscription screen's goods list and wire its back icon.
 */
package com.health.bloodsugar.pay.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.pay.PayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the backend's goods (priced by the store when it answers) into the list on the main thread. */
suspend fun getGoods(activity: SubscribeActivity) {
    // The callback may arrive on any thread, so the list is applied on Main inside lifecycleScope,
    // which drops the work once the activity is destroyed.
    PayUtil.getGoods { list ->
        activity.lifecycleScope.launch(Dispatchers.Main) { applyGoodsList(list, activity) }
    }
}

/** The back icon runs the same callback as system back. */
fun backClickListener(callback: OnBackPressedCallback): (View) -> Unit = { callback.handleOnBackPressed() }
