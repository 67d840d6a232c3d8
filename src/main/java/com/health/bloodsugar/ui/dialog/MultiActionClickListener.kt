/*
 * One click listener that dispatches on kind. Kind 0 lowers a dialog's number input; kinds 1 to 3
 * pass a bar tap to the adapter callback of the glucose, pressure or rate chart. Kinds 4 and 5
 * switch a sleep-screen ViewPager and report the chosen tab, and kind 6 reports and switches a
 * white noise category page. target and source are untyped and are cast inside onClick, so each
 * constructor call must pass the types its kind expects, or the click throws ClassCastException;
 * any other kind does nothing.
 */
package com.health.bloodsugar.ui.dialog

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.health.bloodsugar.business.meditation.ui.MeditationFragment
import com.health.bloodsugar.business.story.ui.StoryFragment
import com.health.bloodsugar.databinding.FragmentHomeSleepBinding
import com.health.bloodsugar.databinding.FragmentMusicMainBinding
import com.health.bloodsugar.databinding.FragmentWhiteNoiseBinding
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dream.DreamFragment
import com.health.bloodsugar.ui.glucose.record.widget.BarChartView
import com.health.bloodsugar.ui.glucose.record.widget.BarData
import com.health.bloodsugar.ui.sleep.HomeSleepFragment
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.sleep.music.fragment.MusicMainFragment
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseFragment
import java.math.BigDecimal
import kotlin.math.max

// kind selects which click action this listener performs
class MultiActionClickListener: View.OnClickListener {
    val kind: Int
    /**
     * For kind 0 this is the amount subtracted; for the other kinds it is the bar index or the
     * page index.
     */
    val position:Int
    /**
     * Kinds 4 and 5 take the binding as target and the fragment as source, while kind 6 takes the
     * fragment as target and the binding as source.
     */
    val target:Any
    val source:Any

    constructor(target:Any, source: Any, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = source
        this.position = position
    }

    /**
     * Form for the ViewPager kinds; binding goes to target and fragment to source.
     */
    constructor(binding: ViewBinding, position: Int, fragment: BaseFragment<*>, kind: Int) {
        this.kind = kind
        this.target = binding
        this.source = fragment
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = this.target as CommonInputDialog<*>
                val source = source as EditText
                when (target.defaultValue) {
                    is Float -> {
                        // Blank text counts as 1; text that isn't a number throws
                        // NumberFormatException.
                        val floatValue = if (source.text?.trim()?.isEmpty() == true) 1f else source.text.toString().toFloat()
                        // keep the number of decimal places of the current value
                        val scale = floatValue.toString().length - floatValue.toString().indexOf(".") - 1
                        // Example: 2.5 gives scale 3 - 1 - 1 = 1, so 2.5 - 1 is rounded to one
                        // decimal as 1.5. BigDecimal drops float noise past the current decimals,
                        // and max keeps the result at 0 or above.
                        source.setText(max(0f, if (scale > 0) (BigDecimal((floatValue - position).toDouble()).setScale(scale, BigDecimal.ROUND_HALF_DOWN)).toDouble().toFloat() else floatValue - position).toString())
                    }
                    else -> {
                        val intValue = if (source.text?.trim()?.isEmpty() == true) 1 else source.text.toString().toInt()
                        // Integers also stop at 0; for example, 3 with a position of 5 shows 0.
                        source.setText(max(0,intValue - position).toString())
                    }
                }
                // setText moves the cursor away from the end, so it is put back after the new
                // text.
                source.setSelection(source.text?.length ?: 0)
            }

            1 -> {
                val obtain = this.target as BarChartView.BarAdapter
                val source = source as BarData
                // With no itemClickListener set, the tap is ignored.
                obtain.itemClickListener?.onItemClick(source, position)
            }

            2 -> {
                val adapter = target as com.health.bloodsugar.ui.pressure.record.widget.BarChartView.BarAdapter
                val data = source as com.health.bloodsugar.ui.pressure.record.widget.BarData
                adapter.listener?.onClick(data, position)
            }

            3 -> {
                val adapter = target as com.health.bloodsugar.ui.rate.record.widget.BarChartView.BarAdapter
                val bean = source as com.health.bloodsugar.ui.rate.record.widget.BarData
                adapter.onBarClickListener?.onClick(bean,position)
            }

            4 -> {
                val binding = target as FragmentHomeSleepBinding
                val fragment = source as HomeSleepFragment
                // The page changes with smooth scrolling, then the event is picked from the
                // fragment at the same index, so fragments must line up with the pager pages;
                // fragment types not listed report nothing.
                binding.vp.setCurrentItem(position,true)
                 when{
                     fragment.fragments[position] is MusicFragment -> EventReport.reportEvent("Aid_HealingMusic_Click")
                     fragment.fragments[position] is WhiteNoiseFragment -> EventReport.reportEvent("Aid_WhiteNoise_Click")
                     fragment.fragments[position] is MeditationFragment -> EventReport.reportEvent("Aid_Meditation_Click")
                     fragment.fragments[position] is StoryFragment -> EventReport.reportEvent("Aid_SleepStory_Click")
                     fragment.fragments[position] is DreamFragment -> EventReport.reportEvent("Aid_DreamAnalysis_Click")
                     else -> {}
                 }
            }

            5 -> {
                val binding = target as FragmentMusicMainBinding
                val fragment = source as MusicMainFragment
                // Same mapping as kind 4, applied to the music screen's viewPager.
                binding.viewPager.setCurrentItem(position,true)
                when{
                    fragment.fragments[position] is MusicFragment -> EventReport.reportEvent("Aid_HealingMusic_Click")
                    fragment.fragments[position] is WhiteNoiseFragment -> EventReport.reportEvent("Aid_WhiteNoise_Click")
                    fragment.fragments[position] is MeditationFragment -> EventReport.reportEvent("Aid_Meditation_Click")
                    fragment.fragments[position] is StoryFragment -> EventReport.reportEvent("Aid_SleepStory_Click")
                    fragment.fragments[position] is DreamFragment -> EventReport.reportEvent("Aid_DreamAnalysis_Click")
                    else -> {}
                }
            }

            6 -> {
                val target = target as WhiteNoiseFragment
                val binding = source as FragmentWhiteNoiseBinding
                when{
                    // indexOf gives -1 for an absent category, so that branch cannot match a valid
                    // position. Only the All and Mixes pages report an event, and they do so
                    // before the page switch.
                    position == target.categories.indexOf(NoiseCategory.ALL) -> EventReport.reportEvent("Aid_WhiteNoise_All_Click")
                    position == target.categories.indexOf(NoiseCategory.MIXES) -> EventReport.reportEvent("Aid_WhiteNoise_Mix_Click")
                    else -> {}
                }
                binding.vpNoise.setCurrentItem(position,true)
            }

            else -> {}
        }
    }

    /**
     * Fixes kind at 6 for the white noise category tabs.
     */
    constructor(position: Int, target: WhiteNoiseFragment, source: FragmentWhiteNoiseBinding) {
        this.kind = 6
        this.position = position
        this.target = target
        this.source = source

    }
}
