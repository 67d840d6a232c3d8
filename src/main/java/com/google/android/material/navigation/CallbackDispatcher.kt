/*
 * Routes many unrelated callback interfaces through one object: each override casts target to the
 * type that callback expects and forwards the event to it. Where one interface serves several call
 * sites, kind picks the branch: 1 in handle, 3 in the Task continuation, 10, 11, 13, 14 and 15 for
 * scroll listeners, 12 for the MeBaseFragment activity result, and 21 in onPaidEvent. Any other
 * kind falls to that method's else branch. Each cast assumes the constructor got the matching
 * target, and a mismatch throws ClassCastException when the callback fires. Apart from target and
 * kind, which are fixed at construction, no state is kept.
 */
package com.google.android.material.navigation

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.canvas.CanvasCompat
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvents
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.ui.BreatheTypeSelectDialog
import com.health.bloodsugar.databinding.ActivityGlucoseResultBinding
import com.health.bloodsugar.databinding.ActivityHeartRateResultBinding
import com.health.bloodsugar.databinding.ActivityPressureResultBinding
import com.health.bloodsugar.databinding.FragmentGlucoseRecordBinding
import com.health.bloodsugar.databinding.FragmentPressureRecordBinding
import com.health.bloodsugar.player.multiple.MultiplePlayerService
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.player.multiple.constract.IMultipleServiceNotifier
import com.health.bloodsugar.ui.dialog.StaringDialog
import com.health.bloodsugar.ui.glucose.GlucoseResultActivity
import com.health.bloodsugar.ui.glucose.record.RecordGlucoseFragment
import com.health.bloodsugar.ui.main.me.MeBaseFragment
import com.health.bloodsugar.ui.pressure.PressureResultActivity
import com.health.bloodsugar.ui.pressure.record.RecordPressureFragment
import com.health.bloodsugar.ui.rate.HeartRateResultActivity
import com.health.bloodsugar.ui.sleep.article.SleepFaqFragment
import com.health.bloodsugar.ui.walk.WalkActivity
import com.health.bloodsugar.ui.weather.PermissionHelper
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.ui.widget.CustomNestedScrollView
import com.health.bloodsugar.ui.widget.rating.OnRatingChangedListener
import com.health.bloodsugar.utils.logDebugWithTag
import com.monetization.ads.exo.offline.c
import com.monetization.ads.exo.offline.e
import com.mitavio.sdk.a1
import com.mitavio.sdk.o0
import com.mitavio.sdk.r0
import com.mitavio.sdk.u0
import com.mitavio.sdk.v0
import com.poly.control.ump.GoogleMobileAdsConsentManager
import com.tradplus.ads.base.common.TPDataCenter
import com.tradplus.ads.base.common.TPDataManager
import com.yandex.mobile.ads.impl.ae1
import com.yandex.mobile.ads.impl.dj
import okhttp3.Call
import okhttp3.EventListener
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Shared callback object; [kind] selects the behaviour and [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    OnItemClickListener,
    IMultipleServiceNotifier,
    OnRatingChangedListener,
    NestedScrollView.OnScrollChangeListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    ae1.b,
    dj.a_2,
    OnPaidEventListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    TPDataCenter.OnTPNetworkTypeListener,
    EventListener.Factory
{


    override fun a(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        // The three byte counts pass unchanged to the static a on e, with target as the receiver.
        e.a(target as e, contentLength, bytesCached, newBytesCached)
    }

    override fun a(source: ae1, state: Int) {
        // Forwards the source and the state int to the static a on c, with target as the receiver.
        c.a(target as c, source, state)
    }

    // The callback carries no rating value, so it only triggers onConfirm on the dialog.
    override fun onRatingChanged() {
        (target as StaringDialog).onConfirm()
    }

    // Hands the int from the network-type callback to the static a on TPDataManager, with target
    // as the instance.
    override fun onResult(iCustomData: Int) {
        TPDataManager.a(target as TPDataManager, iCustomData)
    }

    // Every call gets the same target listener whichever Call is passed, so one EventListener
    // instance is shared by all calls made through this factory.
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun apply(conf: Any?): Any {
        // Encodes the event with SESSION_EVENT_ENCODER, logs that string and returns its UTF-8
        // bytes, so the transport receives exactly the logged text.
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(conf)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun run(canvas: Canvas) {
        // Drawing is delegated to the static a on NavigationView, with the view as the receiver.
        NavigationView.a(target as NavigationView, canvas)
    }

    override fun onRefresh() {
        (target as SleepFaqFragment).refresh()
    }

    // A failed consent info update is reported through the completion callback with the FormError,
    // so the listener sees the failure as the end of consent gathering.
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val listener = target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
        listener.onConsentGatheringComplete(formError)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 12 hands the raw ActivityResult to MeBaseFragment. Any other kind ignores result
        // and rechecks location permission on WeatherParticularsActivity.
        when (kind) {
            12 ->{
                MeBaseFragment.handleActivityResult(target as MeBaseFragment, result as ActivityResult)
            }
            else -> {
                val activity = target as WeatherParticularsActivity
                // isDenied is true only when coarse location is not granted and no rationale
                // should be shown, and then nothing happens. For example, a granted permission
                // makes isDenied false, and so does an ungranted one with a rationale pending;
                // both go on to the next check.
                val isDenied = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                if (!isDenied) {
                    // PermissionHelper makes the final decision: locate runs with true only when
                    // it reports location permitted, and otherwise only a debug line is logged.
                    if (PermissionHelper.isLocationPermit(activity)) {
                        CityOrient.locate(activity, true)
                    } else {
                        logDebugWithTag("LocationPermissionDialog \u6743\u9650\u672a\u5f00\u542f", "BooldLog")
                    }
                }
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val logger = Logger.b
        // The provider arrives once the deferred dependency becomes available, so provider.get()
        // here returns the resolved component.
        when(kind){
            1 ->{
                // Kind 1 logs availability, then passes the native component to set on the proxy's
                // field b.
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                logger.b("Crashlytics native component now available.", null)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else ->{
                // Any other kind passes target as the rollouts listener to the remote-config
                // interop's a, then logs the registration.
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                logger.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Each branch ignores the offsets passed in. It tells the tracked view that the scroll
        // view moved, then runs handleScroll on the screen.
        when(kind){
            10 ->{
                // Kinds 10, 13 and 15 are activities whose binding is read without a null check.
                val activity = target as GlucoseResultActivity
                val binding: ActivityGlucoseResultBinding = activity.binding
                val scrollView: NestedScrollView = binding.viewScroll
                binding.trackedView.onScrolled(scrollView)
                activity.handleScroll()
            }
            11 ->{
                val fragment = target as RecordGlucoseFragment
                // Fragment bindings are nullable, so the !! requires the fragment's view to still
                // exist when a scroll arrives, or a NullPointerException follows.
                val binding: FragmentGlucoseRecordBinding = fragment.binding!!
                val scrollView: CustomNestedScrollView = fragment.binding!!.cns
                binding.trackedView.onScrolled(scrollView)
                fragment.handleScroll()
            }
            13 ->{
                val activity = target as PressureResultActivity
                val binding: ActivityPressureResultBinding = activity.binding
                val scrollView: NestedScrollView = binding.viewScroll
                binding.trackedView.onScrolled(scrollView)
                activity.handleScroll()
            }
            14 ->{
                val fragment = target as RecordPressureFragment
                val binding: FragmentPressureRecordBinding = fragment.binding!!
                val scrollView: CustomNestedScrollView = fragment.binding!!.cns
                binding.trackedView.onScrolled(scrollView)
                fragment.handleScroll()
            }
            15 ->{
                val activity = target as HeartRateResultActivity
                val binding: ActivityHeartRateResultBinding = activity.binding
                val scrollView: NestedScrollView = binding.viewScroll
                binding.trackedView.onScrolled(scrollView)
                activity.handleScroll()
            }
            else ->{
                (target as WalkActivity).handleScroll()
            }
        }

    }

    // Binds the player service while playback runs and unbinds it when playback stops, using the
    // one shared serviceConnection from MultiplePlayersManager for both.
    override fun onPlayingChanged(isPlaying: Boolean) {
        val context = target as Application
        val servicesIntent = Intent(context, MultiplePlayerService::class.java)
        val serviceConnection: ServiceConnection = MultiplePlayersManager.serviceConnection
        try {
            if(isPlaying){
                // BIND_AUTO_CREATE creates the service if it is not running yet.
                context.bindService(servicesIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }else{
                // unbindService throws IllegalArgumentException for a connection that is not
                // bound, as on a repeated stop; the catch below drops it along with bind failures.
                context.unbindService(serviceConnection)
            }
        }catch (e: Exception){

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mTarget = target as BreatheTypeSelectDialog
        // The item is read from the adapter's data by position and must be a BreatherType, or the
        // cast fails.
        val item = adapter.data[position]
        BreathRepository.select(item as BreathRepository.BreatherType)
        // Every row is redrawn, not just the clicked one, so rows showing the old selection update
        // too; then the dialog closes.
        adapter.notifyDataSetChanged()
        mTarget.dismiss()
    }

    override fun then(result: Any?): Task<Any?> {
        // Ignores the previous result and returns an already completed Task holding target, so the
        // chain continues with that fetch response.
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    override fun then(p0: Task<Any?>): Any? {
        // Kind 3 returns true or false from inside the when, so the trailing return null is
        // reached only by the else branch.
        when(kind){
            3 ->{
                val logger = Logger.b
                // Success is judged on the task alone. If the enqueue succeeded but the file
                // delete fails, a warning is logged and true is still returned.
                return if (p0.isSuccessful) {
                    val result = p0.result as CrashlyticsReportWithSessionId
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + result.c(), null)
                    val file: File = result.b()
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    logger.f("Crashlytics report could not be enqueued to DataTransport", p0.exception)
                    false
                }
            }
            else ->{
                (target as CountDownLatch).countDown()
            }
        }
        // The latch branch counts down once per completed task, whatever its outcome, and returns
        // null.
        return null
    }

    override fun onPaidEvent(value: AdValue) {
        // Kind 21 and the else branch run the same steps, on an o0 and a v0 target.
        when(kind){
            21 ->{
                val mTarget = target as o0
                // Resolve the ad source id once, from the loaded adapter response.
                val adUnitVirtualAdSourceIdList: String = if (mTarget.d.length != 0) {
                    mTarget.d
                } else {
                    mTarget.b?.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
                }
                mTarget.d = adUnitVirtualAdSourceIdList
                val adInfoData = a1.c(value, mTarget.d)
                // The price branch needs e above 1.0E-9, so an e of zero or tiny rounding values
                // skip it. Inside it, r0.c runs only when u0.a of the new value differs from g.
                if (mTarget.e > 1.0E-9) {
                    val currentAdPrice = u0.a(adInfoData.a)
                    if (currentAdPrice != mTarget.g) {
                        r0.c(mTarget.c, adInfoData.a)
                    }
                }
                // This calls the method d, not the string field d assigned above. It runs on every
                // paid event, whether or not the price branch fired.
                mTarget.d(adInfoData)
            }
            else ->{
                // Same steps as kind 21, on a v0 target.
                val mTarget = target as v0
                val adUnitVirtualAdSourceIdList: String = if (mTarget.d.length != 0) {
                    mTarget.d
                } else {
                    mTarget.b?.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
                }
                mTarget.d = adUnitVirtualAdSourceIdList
                val adInfoData = a1.c(value, mTarget.d)
                if (mTarget.e > 1.0E-9) {
                    val currentAdPrice = u0.a(adInfoData.a)
                    if (currentAdPrice != mTarget.g) {
                        r0.c(mTarget.c, adInfoData.a)
                    }
                }
                mTarget.d(adInfoData)
            }
        }
    }
}
