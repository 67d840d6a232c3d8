/*
 * Holds the session and VIP power in memory and persists both to MMKV as JSON, reading them back
 * when the object is first used. login, thirdLogin, signOut and refreshUserPower run their network
 * calls and funnel the answers into setAuth and setPower. Those two persist the new value and post
 * AccountChange or VipChangeEvent only when the user id or VIP state actually changes. The FCM
 * token is uploaded once per token: saveToken clears the posted flag, and login retries while the
 * flag stays unset.
 */
package com.health.bloodsugar.network

import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.entity.model.ThirdAccountInfo
import com.health.bloodsugar.network.entity.model.UserPower
import com.health.bloodsugar.network.entity.resp.AuthResp
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Account and VIP state. Session and power come only from the backend (initApp / getUserPower) and are kept in
 * the default MMKV, so they outlive the per-user stores.
 */
object UserControl {
    enum class VipType { NONE, SUBSCRIBE, LIFETIME }

    private const val TAG = "UserControl"
    private const val KEY_AUTH = "key_user_auth_resp"
    private const val KEY_POWER = "key_user_power"
    private const val KEY_THIRD = "key_third_account_info"
    private const val KEY_FCM_POSTED = "key_fcm_token_POST"
    /**
     * SupervisorJob keeps one failed launch from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * An empty stored string and JSON that fails to parse both give null.
     */
    private fun <T> read(key: String, cls: Class<T>): T? =
        MMKVUtils.getString(key, true).takeIf { it.isNotEmpty() }?.let { runCatching { GsonUtils.fromJson(it, cls) }.getOrNull() }

    /**
     * The JvmName keeps this getter from clashing with the JVM signature of getAuthResp().
     */
    @get:JvmName("authRespValue")
    var authResp: AuthResp? = read(KEY_AUTH, AuthResp::class.java)
        private set(value) {
            field = value
            MMKVUtils.putObject(value, KEY_AUTH, true)
        }

    var thirdAccountInfo: ThirdAccountInfo? = read(KEY_THIRD, ThirdAccountInfo::class.java)
        set(value) {
            field = value
            MMKVUtils.putObject(value, KEY_THIRD, true)
        }

    private var power: UserPower? = read(KEY_POWER, UserPower::class.java)

    fun getAuthResp(): AuthResp? = authResp

    fun getUserPower(): UserPower? = power

    fun userPower(): UserPower? = getUserPower()

    fun isVip(): Boolean = power?.isVip == 1

    fun isLifetimeVip(): Boolean = isVip() && power?.lifeTimeFlag == 1

    fun isSubscribed(): Boolean = isVip()

    /**
     * LIFETIME wins over SUBSCRIBE: isVip 1 with lifeTimeFlag 1 gives LIFETIME, lifeTimeFlag 0
     * gives SUBSCRIBE, and isVip 0 gives NONE whatever the flag.
     */
    fun vipType(): VipType = if (isLifetimeVip()) VipType.LIFETIME else if (isVip()) VipType.SUBSCRIBE else VipType.NONE

    /** The discount offer runs for 24 hours from CustomApp.discountTime. */
    fun isSaleOpen(): Boolean {
        val start = CustomApp.discountTime
        // With discountTime 0 the sale is closed; if it started 23 hours ago it is open, and 25
        // hours ago it is closed.
        return start > 0 && System.currentTimeMillis() - start < TimeUnit.DAYS.toMillis(1)
    }

    /** Logged in means the backend session belongs to a third-party account (type 0 is a guest). */
    fun isLogin(): Boolean = (authResp?.user?.accountType ?: 0) != 0

    fun isLoggedIn(): Boolean = isLogin()

    fun getUserId(): Long = authResp?.user?.id ?: -1L

    fun userId(): Long = getUserId()

    /**
     * Same JvmName reason as authResp, here against getUserId().
     */
    @get:JvmName("userIdValue")
    val userId: Long
        get() = getUserId()

    fun getUid(): Long = getUserId()

    fun isSyncDataOpen(): Boolean = isLogin() && CacheControl.dataSyncEnabled

    fun getSecretKey(): String = authResp?.token ?: ""

