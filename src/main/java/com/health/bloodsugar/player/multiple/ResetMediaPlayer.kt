/*
 * Resets a helper player on the main thread after id × 50 ms, so id 3 waits 150 ms, staggering
 * resets of several players.
 */
package com.health.bloodsugar.player.multiple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun resetMediaPlayer(id: Int, key:String) = CoroutineScope(Dispatchers.Main).launch {
    delay(id*50L)
    MultipleMediaPlayersHelper.resetPlayer(id, key)
}
