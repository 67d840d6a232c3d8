package app.callbacks

import android.app.Activity
import android.content.Context
import android.location.Location
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import consent.ConsentFormLoadCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.pritevik.googlepay.BillingManager
import com.pritevik.googlepay.PayHttpClient
import com.pritevik.googlepay.PayUtils
import com.pritevik.googlepay.PurchaseInfo
import com.pritevik.googlepay.listener.AcknowledgeListener
import com.pritevik.googlepay.listener.IOnPurchases
import com.pritevik.googlepay.model.QueryProductTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.a_2
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.pritetix.PriteTix
import com.pritetix.errors.ErrorCallback
import com.pritetix.errors.ErrorCodes
import com.pritetix.location.PositionChangedCallback
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicHistoryFragment
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseAllFragment
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.ui.weather.location.LocateCallback
import com.health.bloodsugar.ui.weather.location.OnLocateListener
import com.health.bloodsugar.utils.logDebugWithTag
import com.poly.control.ump.GoogleMobileAdsConsentManager
import com.poly.control.ump.UmpHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Shared callback; [kind] selects the behaviour of the methods that serve several call sites.
class MultiCallback(val target: Any?, val secondary: Any?, val kind: Int, val tertiary: Any?) : IOnPurchases, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, PositionChangedCallback, ErrorCallback, OnItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
  override fun onError(code: ErrorCodes) {
  when (kind) {
    7 -> {
    val geolocationManager: PriteTix = target as PriteTix
    val replySubmitted: BooleanArray = secondary as BooleanArray
    val errorCallback: ErrorCallback = tertiary as ErrorCallback
    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes ")
        // replySubmitted is a one-element flag shared with onPositionChanged, so only the first
        // reply is forwarded. Updates stop before the callback is called, so later results are
        // only logged.
        if (replySubmitted[0]) {
            Log.i(
                "Geolocator",
                "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes replySubmitted[0]"
            )
        } else {
            replySubmitted[0] = true
            geolocationManager.stopPositionUpdates()
            Log.i(
                "Geolocator",
                "CityOrient geolocationManager.startPositionUpdates >> errorCallback.onError(errorCode)"
            )
            errorCallback.onError(code)
        }
  }
    else -> {
    val cityOrient: CityOrient = target as CityOrient
    val appApplication: Context = secondary as Context
    val locateListener: OnLocateListener = tertiary as OnLocateListener
    val geoLocator = cityOrient.geoLocator.value as PriteTix
    var mayUseGms = false
    try {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(appApplication)
        // Zero is the success result of the availability check; any other result leaves Google
        // services unused.
        if (result == 0) {
            mayUseGms = true
        }
    } catch (e: NoClassDefFoundError) {
        // Play services classes are missing; treat them as unavailable.
    }

    if (mayUseGms) {
        // Google location failed; fall back to the platform location provider.
        "CityOrient  谷歌定位失败,尝试走安卓自带定位".logDebugWithTag(CityOrient.Companion.TAG)
        "CityOrient startPositionUpdatesAndroid".logDebugWithTag(CityOrient.Companion.TAG)

        geoLocator.startPositionUpdates(
            appApplication,
            true,
            LocateCallback(cityOrient, locateListener, 1),
            LocateCallback(cityOrient, locateListener, 2)

        )
    } else {
        "CityOrient  谷歌定位失败".logDebugWithTag(CityOrient.Companion.TAG)
        // Without Google services the failure goes to the listener with code -2 and the error
        // text.
        CityOrient.notifyLocateFailed(locateListener, -2, code.toString())
    }
  }
  }
  }

  override fun b(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
    val connection: BillingManager.BillingConnection = target as BillingManager.BillingConnection
    val task: QueryProductTask = secondary as QueryProductTask
    val responseCode: Int = billingResult.responseCode
    val debugMessage: String? = billingResult.debugMessage
    val billingManager: BillingManager = connection.billingManager
    var success = false
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      // Success needs an OK response and at least one product; an OK response with an empty list
      // still fails.
      if (productDetailsList.size > 0) {
        success = true
      }
      for (`details` in productDetailsList) {
        if (`details` != null) {
          val key: String = PayUtils.buildKey(`details`.d, `details`.c)
          billingManager.productDetailsCache.put(key, `details`)
        }
        val type: String = `details`.d
        // Product ids are grouped by product type, and each type's set is created on first use.
        var set = billingManager.productIdsByType[type]
        if (set == null) {
          set = HashSet<String>()
          billingManager.productIdsByType[type] = set
        }
        set.add(`details`.c)
      }
      // A pending purchase is resumed on any OK response, even when no products came back.
      connection.resumePendingPurchase()
    }
    if (!success) {
      billingManager.notifyFailure(null, -1002, -1002, debugMessage)
    }
    // The task always gets a result, including after the failure notice, and receives the same
    // list either way.
    task.onResult(success, productDetailsList)
  }

  override fun onConsentGatheringComplete(error: FormError?): Unit {
    val umpEndListener: UmpHelper.UmpEndListener? = target as UmpHelper.UmpEndListener?
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager = secondary as GoogleMobileAdsConsentManager
    val activity: Activity = tertiary as Activity
    // Nothing is reported while UmpHelper is disabled. A form error or a state that allows ads
    // both end in onSuccess. A null listener makes the method return early, except on the path
    // that shows the privacy options form.
    if (UmpHelper.enabled) {
      if (error != null) {
        if (umpEndListener == null) return
      } else if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
        if (umpEndListener == null) return
      } else {
        // When privacy options are required, onFailure is reported first and the privacy options
        // form is then shown. This path returns without onSuccess.
        if (googleMobileAdsConsentManager.consentInformation.getPrivacyOptionsRequirementStatus() === ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
          if (umpEndListener != null) {
            umpEndListener.onFailure()
          }
          val onConsentFormDismissedListener = ConsentFormLoadCallback(umpEndListener, 1)
          zza.zza(activity).zzc().zze(activity, onConsentFormDismissedListener)
          return
        }
        if (umpEndListener == null) return
      }
      umpEndListener.onSuccess()
    }
  }

  override fun onPositionChanged(location: Location?): Unit {
    val geolocationManager: PriteTix = target as PriteTix
    val replySubmitted: BooleanArray = secondary as BooleanArray
    val positionChangedCallback: PositionChangedCallback = tertiary as PositionChangedCallback
    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> location")
    // This uses the same first-reply-wins guard as onError, so only one of a location or an error
    // reaches the caller.
    if (replySubmitted[0]) {
      Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> replySubmitted[0]")
    } else {
      replySubmitted[0] = true
      geolocationManager.stopPositionUpdates()
      Log.i(
        "Geolocator",
        "CityOrient geolocationManager.startPositionUpdates >> positionChangedCallback.onPositionChanged"
      )
      positionChangedCallback.onPositionChanged(location)
    }
  }

  override fun onPurchases(
    responseCode: Int,
    type: String,
    purchases: List<Purchase>
  ): Unit {
    val billingManager: BillingManager = target as BillingManager
    val toVerify: MutableList<Pair<Purchase, String>> = secondary as MutableList<Pair<Purchase, String>>
    val acknowledge: AtomicBoolean = tertiary as AtomicBoolean
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      if (!purchases.isEmpty()) {
        // Additions are made under the list's lock because other purchase callbacks share the same
        // list.
        synchronized(toVerify) {
          BillingManager.collectUnacknowledged(type, purchases, toVerify, true)
        }
      }
    }
    // getAndSet returns the old value. The first call only sets the flag, so verification runs
    // from the second call on, once both callbacks have added their purchases.
    if (acknowledge.getAndSet(true)) {
      if (!toVerify.isEmpty()) {
        val counter: AtomicInteger = AtomicInteger()
        val sourcePurchases: Vector<PurchaseInfo> = Vector<PurchaseInfo>()
        val requests = ArrayList<Pair<PurchaseInfo, MonthYearChangeListener>>(toVerify.size)
        for (pair in toVerify) {
          // Purchases for which no PurchaseInfo can be built are skipped, and no request is sent
          // for them.
          val info: PurchaseInfo? = billingManager.buildPurchaseInfo(pair.first, 0, pair.second)
          if (info != null) {
            requests.add(
              Pair(
                info,
                MonthYearChangeListener(billingManager, counter, info, sourcePurchases, 0)
              )
            )
          }
        }
        if (!requests.isEmpty()) {
          // The counter is set to the full request count before any request is enqueued, so no
          // response can see a partial count.
          counter.set(requests.size)
          for (entry in requests) {
            PayHttpClient.enqueueRequest(entry.first, entry.second)
          }
        }
      }
    }
    return
  }

  override fun execute(): Any? {
    val scheduler: DefaultScheduler = target as DefaultScheduler
    val context: TransportContext = secondary as TransportContext
    val event: EventInternal = tertiary as EventInternal
    scheduler.d.k0(context, event)
    scheduler.a.b(context, 1)
    return null
  }

  override fun onAcknowledgePurchaseResponse(billingResult: BillingResult): Unit {
    val listener: AcknowledgeListener? = target as AcknowledgeListener?
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
      listener?.onSuccess()
    } else {
      listener?.onFailure()
    }
    return
  }

  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ): Unit = when (kind) {
    // Kind 8 and kind 9 pass the adapter first and the fragment second. The else branch passes
    // them the other way round.
    8 -> {
    MyMusicCollectFragment.handleItemClick(target as MyMusicCollectFragment.RvAdapter, secondary as MyMusicCollectFragment, tertiary as RecyclerView, adapter, view, position)
  }
    9 -> {
    MyMusicHistoryFragment.onItemClick(target as MyMusicHistoryFragment.RvAdapter, secondary as MyMusicHistoryFragment, tertiary as RecyclerView, adapter, view, position)
  }
    else -> {
    WhiteNoiseAllFragment.onItemClick(target as WhiteNoiseAllFragment, secondary as WhiteNoiseAllFragment.RvAdapter, tertiary as RecyclerView, adapter, view, position)
  }
  }

  override fun onConsentInfoUpdateSuccess(): Unit {
    val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager = target as GoogleMobileAdsConsentManager
    val umpEndListener: UmpHelper.UmpEndListener? = secondary as UmpHelper.UmpEndListener?
    val onConsentGatheringCompleteListener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener = tertiary as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
    // onFailure is reported when ads cannot be requested, but the consent form still loads. The
    // form result goes to the gathering-complete listener.
    if (googleMobileAdsConsentManager.consentInformation.canRequestAds() == false) {
      umpEndListener?.onFailure()
    }
    val onConsentFormDismissedListener = ConsentFormLoadCallback(onConsentGatheringCompleteListener, 0)
    UserMessagingPlatform.a(googleMobileAdsConsentManager.activity, onConsentFormDismissedListener)
  }

  override fun then(task: Task<Any?>): Any? {
  return when (kind) {
    4 -> {
    val firebaseRemoteConfig: FirebaseRemoteConfig = target as FirebaseRemoteConfig
    val activatedConfigsTask: Task<*> = secondary as Task<*>
    val fetchedContainerTask: Task<*> = tertiary as Task<*>
    // The result is false, and nothing is activated, when the first task failed or returned null.
    if (!(activatedConfigsTask.isSuccessful && activatedConfigsTask.result != null)) {
      return Tasks.forResult(false)
    }
    val fetchedContainer = activatedConfigsTask.result as ConfigContainer?
    if (fetchedContainerTask.isSuccessful) {
      val activatedContainer = fetchedContainerTask.result as? ConfigContainer
      // The result is also false when both containers have equal c values, because there is
      // nothing new to activate.
      if (activatedContainer != null && fetchedContainer!!.c == activatedContainer.c) {
        return Tasks.forResult(false)
      }
    }
    val activatedConfigsFuture =
       firebaseRemoteConfig.e.d(fetchedContainer)
     val activateContinuation = a_2(firebaseRemoteConfig)
     // Activation continues on the executor c once e.d has stored the container.
     return activatedConfigsFuture.continueWith(
       firebaseRemoteConfig.c,
       activateContinuation
     )
  }
    else -> {
    val configUpdateRealtimeHttpClient: ConfigRealtimeHttpClient = target as ConfigRealtimeHttpClient
    val installationIdTask: Task<*> = secondary as Task<*>
    val installationTokenTask: Task<*> = tertiary as Task<*>
    val exception: FirebaseRemoteConfigClientException
    // The ID task is checked first, so its error wins when both tasks failed. A connection is
    // opened only when both succeed.
    if (!installationIdTask.isSuccessful) {
      exception = FirebaseRemoteConfigClientException(
        "Firebase Installations failed to get installation auth token for config update listener connection.",
        installationIdTask.exception
      )
    } else {
    if (installationTokenTask.isSuccessful) {
      val configInstallationId = installationTokenTask.result as String?
      val installationIdToken = (installationIdTask.result as InstallationTokenResult).token
      // The connection is configured by i before it is returned. An IOException is returned as a
      // failed task rather than thrown.
      return try {
            val httpURLConnection =
              configUpdateRealtimeHttpClient.b().openConnection() as HttpURLConnection
            configUpdateRealtimeHttpClient.i(
              httpURLConnection,
              configInstallationId,
              installationIdToken
            )
            Tasks.forResult(httpURLConnection)
          } catch (e: IOException) {
            Tasks.forException(
              FirebaseRemoteConfigClientException(
                "Failed to open HTTP stream connection",
                e
              )
            )
          }
    }
    exception = FirebaseRemoteConfigClientException(
      "Firebase Installations failed to get installation ID for config update listener connection.",
      installationTokenTask.exception
    )
    }
    Tasks.forException(exception)
  }
  }
  }
}
