/*
 * Shows a dialog that gives the answer feature's quiet hours and offers a rewarded ad to open that
 * feature. Tapping the ad area shows a reward ad and toasts when it appears. On any load-state
 * change, successful or not, the dialog starts the answer screen and closes itself. The close icon
 * only dismisses.
 */
package com.health.bloodsugar.business.answer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.answer.AnswerRepository
import com.health.bloodsugar.databinding.DialogAnswerOpenHintBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.click
import poly.ad.callback.SimpleAdShowCallBack

/**
 * description: 开启答复弹窗
 *
 */
class AnswerOpenHintDialog constructor() : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so initView's null-safe block does nothing unless the view was
     * inflated first.
     */
    var binding: DialogAnswerOpenHintBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogAnswerOpenHintBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            tvAnswerTip.text =
                getString(R.string.App_Answer_Open, AnswerRepository.quietHoursText)

            llAd.click {
                val activity = requireActivity()
                // The tap is ignored when the host activity is not an AppCompatActivity.
                if (activity !is AppCompatActivity) return@click
                AdControl.showReward(activity, "Answer_Time",
                    object : SimpleAdShowCallBack() {
                    override fun onAdShow() {
                        ToastUtils.showShort(getString(R.string.App_Reward_Toast))
                    }

                    override fun onAdLoadStateChanged(isSuccess: Boolean) {
                        // If the fragment is already detached, context is null, so only the
                        // dismiss runs.
                        context?.let { AnswerActivity.start(it) }
                        dismiss()
                    }
                })
            }

            ivAdClose.click {
                dismiss()
            }
        }
    }

    companion object {

    }

    override fun dismiss() {
        super.dismiss()
    }
}
