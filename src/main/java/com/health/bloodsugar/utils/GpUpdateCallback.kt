/*
 * Routes the result of a Google Play update task. On completion it runs chekUpdateInApp in the
 * activity's lifecycle scope, unless the activity is already destroyed. On failure it opens the
 * app store page for the app's own package, unless checks are throttled or the activity is gone.
 * hasCallBack is a Ref.BooleanRef shared with the code that registered these listeners, so a value
 * set here is seen there.
 */
package com.health.bloodsugar.utils

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class GpUpdateCallback(private val updateUtil: UpdateManagetUtil,private val hasCallBack : Ref.BooleanRef) : OnCompleteListener<Any>, OnFailureListener {
    override fun onComplete(task: Task<Any>) {
        logError("checkUpdate gp addOnCompleteListener hasCallBack=${hasCallBack.element}")
        // A destroyed activity's lifecycleScope is already cancelled, so the check is skipped
        // early instead of launching into it.
        if (updateUtil.activity.isDestroyed) return
        updateUtil.activity.lifecycleScope.launch {
            chekUpdateInApp(hasCallBack, updateUtil)
        }
    }

    override fun onFailure(exception: Exception) {
        val ac = updateUtil.activity
        if (updateUtil.isCheckThrottled()) {
            return
        }
        if (ac.isDestroyed) {
            return
        }
        // The flag is set before the store opens, so the shared ref records that a fallback
        // happened even if opening the store throws.
        hasCallBack.element = true
        val packageInfo = try {
            ac.packageManager.getPackageInfo(ac.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        UpdateManagetUtil.openAppStore(ac, packageInfo?.packageName!!)
        logError("checkUpdate gp addOnFailureListener 调用应用内更新失败：${exception}")
    }
}
