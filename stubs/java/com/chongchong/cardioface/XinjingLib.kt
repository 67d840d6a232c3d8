// Stands in for the cardioface heart-rate SDK: estimates the pulse from the brightness of camera frames under a finger.
package com.chongchong.cardioface

import android.content.Context
import com.health.bloodsugar.ui.rate.analyzer.HeartRateCallback

class XinjingLib(context: Context) {
    private var listener: HeartRateCallback? = null
    private var running = false
    private var fingerMode = 1
    private var mixMode = 0
    private var fps = 30f
    private var minRate = 40
    private var maxRate = 200
    private val samples = ArrayList<Float>()
    private var frames = 0

    // The first two bound an accepted rate in beats per minute; the others tuned the native analysis.
    fun handlerInitialize(minRate: Int, maxRate: Int, vararg tuning: Int) {
        this.minRate = minRate
        this.maxRate = maxRate
        samples.clear()
        frames = 0
    }

    fun setUpdateListener(listener: HeartRateCallback?) {
        this.listener = listener
    }

    fun setIsFingerMode(mode: Int) {
        fingerMode = mode
    }

    fun setIsMixMode(mode: Int) {
        mixMode = mode
    }

    fun setIsRunning(running: Int) {
        this.running = running == 1
        samples.clear()
        frames = 0
        if (this.running) listener?.onRunningState()
    }

    fun handlerUpdatePreviewFreq(freq: Float) {
        if (freq > 0f) fps = freq
    }

    /**
     * Takes 640x480 NV21 frames. About once a second it reports ten times the rate, or 0 while none
     * is found. Only finger mode is measured; mix mode adds the red chroma to the brightness. A dark
     * frame has no finger on the lit lens: what was gathered until then is dropped, and the count
     * starts again when the finger is back.
     */
    fun handleVideoFrame(data: ByteArray) {
        if (!running || fingerMode != 1) return
        val plane = minOf(data.size, 640 * 480)
        var sum = 0f
        var luma = 0f
        var n = 0
        var i = 0
        while (i < plane) {
            luma += data[i].toInt() and 0xFF
            sum += data[i].toInt() and 0xFF
            // NV21 keeps V (red) first in each chroma pair, one pair per 2x2 pixels.
            val v = plane + i / 1280 * 640 + (i % 640 and 1.inv())
            if (mixMode == 1 && v < data.size) sum += data[v].toInt() and 0xFF
            n++
            i += 64
        }
        if (luma / n < DARK) samples.clear() else samples.add(sum / n)
        while (samples.size > fps * 10) samples.removeAt(0)
        if (++frames % fps.toInt().coerceAtLeast(1) == 0) listener?.onUpdate(rate() * 10)
    }

    // Times the rises of the brightness above its one-second moving average, from the first to the last.
    private fun rate(): Int {
        val half = (fps / 2).toInt().coerceAtLeast(1)
        if (samples.size < fps * 5 || samples.size <= 2 * half) return 0
        val minGap = (fps * 60 / maxRate).toInt()
        var beats = 0
        var first = 0
        var last = -minGap
        // A beat is a rise from below the average, so the buffer does not start with one.
        var above = true
        for (k in half until samples.size - half) {
            var avg = 0f
            for (j in k - half..k + half) avg += samples[j]
            val up = samples[k] > avg / (2 * half + 1)
            if (up && !above && k - last >= minGap) {
                if (beats++ == 0) first = k
                last = k
            }
            above = up
        }
        if (beats < 2) return 0
        val bpm = ((beats - 1) * 60 * fps / (last - first)).toInt()
        return if (bpm in minRate..maxRate) bpm else 0
    }

    private companion object {
        // Mean luma under which the lens is uncovered (a fingertip on the torch shows bright red).
        const val DARK = 20f
    }
}
