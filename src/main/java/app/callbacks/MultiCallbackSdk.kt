/*
 * Implements consent gathering, consent-info update, a transport critical section, list item
 * clicks and Task continuations in one class. Each method casts the slots target, secondary and
 * tertiary to the types it needs, and kind chooses between call sites where one method serves
 * several; a slot of the wrong type makes the cast throw ClassCastException.
 * onConsentInfoUpdateSuccess wraps the gathering-complete listener from tertiary in a
 * ConsentFormLoadCallback and passes it to UserMessagingPlatform.a, while
 * onConsentGatheringComplete turns a form result into onSuccess or onFailure on an UmpEndListener.
 * then either activates a fetched remote config (kind 4) or opens the realtime config connection
 * (other kinds), returning a Task in each case.
 */
package app.callbacks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import consent.ConsentFormLoadCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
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
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicHistoryFragment
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseAllFragment
import com.poly.control.ump.GoogleMobileAdsConsentManager
import com.poly.control.ump.UmpHelper
import java.io.IOException
import java.net.HttpURLConnection

// Shared callback; [kind] selects the behaviour of the methods that serve several call sites.
class MultiCallbackSdk(val target: Any?, val secondary: Any?, val kind: Int, val tertiary: Any?) : SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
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
          // The callback is built with kind 1 around the listener, even when the listener is null.
          val onConsentFormDismissedListener = ConsentFormLoadCallback(umpEndListener, 1)
          zza.zza(activity).zzc().zze(activity, onConsentFormDismissedListener)
          return
        }
        // Reached when ads cannot be requested and privacy options are not required; a listener
        // that is present still gets onSuccess here, not onFailure.
        if (umpEndListener == null) return
      }
      umpEndListener.onSuccess()
    }
  }

  /**
   * Calls k0 on d with the context and event, then b on a with the context and 1, in that order,
   * inside the guard's section; the section yields no value, so null is returned.
   */
  override fun execute(): Any? {
    val scheduler: DefaultScheduler = target as DefaultScheduler
    val context: TransportContext = secondary as TransportContext
    val event: EventInternal = tertiary as EventInternal
    scheduler.d.k0(context, event)
    scheduler.a.b(context, 1)
    return null
  }

  /**
   * Each kind casts the three slots to its own adapter, fragment and RecyclerView, so slots built
   * for one fragment but used with another kind throw ClassCastException. Any kind other than 8 or
   * 9 goes to WhiteNoiseAllFragment.
   */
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
    // The ConsentFormLoadCallback is built with kind 0 around the gathering-complete listener on
    // every call, whether or not ads can be requested.
    val onConsentFormDismissedListener = ConsentFormLoadCallback(onConsentGatheringCompleteListener, 0)
    UserMessagingPlatform.a(googleMobileAdsConsentManager.activity, onConsentFormDismissedListener)
  }

  /**
   * The task argument is not read: both kinds take their input tasks from the slots, and each
   * returns a Task, either already complete or chained, rather than a plain value.
   */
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
    // This is the container handed to e.d below; the check above guarantees it is not null, so the
    // !! in the comparison cannot throw.
    val fetchedContainer = activatedConfigsTask.result as ConfigContainer?
    if (fetchedContainerTask.isSuccessful) {
      // A null result, or one that is not a ConfigContainer, also skips the comparison.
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
    // Assigned once on each failing path; the success path returns before it is needed.
    val exception: FirebaseRemoteConfigClientException
    // The ID task is checked first, so its error wins when both tasks failed. A connection is
    // opened only when both succeed.
    if (!installationIdTask.isSuccessful) {
      exception = FirebaseRemoteConfigClientException(
        "Firebase Installations failed to get installation auth token for config update listener connection.",
        installationIdTask.exception
      )
    } else {
    // This if has no else: when the token task failed, control falls out to the assignment after
    // the block.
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
            // On success the task's result is the configured connection itself.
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
    // Reached only when the ID task succeeded and the token task failed; the cause is the token
    // task's exception.
    exception = FirebaseRemoteConfigClientException(
      "Firebase Installations failed to get installation ID for config update listener connection.",
      installationTokenTask.exception
    )
    }
    // Both failure paths end here as a failed task, so callers see the error through the Task, not
    // as a thrown exception.
    Tasks.forException(exception)
  }
  }
  }
}
