package com.common.android.coroutinehttp.lib

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/** True when a network is connected; false without an application. */
@Suppress("DEPRECATION")
fun Application?.isNetworkAvailable(): Boolean =
    (this?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
