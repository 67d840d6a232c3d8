/*
 * Tab title view for a MagicIndicator navigator, built on an inflated layout whose root holds a
 * background view (viewBg) and a text view (tvText). Callers set colors, backgrounds, text and
 * margins through the setters. While paging, the navigator calls onEnter and onLeave with a 0..1
 * fraction: they fade the root background, blend the text color between normalColor and
 * selectColor, swap fonts and, at full progress, flip the selected state. onSelected and
 * onDeselected swap the viewBg drawable from the optional background resources.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.health.bloodsugar.databinding.LayoutTextIndicatorItem2Binding
import com.health.bloodsugar.ext.getDrawable
import com.healthapplines.healthsense.bloodsugarhub.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TextIndicatorItem2(var content: Context, private val adjustMode: Boolean) :
    ConstraintLayout(content), IPagerTitleView {
    val binding =
        LayoutTextIndicatorItem2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setters take a color resource id and store the resolved color, so only these defaults
     * are raw color ints.
     */
    var selectColor: Int = Color.WHITE
        set(value) {
            field = resources.getColor(value)
        }
    var normalColor: Int = Color.BLACK
        set(value) {
            field = resources.getColor(value)
        }
    @ColorRes
    var selectBackground: Int? = null
    @ColorRes
    var normalBackground: Int? = null

    /**
     * When true, the selected state that onEnter and onLeave set on the root is copied onto
     * viewBg.
     */
    var setVgSelect: Boolean = false

    /**
     * A null resource leaves the current background unchanged.
     */
    fun setBackground(@DrawableRes background: Int?) {
        background?:return
        binding.root.setBackgroundResource(background)
    }

    fun setTextColor(@ColorRes color: Int) {
        // A color state list lets a selector resource follow view states, until onEnter or onLeave
        // replaces it with a plain color.
        binding.tvText.setTextColor(resources.getColorStateList(color, null))
    }
    fun setTextSize(size : Float) {
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size)
    }

    fun setText(text: Int) {
        binding.tvText.setText(text)
        // Runs once before the next draw, when tvText has been measured. Without adjustMode,
        // viewBg takes the text height and the text width plus margin on each side; otherwise only
        // its start and end margins change.
        binding.tvText.doOnPreDraw {
            val constructParams =  binding.viewBg.layoutParams as LayoutParams
            if(adjustMode.not()){
                constructParams.height = binding.tvText.height
                constructParams.width = binding.tvText.width + margin * 2
            } else{
                constructParams.marginStart = margin
                constructParams.marginEnd = margin
            }
            binding.viewBg.layoutParams = constructParams
        }
    }
    fun setText(text: String) {
        binding.tvText.setText(text)
        binding.tvText.doOnPreDraw {
            val constructParams =  binding.viewBg.layoutParams as LayoutParams
            if(adjustMode.not()){
                constructParams.height = binding.tvText.height
                constructParams.width = binding.tvText.width + margin * 2
            } else{
                constructParams.marginStart = margin
                constructParams.marginEnd = margin
            }
            binding.viewBg.layoutParams = constructParams
        }
    }

    fun setHorizontalPadding(padding: Int) {
        binding.tvText.setPadding(padding, 0, padding, 0)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // The background fades faster than the text: enterPercent 0.4 gives 1 - 0.6 = 0.4, so
        // alpha is 102, and from about 0.67 upward alpha is clamped to 0. The root must already
        // have a background drawable here.
        val bgAlpha = 1 - enterPercent * 1.5
        binding.root.background.alpha = ((bgAlpha.coerceAtLeast(0.0)) * 255).toInt()
        val color = blendColor(enterPercent, normalColor, selectColor)
        binding.tvText.setTextColor(color)
        // Selection flips only at full progress, so a partial swipe changes color and alpha but
        // not state.
        if(enterPercent>=1){
            binding.root.isSelected = true
            if(setVgSelect){
                binding.viewBg.isSelected = true
            }
        }
        binding.tvText.typeface = ResourcesCompat.getFont(content,R.font.rubik_semibold)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        normalBackground?.let { binding.viewBg.background = getDrawable(it) }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        selectBackground?.let { binding.viewBg.background = getDrawable(it) }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Alpha rises linearly with the fraction: 0.5 gives 127.
        binding.root.background.alpha = (leavePercent * 255).toInt()
        val color = blendColor(leavePercent, selectColor, normalColor)
        binding.tvText.setTextColor(color)
        if(leavePercent>=1){
            binding.root.isSelected = false
            if(setVgSelect){
                binding.viewBg.isSelected = false
            }
        }
        binding.tvText.typeface = ResourcesCompat.getFont(content,R.font.rubik_regular)
    }

    override fun setMinWidth(minWidth: Int) {
        binding.root.minimumWidth = minWidth
    }

    fun setMarginLeft(margin: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = margin
        }
    }

    fun setMarginRight(margin: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = margin
        }
    }

    /**
     * Read by setText to size or offset viewBg.
     */
    private var margin = 0

    // Linear interpolation of each ARGB channel between the two colors
    private fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startAlpha = Color.alpha(startColor)
        val startRed = Color.red(startColor)
        val startGreen = Color.green(startColor)
        val startBlue = Color.blue(startColor)
        val endAlpha = Color.alpha(endColor)
        val endRed = Color.red(endColor)
        val endGreen = Color.green(endColor)
        val endBlue = Color.blue(endColor)

        // Fractions are truncated: halfway from opaque black to opaque white gives 127.5, so each
        // color channel becomes 127 and alpha stays 255.
        return Color.argb(
            ((endAlpha - startAlpha) * fraction + startAlpha).toInt(),
            ((endRed - startRed) * fraction + startRed).toInt(),
            ((endGreen - startGreen) * fraction + startGreen).toInt(),
            ((endBlue - startBlue) * fraction + startBlue).toInt()
        )
    }
}
