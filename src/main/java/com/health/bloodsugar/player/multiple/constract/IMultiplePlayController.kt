package com.health.bloodsugar.player.multiple.constract

/**
 * Controls the white-noise players as one group.
 */
interface IMultiplePlayController {
    fun play()

    fun isPlaying(): Boolean

    fun pause()

    fun resume()

    fun clear()
}
