/*
 * Holds the version payload that Gson maps from snake_case JSON keys, and answers update questions
 * from it. hasNewVersion compares the installed code held by AppUtil with innerVersion, filling
 * AppUtil's cache first while that code is still 0; the force helpers compare forceUpdate with the
 * companion constants.
 */
package com.health.bloodsugar.network.entity.resp

import android.app.Application

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.AppUtil

data class VersionInfo(
    @SerializedName("notice_type")
    val noticeType: Int,
    @SerializedName("force_update")
    val forceUpdate: Int, //是否强制更新 0=非强制更新，1=全量强制更新，2=半量强制更新
    @SerializedName("update_method")
    val updateMethod: Int, //更新方式 1=Google Play 2=APP 更新
    @SerializedName("download_url")
    val downloadUrl: String?, //APP更新的下载地址
    @SerializedName("jump_url")
    val jumpUrl: String?,
    @SerializedName("title")
    val title: String?, //标题
    @SerializedName("content")
    val content: String?, //更新内容
    @SerializedName("client_version")
    val version: String?, //客户端更新版本号
    @SerializedName("inner_version")
    val innerVersion: Int, //客户端内部版本号,VersionCode
    @SerializedName("new_package_name")
    val newPackageName: String?, //新包名
    @SerializedName("splash_class_name")
    val splashClassName: String? //过渡页类名
) {
    fun hasNewVersion(): Boolean {
        val app: Application = CTX.getApp()
        // A code of 0 is taken as not yet cached, so the cache is filled before the comparison.
        if (AppUtil.versionCode == 0) {
            //VersionCode 为 0 时先缓存
            AppUtil.cacheVersionInfo(app)
        }

        // Equal codes give false: installed 5 with innerVersion 5 means no update, while
        // innerVersion 6 gives true.
        return AppUtil.versionCode < innerVersion //仅当内部版本号更大时才算新版本
    }

    /**
     * A forceUpdate outside 0 to 2 makes isForce, isFullForce, isHalfForce and isNotForce all
     * false.
     */
    fun isForce(): Boolean = isFullForce() || isHalfForce()

    fun isFullForce(): Boolean = forceUpdate == FORCE_TYPE_FULL

    fun isHalfForce(): Boolean = forceUpdate == FORCE_TYPE_HALF

    fun isNotForce(): Boolean = forceUpdate == FORCE_TYPE_NONE

    fun isHalfForceOrNotForce() = isHalfForce() || isNotForce()

    companion object {
        const val FORCE_TYPE_NONE = 0 //非强制更新
        const val FORCE_TYPE_FULL = 1 //全量强制更新
        const val FORCE_TYPE_HALF = 2 //半量强制更新
        const val UPDATE_TYPE_GP = 1 //跳转gp更新
        const val UPDATE_TYPE_APP = 2 //应用更新
    }
}
