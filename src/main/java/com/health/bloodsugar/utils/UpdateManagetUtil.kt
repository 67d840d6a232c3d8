/*
 * Checks Google Play for an in-app update of the host activity's app, and opens the app's store
 * page when no update info arrives. chekUpdateInApp creates an AppUpdateManager and attaches
 * complete, failure and success listeners to its update-info task. The three listeners share one
 * flag: the success listener sets it, and the other two wait 500 ms before reading it to decide
 * whether to fall back to openAppStore. The same InstallStateListener is registered on each new
 * manager. isCheckThrottled is a separate time gate that callers can consult before starting a
 * check.
 */
package com.health.bloodsugar.utils

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.health.bloodsugar.CTX
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateManagetUtil(
    private val mActivity: AppCompatActivity,
) {

    companion object {
        const val defaultCode = 0


        /**
         * Returns at once on an empty package name. Whether the Play Store app is installed is
         * checked through CTX.getContext(), not the passed context. getPackageInfo throws when
         * that package is absent; the inner catch absorbs this and leaves isPlayServiceExist
         * false.
         */
        fun openAppStore(context: Context, appPkg: String) {
            try {
                if (TextUtils.isEmpty(appPkg)) {
                    return
                }
                val uriStr = "market://details?id=" + appPkg
                var isPlayServiceExist = false
                try {
                    val packageName =
                        CTX.getContext().let {
                            it.packageManager?.getPackageInfo(
                                "com.android.vending",
                                0
                            )?.packageName
                        }
                    if ("com.android.vending" == packageName?.lowercase(Locale.ENGLISH)
                    ) {
                        isPlayServiceExist = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // setPackage pins the intent to the Play Store app, and FLAG_ACTIVITY_NEW_TASK
                // lets startActivity work when context is not an Activity.
                if (isPlayServiceExist) {
                    val uri = Uri.parse(uriStr)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else run {
                    // packagePath starts as null, so the https store URL is built and handed to
                    // whichever app handles it.
                    var packagePath: String? = null
                    if (TextUtils.isEmpty(packagePath)) {
                        packagePath = "https://play.google.com/store/apps/details?id=$appPkg"
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(packagePath)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val url = packagePath!!.replace("\\/".toRegex(), "/")
                        val uris = Uri.parse(url)
                        intent.data = uris
                        intent.setClassName(
                            "com.android.browser",
                            "com.android.browser.BrowserActivity"
                        )
                        context.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                // Any exception above, such as no activity handling the intent, first retries the
                // https URL in the stock browser by class name and then with no target. An
                // exception from that last attempt is not caught here.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPkg")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setClassName(
                        "com.android.browser",
                        "com.android.browser.BrowserActivity"
                    )
                    context.startActivity(intent)
                } catch (e2: Exception) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPkg")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

        }
    }


    /**
     * Replaced with a fresh manager on each chekUpdateInApp call.
     */
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Created on the first check and reused afterwards, so it keeps the manager it was built with
     * even when later calls register it on their new manager.
     */
    var installListener: InstallStateListener? = null

    /**
     * Epoch millis of the last check that isCheckThrottled let through; 0 until the first one.
     */
    private var lastCheckTime: Long = 0

    /**
     * appUpdateType goes into AppUpdateOptions, and requestCode is the code the update flow's
     * activity result comes back with.
     */
    fun chekUpdateInApp(appUpdateType: Int, requestCode: Int) {
        appUpdateManager = AppUpdateManagerFactory.create(mActivity)
        appUpdateManager?.let {
            // Shared by the three listeners below: only the success listener sets it, and the
            // other two read it.
            val hasCallBack = Ref.BooleanRef().apply { element = false }
            val appUpdateInfoTask = it.appUpdateInfo
            appUpdateInfoTask
                .addOnCompleteListener {
                    // Opens the store page when no update info arrived within 500 ms
                    mActivity.lifecycleScope.launch {
                        // The 500 ms wait gives the success listener time to set the flag before
                        // this decides to fall back to the store page.
                        delay(500)
                        if (!hasCallBack.element) {
                            val packageName = try {
                                mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).packageName
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                            openAppStore(mActivity, packageName!!)
                        }
                    }
                }
                .addOnFailureListener {
                    // Same store-page fallback when the info request fails.
                    mActivity.lifecycleScope.launch {
                        delay(500)
                        if (!hasCallBack.element) {
                            val packageName = try {
                                mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).packageName
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                            openAppStore(mActivity, packageName!!)
                        }
                    }
                }
                .addOnSuccessListener { p0 ->

                    if (mActivity.isDestroyed) {
                        return@addOnSuccessListener
                    }
                    // Marks that update info arrived, which stops the delayed store-page
                    // fallbacks.
                    hasCallBack.element = true
                    logError("checkUpdate gp addOnSuccessListener >> updateAvailability:" + p0.updateAvailability())
                    // The cases match Play Core's UpdateAvailability values: 1 is no update, 2 is
                    // update available and 3 is a developer-triggered update in progress. 0
                    // (unknown) and any other value only log.
                    when (p0.updateAvailability()) {
                        1 -> {
                            logErrorWithTag(
                                "checkUpdate gp addOnSuccessListener: 没有更新",
                                "BooldLog"
                            )
                        }

                        // Shows the Play update UI on the main thread; a SendIntentException is
                        // only printed.
                        2 -> {
                            //notify user show the dialog
                            mActivity.lifecycleScope.launch(Dispatchers.Main) {
                                logDebugWithTag(
                                    "checkUpdate gp addOnSuccessListener: UPDATE_AVAILABLE 调用应用内更新弹窗",
                                    "BooldLog"
                                )
                                try {
                                    it.startUpdateFlowForResult(
                                        p0,
                                        mActivity,
                                        AppUpdateOptions.newBuilder(appUpdateType).setAllowAssetPackDeletion(true).build(),
                                        requestCode
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    e.printStackTrace()
                                }
                            }

                        }

                        3 -> {
                            logDebugWithTag(
                                "checkUpdate gp addOnSuccessListener: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS 已下载完成直接安装",
                                "BooldLog"
                            )
                            logErrorWithTag(
                                "checkUpdate gp downLoadedInstall ",
                                "BooldLog"
                            )
                            // completeUpdate installs an update that has already been downloaded
                            // and restarts the app.
                            appUpdateManager?.completeUpdate()
                        }

                        else -> {
                            logErrorWithTag(
                                "checkUpdate gp addOnSuccessListener: 未知错误",
                                "BooldLog"
                            )
                        }
                    }
                }
            // Registered on every call, so each new manager reports install state to the same
            // listener.
            val installStateListener = installListener ?: InstallStateListener(this, it).also {
                installListener = it
            }
            appUpdateManager?.registerListener(installStateListener)
        }
    }

    /**
     * Returns true only when the last recorded check was 1 to 299 ms ago, and leaves lastCheckTime
     * unchanged in that case. Otherwise it records now and returns false. Example: with the last
     * check at 10,000, a call at 10,200 gives a difference of 200 and returns true, while a call
     * at 10,350 gives 350, returns false and stores 10,350. The first call sees a huge difference
     * from 0 and returns false.
     */
    fun isCheckThrottled(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastCheckTime in 1..299) {
            true
        } else {
            lastCheckTime = currentTime
            false
        }
    }
}
