/*
 * Shared registry mapping each download key to its coroutine scope; scopes is a second name
 * returning the very same map.
 */
package com.health.bloodsugar.network.download

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/** The scope of each running download, by download key; a key is removed when its download ends. */
object DownLoadPool {
    val scopeMap = ConcurrentHashMap<String, CoroutineScope>()

    val scopes: ConcurrentHashMap<String, CoroutineScope>
        get() = scopeMap
}
