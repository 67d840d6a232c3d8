package com.health.bloodsugar.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.CTX

/** Observes the default network through ConnectivityManager and publishes each change as a NetState. */
class NetworkStateManager private constructor(context: Context) {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val stateLiveData = MutableLiveData(NetState(isConnected()))

    init {
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = stateLiveData.postValue(NetState(true))
            override fun onLost(network: Network) = stateLiveData.postValue(NetState(isConnected()))
        })
    }

    fun isConnected(): Boolean = cm.getNetworkCapabilities(cm.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    companion object {
        private val lazyInstance by lazy { NetworkStateManager(CTX.application) }

        @JvmStatic
        fun getInstance(): NetworkStateManager = lazyInstance
    }
}
