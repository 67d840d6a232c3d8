/*
 * Tab title for a MagicIndicator CommonNavigator. As the pager scrolls, the navigator reports how
 * far this tab is entering or leaving. In response, the item blends its text color between
 * normalColor and selectColor, fades its background, switches between semibold and regular fonts,
 * and sets the root's selected state once the move completes. Other setters configure text, size,
 * margins, minimum width and background.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.health.bloodsugar.databinding.LayoutTextIndicatorItemBinding
import com.healthapplines.healthsense.bloodsugarhub.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TextIndicatorItem(content: Context) : LinearLayout(content), IPagerTitleView {


    var content: Context = content

    val binding: com.health.bloodsugar.databinding.LayoutTextIndicatorItemBinding =
        com.health.bloodsugar.databinding.LayoutTextIndicatorItemBinding.inflate(
            LayoutInflater.from(content),
            this,
            true
        )

    /**
     * Both setters take a color resource ID and store the resolved color. The defaults are plain
     * color values, used until a setter runs.
     */
    var selectColor = android.graphics.Color.WHITE
        set(value) {
            field = resources.getColor(value)
        }
    var normalColor = android.graphics.Color.BLACK
        set(value) {
            field = resources.getColor(value)
        }


    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        //渐入时
        var p = 1 - enterPercent * 1.5
        if (p < 0) {
            p = 0.0
        }

        binding.root.background.alpha = (255 * (p)).toInt()

        val c = blendColor(enterPercent, normalColor, selectColor)
        binding.tvText.setTextColor(c)
        if (enterPercent >= 1) {
            binding.root.isSelected = true
        }
        binding.tvText.typeface = ResourcesCompat.getFont(content, R.font.rubik_semibold)
    }

    override fun onSelected(index: Int, totalCount: Int) {

    }

    override fun onDeselected(index: Int, totalCount: Int) {

    }

    /**
     * For the leaving tab, background alpha rises linearly with leavePercent (0.5 gives 127), and
     * the text blends from selectColor back toward normalColor.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        //渐出时

        binding.root.background.alpha = (255 * (leavePercent)).toInt()
        val c = blendColor(leavePercent, selectColor, normalColor)
        binding.tvText.setTextColor(c)
        if (leavePercent >= 1) {
            binding.root.isSelected = false
        }
        binding.tvText.typeface = ResourcesCompat.getFont(content, R.font.rubik_regular)
    }

    /**
     * Interpolates each ARGB channel linearly and truncates the result. Halfway from opaque black
     * to white gives red, green and blue of 127, with alpha staying 255.
     */
    fun blendColor(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = Color.alpha(startValue)
        val startR = Color.red(startValue)
        val startG = Color.green(startValue)
        val startB = Color.blue(startValue)
        val endA = Color.alpha(endValue)
        val endR = Color.red(endValue)
        val endG = Color.green(endValue)
        val endB = Color.blue(endValue)
        val a = (startA + fraction * (endA - startA)).toInt()
        val r = (startR + fraction * (endR - startR)).toInt()
        val g = (startG + fraction * (endG - startG)).toInt()
        val b = (startB + fraction * (endB - startB)).toInt()
        return Color.argb(a, r, g, b)
    }

    fun setBackground(background: Int?) {
        background?.let {
            binding.root.setBackgroundResource(it)
        }
    }


    fun setMarginLeft(marginLeft: Int) {
        // The cast needs the root's layout params to be margin params. Writing them back applies
        // the change.
        val p = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        p.marginStart = marginLeft
        binding.root.layoutParams = p
    }

    fun setMarginRight(marginRight: Int) {
        val p = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        p.marginEnd = marginRight
        binding.root.layoutParams = p
    }

    fun setMinWidth(minWidth: Int){
        binding.root.minimumWidth = minWidth
    }

    fun setText(string: Int) {
        binding.tvText.setText(string)
    }

    fun setText(string: String) {
        binding.tvText.text = string
    }

    /**
     * Takes a color-state-list resource ID, not a color value.
     */
    fun setTextColor(color: Int) {
        binding.tvText.setTextColor(resources.getColorStateList(color, null))
    }

    fun setTextSize(textSize: Float) {
        // Size is interpreted in dip units, not sp.
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize)
    }

}
