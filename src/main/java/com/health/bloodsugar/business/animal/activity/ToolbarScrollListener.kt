/*
 * Fades a top bar as its content scrolls, either on the sleep animal analyze screen or on the
 * horoscope screen, depending on which constructor was used. The shared float reference is the
 * scroll distance the fade covers. It is read on every event, so the host can change it after
 * construction. Both paths compute a fraction that is 1 at scrollY 0 and falls to 0 once scrollY
 * reaches that height, then blend colors with it.
 */
package com.health.bloodsugar.business.animal.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.health.bloodsugar.databinding.ActivityConstellationHoroscopeBinding
import com.health.bloodsugar.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.setStatusBarColor
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.horoscope.HoroscopeActivity
import com.health.bloodsugar.utils.ToolbarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class ToolbarScrollListener : View.OnScrollChangeListener {
    /**
     * 0 means the sleep animal screen and 1 means horoscope. Only the constructors set it, and it
     * decides which casts onScrollChange makes.
     */
    private val kind: Int
    private val binding : ViewBinding
    private val height:Ref.FloatRef
    private val host:BaseActivity<*>

    constructor(activity: SleepAnimalActivity, height: Ref.FloatRef, binding: ActivitySleepAnimalAnalyzeBinding) {
        kind = 0
        host = activity
        this.height = height
        this.binding = binding
    }

    constructor(height: Ref.FloatRef, activity: HoroscopeActivity, binding: ActivityConstellationHoroscopeBinding) {
        kind = 1
        host = activity
        this.height = height
        this.binding = binding
    }

    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                (host as SleepAnimalActivity).onPageScrolled()
                val binding = (binding as ActivitySleepAnimalAnalyzeBinding)
                val h = height.element
                val alpha = (h - scrollY)
                val factor = if (alpha < 0f) 0f else alpha
                // Example: h = 300 and scrollY = 120 give p = 0.6. Any scrollY of 300 or more
                // gives 0.
                val p = factor / h
                // The toolbar background mixes c1 with transparent, and the back and history
                // buttons mix transparent with transparent80, both weighted by p.
                val s = ToolbarUtils.blendColors(p, getColor(R.color.c1), getColor(R.color.transparent))
                val s1 = ToolbarUtils.blendColors(p, getColor(R.color.transparent), getColor(R.color.transparent80))
                binding.ivBack.setBackgroundColor(s1)
                binding.ivHistory.setBackgroundColor(s1)
                binding.ivToolbarBg.setBackgroundColor(s)
            }

            else -> {
                val mHeight = height.element - scrollY
                val p = if (mHeight < 0) 0f else mHeight
                val percent = (p / height.element)
                // One fraction drives the status bar, the title bar color and ivTopBg's alpha, so
                // the top image is fully transparent once scrollY reaches the height.
                val argb = ArgbEvaluatorHolder.eval(
                    percent,
                    host.resources.getColor(R.color.c1),
                    host.resources.getColor(R.color.transparent)
                )
                host.setStatusBarColor(argb)

                (binding as ActivityConstellationHoroscopeBinding).run {
                    rlTitleBar.setBackgroundColor(argb)
                    ivTopBg.setAlpha(percent)
                }
            }
        }
    }
}