    private fun setPower(newPower: UserPower?) {
        // The old state is read before power is replaced so that a change can be detected.
        val oldVip = isVip()
        val oldType = vipType()
        power = newPower
        MMKVUtils.putObject(newPower, KEY_POWER, true)
        // The last event argument says whether VIP itself flipped, so moving from SUBSCRIBE to
        // LIFETIME posts the event with false.
        if (oldVip != isVip() || oldType != vipType()) {
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                VipChangeEvent(isVip(), vipType(), oldVip != isVip()), VipChangeEvent::class.java.name
            )
        }
    }

    private fun setAuth(resp: AuthResp) {
        val oldId = getUserId()
        // authResp is replaced before setPower, and the power carried in the response is applied
        // even when it is null.
        authResp = resp
        setPower(resp.userPower)
        // Posted only when the user id changes; the flag is false when there was no previous
        // session (id -1).
        if (oldId != getUserId()) {
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                AccountChange(oldId != -1L), AccountChange::class.java.name
            )
        }
    }

    /** Starts (or renews) the backend session; on success the FCM token is posted if still pending. */
    suspend fun login(): Boolean {
        val resp = try {
            com.health.bloodsugar.network.initApp(NetApi.api)
        } catch (e: Exception) {
            logDebugWithTag("initApp failed $e", TAG)
            null
        }
        val data = resp?.data
        // A thrown call, a non-ok code or missing data all return false and leave the stored
        // session untouched.
        if (resp == null || !resp.isCodeOk() || data == null) return false
        setAuth(data)
        // The token is uploaded only if it has not yet been accepted; a failed upload leaves the
        // flag false so the next login tries again.
        if (!MMKVUtils.getBoolean(KEY_FCM_POSTED, false, true) && CacheControl.fcmToken.isNotEmpty()) {
            uploadFcmToken(CacheControl.fcmToken)
        }
        // A failure here does not turn a successful login into false.
        runCatching { updateInitData() }
        return true
    }

    fun initApp(onResult: ((Boolean) -> Unit)? = null) {
        // Runs on the IO scope, so onResult is called on an IO thread.
        scope.launch { login().also { onResult?.invoke(it) } }
    }

    /** Signs in with a third-party account; its session replaces the guest one. */
    suspend fun thirdLogin(info: ThirdAccountInfo, token: String): Boolean {
        val resp = runCatching { com.health.bloodsugar.network.thirdLogin(NetApi.api, info.account, token) }.getOrNull()
        val data = resp?.data
        if (resp == null || !resp.isCodeOk() || data == null) return false
        // The account is stored before setAuth posts its events.
        thirdAccountInfo = info
        setAuth(data)
        return true
    }

    /** Logs the account out and goes back to a guest session. */
    suspend fun signOut(): Boolean {
        // The result of this call is ignored; only the signOut response decides success and
        // supplies the guest session.
        runCatching { logoutAccount(NetApi.api) }
        val resp = runCatching { com.health.bloodsugar.network.signOut(NetApi.api) }.getOrNull()
        val data = resp?.data
        if (resp == null || !resp.isCodeOk() || data == null) return false
        thirdAccountInfo = null
        setAuth(data)
        return true
    }

    fun refreshUserInfo(scope: CoroutineScope, callback: ((Boolean) -> Unit)? = null) {
        // login runs on IO while callback runs on the given scope's dispatcher.
        scope.launch { withContext(Dispatchers.IO) { login() }.also { callback?.invoke(it) } }
    }

    fun syncUser(scope: CoroutineScope, callback: ((Boolean) -> Unit)? = null) = refreshUserInfo(scope, callback)

    fun refreshUser() = refreshUserPower()

    /** Asks the backend for the current power; VIP is granted only from its answer. Callbacks run on the main thread. */
    fun refreshUserPower(onSuccess: ((UserPower) -> Unit)? = null, onFail: (() -> Unit)? = null) {
        scope.launch {
            val newPower = try {
                checkUserPower(NetApi.api).takeIf { it.isCodeOk() }?.data?.userPower
            } catch (e: Exception) {
                logDebugWithTag("getUserPower failed $e", TAG)
                null
            }
            // A failed refresh keeps the stored power rather than clearing it.
            if (newPower != null) setPower(newPower)
            withContext(Dispatchers.Main) { if (newPower == null) onFail?.invoke() else onSuccess?.invoke(newPower) }
        }
    }

    private suspend fun uploadFcmToken(token: String) {
        try {
            if (com.health.bloodsugar.network.postFcmToken(NetApi.api, token).isCodeOk()) {
                // The flag is set only when the backend accepts the token; exceptions are logged
                // and not rethrown.
                MMKVUtils.putBoolean(KEY_FCM_POSTED, true, true)
            }
        } catch (e: Exception) {
            logDebugWithTag("fcmToken failed $e", TAG)
        }
    }

    fun postFcmToken(token: String?) {
        // Without a session nothing is sent here; after saveToken, the next login picks the token
        // up.
        if (!token.isNullOrEmpty()) scope.launch { if (authResp != null) uploadFcmToken(token) }
    }

    fun saveToken(token: String) {
        CacheControl.fcmToken = token
        // Resetting the flag marks the new token as not yet uploaded.
        MMKVUtils.putBoolean(KEY_FCM_POSTED, false, true)
        postFcmToken(token)
    }
}
