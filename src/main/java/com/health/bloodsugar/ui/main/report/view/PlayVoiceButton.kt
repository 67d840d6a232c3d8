/*
 * Wraps a waveform seek bar in a frame layout that shows audio playback progress and lets the user
 * seek. On creation it reads two colors from styled attributes, inflates its layout, sets a thumb
 * bitmap, and routes the seek bar's callback to a PlayStatusListener. Waveform requests and
 * changes go to that listener, and user drags update currentPlayProgress and report the fraction
 * through onSeek. Playback code pushes integer progress through setProgress, which turns it into a
 * fraction of maxProgress.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.health.bloodsugar.R
import com.health.bloodsugar.databinding.LayoutPlayVoiceButtonBinding
import com.health.bloodsugar.ui.main.report.widget.WaveformSeekBar

class PlayVoiceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutPlayVoiceButtonBinding
    var currentPlayProgress: Int = 0
    var maxProgress: Int = 100
        set(value) {
            field = value
            // Reapplies the stored progress so the bar's fraction matches the new maximum; for
            // example, progress 50 with the maximum changed to 200 shows 25%.
            setProgress(currentPlayProgress)
        }

    val waveform: WaveformSeekBar.Waveform?
        get() = binding.waveformSeekBar.waveform

    var playListener: PlayStatusListener? = null
    val audioTotalTimeMill: Int
        get() = 0

    interface PlayStatusListener {
        fun getWaveform2(): WaveformSeekBar.Waveform?
        fun onSeek(progressInPercent: Float)
        fun onWaveformReady(waveform: WaveformSeekBar.Waveform?)
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PlayVoiceButton,
            defStyleAttr,
            0
        )
        // Reads attributes by index within R.styleable.PlayVoiceButton, and both colors fall back
        // to red when unset.
        val slidableWaveColor =
            typedArray.getColor(1, Color.RED)
        val slidableWaveColorBg =
            typedArray.getColor(0, Color.RED)
        typedArray.recycle()

        binding = LayoutPlayVoiceButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.waveformSeekBar.waveProgressColor = slidableWaveColor
        binding.waveformSeekBar.waveBackgroundColor = slidableWaveColorBg
        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            com.healthapplines.healthsense.bloodsugarhub.R.mipmap.ic_recording_line
        )
        binding.waveformSeekBar.thumbBitmap = bitmap
        // Using the same bitmap for both states keeps the thumb looking the same while it is
        // dragged.
        binding.waveformSeekBar.thumbBitmapTracking = bitmap
        binding.waveformSeekBar.callback = object : WaveformSeekBar.Callback() {
            override fun getWaveform(): WaveformSeekBar.Waveform? {
                return playListener?.getWaveform2()
            }

            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onWaveformChanged(waveForm: WaveformSeekBar.Waveform?) {
                playListener?.onWaveformReady(waveForm)
            }

            override fun onProgressChanged(progressInPercentage: Float, fromUser: Boolean) {
                // Only user drags are passed on, so progress set through setProgress is never
                // echoed back to the listener as a seek.
                if (fromUser) {
                    // Truncates toward zero; for example, a maximum of 100 at 0.374 stores 37.
                    currentPlayProgress = ((maxProgress) * progressInPercentage).toInt()
                    playListener?.onSeek(progressInPercentage)
                }
            }
        }
    }


    fun setProgress(progress: Int) {
        // Ignore external progress updates while the user is dragging the thumb
        if (binding.waveformSeekBar.isTracking) return
        currentPlayProgress = progress
        // For example, progress 30 of maximum 100 gives 0.3.
        binding.waveformSeekBar.setProgressInPercentage(currentPlayProgress.toFloat() / maxProgress)
    }


    fun setProgressBgColor(color: Int) {
        binding.waveformSeekBar.waveBackgroundColor = color
    }

    fun setProgressColor(color: Int) {
        binding.waveformSeekBar.waveProgressColor = color
    }

    fun setWaveform(waveform: WaveformSeekBar.Waveform?) {
        binding.waveformSeekBar.waveform = waveform
    }
}
