/*
 * Decides whether to offer an app update and records how the user answered it, with all state kept
 * in MMKV. The server's version response is cached with a request timestamp, so most callers get
 * at most one request per day. checkVersionInfo fetches through getNewVersion on IO, checks the
 * cancelled-version list, then switches to Main to install a static callback and open
 * VersionUpdateActivity. hasNewVersionToShow reads only the cache and the last clicked version,
 * for red-dot style checks. Cancelled versions are held as indexed string entries, and
 * recordCancelledVersion and isVersionCancelled parse them the same way.
 */
package com.health.bloodsugar.update

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.anythink.basead.helper.g_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.data.RedDotCheckType
import com.health.bloodsugar.event.RedDotEvent
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.resp.VersionInfo
import com.health.bloodsugar.network.entity.resp.VersionResp
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.main.MainAction
import com.health.bloodsugar.update.ui.VersionUpdateActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.UpdateManagetUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 版本更新管理类
object VersionManager {

    /**
     * Key for the cached VersionResp JSON. getNewVersion writes it and getCachedVersionResp reads
     * it.
     */
    private val cacheKey = "check_chche"
    private const val updateRequestDateKey = "UPDATE_REQUEST_DATE"
    /**
     * Prefix for the cancelled-version list: entries sit under this key plus an index (0, 1, …),
     * with the count under this key plus "_array_index".
     */
    private const val alreadyCancelVersionKey = "already_cancle_version"
    /**
     * Holds the innerVersion the user last opened from the "Me" entry, as an Int, compared by
     * hasNewVersionToShow and checkVersionInfo.
     */
    private const val alreadyClickVersionKey = "ALREADY_CLICK_VERSION"

