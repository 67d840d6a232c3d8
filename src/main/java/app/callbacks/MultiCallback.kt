/*
 * Routes billing and location callbacks through one class whose three constructor slots are cast,
 * in each method, to whatever that call site passed in. Product details responses fill the billing
 * manager's caches and complete a query task. Purchase lists are gathered and sent for server
 * verification, and acknowledgement results go to an optional listener. Location results and
 * errors are forwarded once through a shared flag. onError is the only method that reads kind: 7
 * selects the one-shot relay and any other value the fallback to platform location. A slot holding
 * the wrong type makes its cast throw ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.location.Location
import android.util.Log
import android.util.Pair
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
import com.google.android.gms.common.GoogleApiAvailability
import com.pritetix.PriteTix
import com.pritetix.errors.ErrorCallback
import com.pritetix.errors.ErrorCodes
import com.pritetix.location.PositionChangedCallback
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.ui.weather.location.LocateCallback
import com.health.bloodsugar.ui.weather.location.OnLocateListener
import com.health.bloodsugar.utils.logDebugWithTag
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Shared callback; [kind] selects the behaviour of the methods that serve several call sites.
class MultiCallback(val target: Any?, val secondary: Any?, val kind: Int, val tertiary: Any?) : IOnPurchases, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, PositionChangedCallback, ErrorCallback {
  override fun onError(code: ErrorCodes) {
  when (kind) {
    7 -> {
    val geolocationManager: PriteTix = target as PriteTix
    val replySubmitted: BooleanArray = secondary as BooleanArray
    val errorCallback: ErrorCallback = tertiary as ErrorCallback
    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes ")
        // The one-element array is a mutable flag that the position and error paths can share, so
        // only the first reply is forwarded and later errors are just logged.
        if (replySubmitted[0]) {
            Log.i(
                "Geolocator",
                "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes replySubmitted[0]"
            )
        } else {
            replySubmitted[0] = true
            // Updates are stopped before forwarding, so no further position or error arrives for a
            // request that has already been answered.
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
    val geoLocator = cityOrient.geoLocator
    var mayUseGms = false
    try {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(appApplication)
        // Zero is ConnectionResult.SUCCESS; any other status, or the missing-class error caught
        // below, leaves mayUseGms false.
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

        // Retries through the platform provider, passing LocateCallback instances of kinds 1 and 2
        // that report to the same listener.
        geoLocator.startPositionUpdates(
            appApplication,
            true,
            LocateCallback(cityOrient, locateListener, 1),
            LocateCallback(cityOrient, locateListener, 2)

        )
    } else {
        "CityOrient  谷歌定位失败".logDebugWithTag(CityOrient.Companion.TAG)
        // Without Play services there is no retry, and the listener gets error -2 with the error
        // code's text.
        CityOrient.reportLocateError(locateListener, -2, code.toString())
    }
  }
  }
  }

  override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
    val connection: BillingManager.BillingConnection = target as BillingManager.BillingConnection
    val task: QueryProductTask = secondary as QueryProductTask
    val responseCode: Int = billingResult.responseCode
    val debugMessage: String? = billingResult.debugMessage
    val billingManager: BillingManager = connection.billingManager
    var success = false
    // success needs both an OK code and a non-empty list, so an OK response with no products still
    // counts as a failure below.
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      if (productDetailsList.size > 0) {
        success = true
      }
      for (`details` in productDetailsList) {
        if (`details` != null) {
          val key: String = PayUtils.buildKey(`details`.productType, `details`.productId)
          billingManager.productDetailsCache.put(key, `details`)
        }
        val type: String = `details`.productType
        // Product ids are grouped by type in a set created on first use, so a repeated id is
        // stored once.
        var set = billingManager.productIdsByType[type]
        if (set == null) {
          set = HashSet<String>()
          billingManager.productIdsByType[type] = set
        }
        set.add(`details`.productId)
      }
      // Runs for every OK response, including one with an empty list.
      connection.resumePendingPurchase()
    }
    if (!success) {
      billingManager.notifyFailure(null, -1002, -1002, debugMessage)
    }
    // The task is always completed, after any failure notification, and receives the list as it
    // arrived.
    task.onResult(success, productDetailsList)
  }

  override fun onPositionChanged(location: Location?): Unit {
    val geolocationManager: PriteTix = target as PriteTix
    val replySubmitted: BooleanArray = secondary as BooleanArray
    val positionChangedCallback: PositionChangedCallback = tertiary as PositionChangedCallback
    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> location")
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
        // Collection holds the list's lock because other calls may add to the same list instance.
        synchronized(toVerify) {
          BillingManager.collectUnacknowledged(type, purchases, toVerify, true)
        }
      }
    }
    // getAndSet returns the previous value. A call that finds the flag false only sets it and
    // sends nothing, so verification starts on a later call, after the purchases from earlier
    // calls have been collected.
    if (acknowledge.getAndSet(true)) {
      if (!toVerify.isEmpty()) {
        val counter: AtomicInteger = AtomicInteger()
        val sourcePurchases: Vector<PurchaseInfo> = Vector<PurchaseInfo>()
        val requests = ArrayList<Pair<PurchaseInfo, MonthYearChangeListener>>(toVerify.size)
        for (pair in toVerify) {
          // Purchases for which buildPurchaseInfo returns null are skipped and not counted.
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
          // The counter gets the final request count before the first enqueue, so every listener
          // sees the full total. For example, three pairs where one info is null give 2.
          counter.set(requests.size)
          for (entry in requests) {
            PayHttpClient.enqueueRequest(entry.first, entry.second)
          }
        }
      }
    }
    return
  }

  override fun onAcknowledgePurchaseResponse(billingResult: BillingResult): Unit {
    // target may be null, and in that case the result is dropped.
    val listener: AcknowledgeListener? = target as AcknowledgeListener?
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
      listener?.onSuccess()
    } else {
      listener?.onFailure()
    }
    return
  }
}
