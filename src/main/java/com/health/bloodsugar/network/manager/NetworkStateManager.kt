/*
 * Process-wide watcher of the default network. The first getInstance builds it from the
 * application context. Construction seeds the LiveData with the current connectivity and registers
 * a callback that posts a new NetState on every gain or loss.
 */
package com.health.bloodsugar.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.health.bloodsugar.CTX

/** Observes the default network through ConnectivityManager and publishes each change as a NetState. */
class NetworkStateManager private constructor(context: Context) {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Each screen observes with its own wrapper, so one observer object may serve several screens. */
    val stateLiveData = object : MutableLiveData<NetState>(NetState(isConnected())) {
        override fun observe(owner: LifecycleOwner, observer: Observer<in NetState>) =
            super.observe(owner) { observer.onChanged(it) }
    }

    init {
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // postValue is used because the callback arrives off the main thread. Gaining a
            // default network counts as connected without a further check.
            override fun onAvailable(network: Network) = stateLiveData.postValue(NetState(true))
            // On loss the state is re-read rather than set to false, because the device may still
            // be connected through another network.
            override fun onLost(network: Network) = stateLiveData.postValue(NetState(isConnected()))
        })
    }

    fun isConnected(): Boolean = NetworkUtils.isConnected()

    companion object {
        // lazy is synchronized by default, so the first access creates the single instance and the
        // network callback is registered exactly once.
        private val lazyInstance by lazy { NetworkStateManager(CTX.application) }

        @JvmStatic
        fun getInstance(): NetworkStateManager = lazyInstance
    }
}