    // 记录下半强制或者非强制更新的取消操作
    fun recordCancelledVersion(checkVersion: VersionInfo) {
        // Rebuilds the stored list first so the new version is appended rather than replacing
        // earlier cancellations; a read failure leaves it partly filled and the write still goes
        // ahead.
        val cancelledVersions = mutableListOf<String>()
        try {
            val key = "${alreadyCancelVersionKey}_array_index"
            val len = MMKVUtils.getInt(key, false)
            for (i in 0 until len) {
                // Empty entries are skipped, and each one is decoded as a JSON string, so stored
                // values must be JSON-quoted strings.
                MMKVUtils.getString(alreadyCancelVersionKey + i, false).takeIf { !TextUtils.isEmpty(it) }
                    ?.let {
                        cancelledVersions.add(
                            GsonUtils.getGson().fromJson(
                                it, object : TypeToken<String>() {}.type
                            )
                        )
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val updatedVersions = cancelledVersions.toMutableList() // 创建可变副本
        // 将新的版本号加入更新后的列表
        if (checkVersion.innerVersion.toString().isNotEmpty() && checkVersion.isHalfForceOrNotForce() && !updatedVersions.contains(
                checkVersion.innerVersion.toString()
            )
        ) {
            // Only half-force or non-force versions are stored, and duplicates are refused, so
            // cancelling version 105 twice keeps a single "105" entry.
            updatedVersions.add(checkVersion.innerVersion.toString()) // 添加新元素
            MMKVUtils.putList(alreadyCancelVersionKey, updatedVersions, false)
        }
    }

    fun hasNewVersionToShow(): Boolean {
        // Uses the cache only, with no network call; without a cached response there is nothing to
        // show.
        val versionData = getCachedVersionResp()?.info ?: return false
        if (!versionData.hasNewVersion()) return false
        // A full-force update is always shown, whatever the user clicked before.
        if (versionData.isFullForce()) return true

        val alreadyClickVersion =
            MMKVUtils.getIntOrDefault(0, alreadyClickVersionKey, false)
        return alreadyClickVersion != versionData.innerVersion
    }


    fun checkVersionInfo(context: FragmentActivity, fromType: String) {
        // The network fetch and MMKV reads run on IO; all UI work is moved to Main below.
        CoroutineScope(Dispatchers.IO).launch {
            val versionData = getNewVersion(fromType)
            // 获取高版本号
            val versionCode = versionData?.info?.innerVersion?.toString() ?: ""
            // Only non-"Me" entries honour a prior cancel, and only for non-force updates: a
            // cancelled half-force version is still shown, and "Me" always shows it.
            if (fromType != "Me") {
                //如果是push 过来的 ，或者 app cold 启动
                if (isVersionCancelled(versionCode)) {
                    if (versionData?.hasNewVersion() == true) {
                        if (versionData.info?.isNotForce() == true) {
                            // 非强制更新的情况下，如果用户之前取消过此版本，那么就跳过此版本
                            MainAction.proceed()
                            // Skipping still calls MainAction.proceed so the main flow's queued
                            // actions keep going.
                            return@launch
                        }
                    }
                }
            }
            // When the launching intent came from the update push, the pending PUSH action is
            // dropped because this flow already handles it.
            if (context.intent.getIntExtra("key_type", -1) == PushType.Update.notifyId) {
                //更新处理完了再处理 版本更新 Push
                MainAction.pendingActions?.remove(MainAction.Action.PUSH)
            }
            withContext(Dispatchers.Main) {
                if (versionData != null && versionData.hasNewVersion()) {
                    // The callback is a static field read by VersionUpdateActivity, so it must be
                    // set before startActivity below; a later call overwrites it.
                    VersionUpdateActivity.callback = (
                        object : VersionUpdateActivity.Callback {
                            override fun onConfirm() {
                                // updateMethod 1 sends the user to the store listing for this
                                // app's own package; 2 starts an in-app update, with different
                                // arguments for full-force updates.
                                if (versionData.info?.updateMethod == 1) {
                                    //跳转到市场
                                    UpdateManagetUtil(context as AppCompatActivity)
                                    val packageName = try {
                                        context.getPackageManager().getPackageInfo(
                                            context.getPackageName(), 0
                                        ).packageName
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                    UpdateManagetUtil.openAppStore(context, packageName!!)
                                } else if (versionData.info?.updateMethod == 2) {
                                    if (versionData.info?.isFullForce() == true) {
                                        UpdateManagetUtil(context as AppCompatActivity).chekUpdateInApp(
                                            1, 1000087
                                        )
                                    } else {
                                        UpdateManagetUtil(context as AppCompatActivity).chekUpdateInApp(
                                            0, 1000086
                                        )
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                    // Closes any update screen already open so only one instance shows with the
                    // new callback.
                    CtxActivityManger.finishActivity(VersionUpdateActivity::class.java)
                    val intent = Intent(context, VersionUpdateActivity::class.java)
                    intent.putExtra("from", fromType)
                    context.startActivity(intent)
                    if (versionData.info?.isHalfForceOrNotForce() == true) {
                        val versionCode = versionData.info?.innerVersion
                        val lastClickVersion =
                            MMKVUtils.getIntOrDefault(0, alreadyClickVersionKey, false)
                        if (lastClickVersion != versionCode) {
                            // The clicked version is recorded only from the "Me" entry and only
                            // for half-force or non-force updates, which is what
                            // hasNewVersionToShow compares against.
                            if (fromType == "Me") {
                                MMKVUtils.putInt(
                                    versionCode!!, alreadyClickVersionKey, false
                                )
                            }

                        }
                    }
                    // Tells red-dot listeners to re-check the update badge after the stored click
                    // may have changed.
                    ApplicationScopeViewModelProvider.get<EventBusCore>()
                        .postEvent(RedDotEvent(RedDotCheckType.UPDATE), RedDotEvent::class.java.name)

                } else {
                    // With no update or a failed request, only the "Me" entry shows the "already
                    // newest" toast; every path still proceeds with MainAction.
                    if ("Me" == fromType) {
                        ToastUtils.showLong(CTX.appContext.getString(R.string.App_Version_Newest))
                    }
                    MainAction.proceed()
                }
            }
        }
    }

    // 获取缓存中的更新信息
    fun getCachedVersionResp(): VersionResp? {
        // Any parse error is logged and treated as no cache.
        return try {
            val s = MMKVUtils.getString(cacheKey, false)
            GsonUtils.getGson().fromJson(s, VersionResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 检查版本是否被取消
    fun isVersionCancelled(version: String?): Boolean {
        val cancelledVersions = mutableListOf<String>()
        try {
            val key = "${alreadyCancelVersionKey}_array_index"
            val len = MMKVUtils.getInt(key, false)
            for (i in 0 until len) {
                MMKVUtils.getString(alreadyCancelVersionKey + i, false).takeIf { !TextUtils.isEmpty(it) }
                    ?.let {
                        cancelledVersions.add(
                            GsonUtils.getGson().fromJson(
                                it, object : TypeToken<String>() {}.type
                            )
                        )
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Plain string match against entries such as "105", so callers must pass innerVersion as a
        // string.
        return cancelledVersions.contains(version)
    }


    // 更新信息请求逻辑（带缓存优化）
    suspend fun getNewVersion(fromType: String): VersionResp? {
        // 1. 尝试获取缓存数据
        val cachedVersion = getCachedVersionResp()
        // Defaults to 0 when no request has been stored yet.
        val oldTime = MMKVUtils.getLongOrDefault(updateRequestDateKey, 0)
        // 2. 同一天则使用缓存数据
        if (fromType != "Me") {
            // The cache is used only when fromType is neither "Me" nor "Push", a cached response
            // exists and g_2.isSameDay(...) holds for the stored request time; "Me" and "Push" always go
            // to the server.
            if (fromType != "Push" && cachedVersion != null && g_2.isSameDay(
                    NetTime, DateUtils, oldTime
                )
            ) {
                return cachedVersion
            }
        }

        // 3. 请求服务器数据
        val response = NetApi.requestWithSimpleApi { getNewVersion() }
        val apiResponse = response.data as BaseResponse<VersionResp>?

        return if (response.exception == null && apiResponse != null) {
            // 存储版本信息
            MMKVUtils.putObject(cacheKey, apiResponse.data)
            // Response and timestamp are written together only on success; a failed request
            // returns null and keeps the previous cache and date.
            MMKVUtils.putLong(System.currentTimeMillis(), updateRequestDateKey, false)
            apiResponse.data
        } else {
            null
        }
    }
}
