/*
 * Shows a summary of measurement results for one type: counts and percentages of normal, high and
 * low readings, their total, and a three-part circle view. setData() fills all of it and decides
 * whether the mask group is shown. The mask stays until the user watches a rewarded ad. After
 * that, a stored per-type flag keeps it hidden on later calls.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutResultIndexBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onViewClick

import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class MeasureIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutResultIndexBinding.inflate(LayoutInflater.from(context), this, true)


    fun setData(type: ArticlesType, normalCount: Int, highCount: Int, lowCount: Int) {
        binding.tvNormalCount.text = "$normalCount ${resources.getString(R.string.App_Counts)}"
        binding.tvHighCount.text = "$highCount ${resources.getString(R.string.App_Counts)}"
        binding.tvLowCount.text = "$lowCount ${resources.getString(R.string.App_Counts)}"
        val total = normalCount + highCount + lowCount
        // Each share is truncated to a whole percent, so the three may add up to less than 100.
        // For example, counts of 2, 1 and 0 give 66, 33 and 0.
        val normalProportion = (normalCount.toFloat() / total.toFloat() * 100f).toInt()
        val highProportion = (highCount.toFloat() / total.toFloat() * 100f).toInt()
        val lowProportion = (lowCount.toFloat() / total.toFloat() * 100f).toInt()
        binding.tvNormalPro.text =
            "${resources.getString(R.string.App_normal)} $normalProportion%"
        binding.tvHighPro.text = "${resources.getString(R.string.App_High1)} $highProportion%"
        binding.tvLowPro.text = "${resources.getString(R.string.App_low1)} $lowProportion%"
        binding.tvCount.text = "$total"


        // Dividing by the sum of the truncated percents makes the circle ratios add up to 1. For
        // example, 66, 33 and 0 over 99 give about 0.667, 0.333 and 0.
        val proportionSum =
            normalProportion.toFloat() + highProportion.toFloat() + lowProportion.toFloat()

        binding.circleView.apply {
            firstRatio = normalProportion.toFloat() / proportionSum
            secondRatio = highProportion.toFloat() / proportionSum
            thirdRatio = lowProportion.toFloat() / proportionSum
            invalidate()
        }

        // Rate and Pressure each get their own ad placement key, and every other type uses the BS
        // key.
        val flavorKey =
            if (type == ArticlesType.Rate) {
                "HR_Result_Overview"
            } else if (type == ArticlesType.Pressure) {
                "BP_Result_Overview"
            } else {
                "BS_Result_Overview"
            }

        // The mask shows only for non-VIP users whose per-type flag is still true, which is the
        // default when nothing is stored, and only when the reward placement is allowed to show.
        binding.groupMask.isVisible =
            !UserControl.isVip() && MMKVUtils.getBoolean("MeasureIndexView_${type.name}", true) &&
                FirebaseHelper.isAdShowable(
                    ADType.REWARD,
                    flavorKey
                )
        if (binding.groupMask.isVisible){
            // The reward ad is preloaded only when the mask is visible and a click may need it.
            AdControl.preloadAd(ADType.REWARD)
        }

        binding.tvMaskBtn.onViewClick {
            AdControl.showReward(
                context as AppCompatActivity,
                flavorKey,
                object : SimpleAdShowCallBack() {
                    override fun onAdShow() {
                        ToastUtils.showLong(R.string.RewardAD_Toast)
                    }

                    override fun onReward() {
                        // Clearing the per-type flag keeps the mask hidden on later setData calls
                        // for this type, and the next line hides it right away.
                        MMKVUtils.putBooleanHasDataKey("MeasureIndexView_${type.name}", false, false)
                        binding.groupMask.isVisible = false
                    }
                })
        }
    }
}
