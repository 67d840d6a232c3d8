/*
 * Shows a sleep-monitor card in the exit flow. createView inflates the binding and stores it so
 * that initView can reach the views. A tap on the card opens SleepMonitorActivity and then runs
 * closeAction, which the host must assign first. The card also labels a record count, starts an
 * animated PNG from assets, and shares a waveform through RecordAdapterSetImpl.waveformCache.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.databinding.FragmentFuncSleepMonitorBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.record.delegate.RecordAdapterSetImpl
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.ui.basers.setOnClick
import java.lang.ref.WeakReference

class FuncSleepMonitorFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    /**
     * Reading this lateinit before the host assigns it throws, so it must be set before the card
     * can be tapped.
     */
    override lateinit var closeAction: () -> Unit
    var binding: FragmentFuncSleepMonitorBinding? = null
    private val tempVoiceKey = "tempVoice"
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val viewBinding = FragmentFuncSleepMonitorBinding.inflate(inflater, viewGroup, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The safe calls skip the click wiring when binding is null, ahead of the early return
        // below.
        binding?.viewClick?.setOnClick {
            val activity = requireActivity() as AppCompatActivity
            SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.Func)
            closeAction()
        }
        val binding = binding ?: return
        // Formats the record string with "27" as its argument and appends ">".
        binding.tvRecord.text = requireActivity().getString(R.string.App_Push_Record, "27") +
            ">"
        val loader = AssetStreamLoader(requireActivity(), "guide/snoring.png")
        val drawable = APNGDrawable(loader)
        binding.ivSnoring.setImageDrawable(drawable)
        // Auto-play is switched off, and playback is then started explicitly by the next call.
        drawable.setAutoPlay(false)
        drawable.start()
        // Reuse a cached waveform if still alive, otherwise cache the current one
        val waveformCache = RecordAdapterSetImpl.waveformCache
        (waveformCache[tempVoiceKey]?.get())?.let {
            binding.playVoice.setWaveform(it)
        } ?: run {
            binding.playVoice.waveform?.let {
                waveformCache[tempVoiceKey] = WeakReference(it)
            }
        }
    }

    companion object
}
