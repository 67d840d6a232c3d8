/*
 * Registers banner refresh places against the activity on top and calls their refresh callbacks
 * once a configured interval has passed. addPlace records a place and starts a 10-second
 * CountDownTimer that ticks every 2 seconds. Each tick, and each onResume or onForeground call,
 * runs checkRefresh, which invokes the due callbacks for the top activity. A place is dropped when
 * its callback returns true. The timer stops when the app is in the background or no places
 * remain.
 */
package com.health.bloodsugar.ad

import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.track.FirebaseHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Vector

object AdRefresh {

    // banner广告界面回到前台刷新
    class Place(
        val className: String,
        val placeId: String,
        val lastRefreshTime: Long,  // 广告最后展示时间
        val onRefresh: () -> Boolean
    )

    /**
     * A Vector, so adds and removes are synchronized; checkRefresh loops over a copy, so removals
     * from its coroutines do not disturb the loop.
     */
    val places = Vector<Place>()
    var timer: ADTimeCount? = null

    fun addPlace(
        placeId: String,
        onRefresh: () -> Boolean
    ) {
        // With no top activity, the place is not recorded.
        val topActivity = CtxActivityManger.getTopActivity() ?: return
        val className = topActivity.javaClass.name
        val lastRefreshTime = System.currentTimeMillis()
        places.add(Place(className, placeId, lastRefreshTime, onRefresh))
        updateTimer()
    }

    /**
     * The native ad view was filled with its parent's layout pass skipped; lays it out again while
     * its activity is still shown.
     */
    fun refreshNativeAd(activity: Activity, view: ViewGroup) {
        if (activity.isFinishing || activity.isDestroyed) return
        view.requestLayout()
        view.invalidate()
    }

    /**
     * A timer is created only if none exists, and a stopped timer is set to null so that a later
     * call can start a fresh one.
     */
    fun updateTimer() {
        if (places.isEmpty()) {
            timer?.cancel()
            timer = null
        } else {
            if (timer == null) {
                timer = ADTimeCount()
                timer?.start()
            }
        }
    }

    fun onResume() {
        MainScope().launch {
            delay(600)
            checkRefresh()
        }
    }

    fun onForeground() {
        MainScope().launch {
            delay(600)
            checkRefresh()
            updateTimer()
        }
    }

    private fun checkRefresh() {
        val topActivity = CtxActivityManger.getTopActivity()
        if (!CtxActivityManger.isForeground(true) || null == topActivity) {
            timer?.cancel()
            timer = null
            return
        }
        // The config value is in seconds and is turned into milliseconds; for example, 30 gives
        // 30000.
        val duration =
            FirebaseHelper.getConfigInt("banner_refresh_duration") * 1000L
        val time = System.currentTimeMillis()
        val className = topActivity.javaClass.name
        val list = ArrayList<Place>(places)
        for (place in list) {
            if (className != place.className) {
                continue
            }
            // lastRefreshTime is set once in addPlace and never changes, so a place that is due
            // stays due at every check until its callback returns true.
            if (time - place.lastRefreshTime < duration) { // 未达到刷新时间
                continue
            }
            MainScope().launch {
                if (place.onRefresh.invoke()) {
                    places.remove(place)
                }
            }
        }
    }

    class ADTimeCount :
        CountDownTimer((10 * 1000).toLong(), (2 * 1000).toLong()) {
        override fun onTick(millisUntilFinished: Long) {
            checkRefresh()
        }

        /**
         * Clearing the timer and then calling updateTimer starts a new 10-second cycle whenever
         * places remain.
         */
        override fun onFinish() {
            timer?.cancel()
            timer = null
            updateTimer()
        }
    }
}
