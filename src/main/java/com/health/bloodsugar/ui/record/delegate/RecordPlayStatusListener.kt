/*
 * Connects a row's PlayVoiceButton to shared playback and waveform state. Seeking converts the bar
 * fraction into milliseconds and stores it on the bean. It moves the live player only while that
 * row is playing. Decoded waveforms are kept in RecordAdapterSetImpl's shared cache under the
 * row's uri string, so rebinding a row can reuse them.
 */
package com.health.bloodsugar.ui.record.delegate

import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton
import com.health.bloodsugar.ui.main.report.widget.WaveformSeekBar
import java.lang.ref.WeakReference

class RecordPlayStatusListener (
    private val bean: SleepRecordPlayBean
):PlayVoiceButton.PlayStatusListener{

    override fun onSeek(progress: Float) {
        // For example, a progress of 0.25 on a 120000 ms recording gives 30000 ms.
        val toInt = (progress * bean.getAudioTotalTimeMill()).toInt()
        bean.currentPlayMsec = toInt
        if (bean.isPlaying) {
            // The progress timer is paused around the seek and then restarted. When the row is not
            // playing, only currentPlayMsec changes, and RecordPlayClickListener seeks to it on
            // the next start.
            AudioPlayManager.getInstance().cancelProgressTimer()
            AudioPlayManager.getInstance().seekTo(toInt)
            AudioPlayManager.getInstance().startProgressTimer()
        }
    }

    override fun getWaveform2(): WaveformSeekBar.Waveform? {
        val audioFileInfo = RecordAdapterSetImpl.waveformCache[bean.uri.toString()]
        // The cache holds WeakReferences, so an entry whose waveform has been garbage-collected
        // yields null, just like a missing key.
        return audioFileInfo?.get()
    }

    override fun onWaveformReady(waveform: WaveformSeekBar.Waveform?) {
        RecordAdapterSetImpl.waveformCache[bean.uri.toString()] = WeakReference(waveform)
    }
}
