/*
 * Bottom-sheet dialog that invites the user to subscribe. Showing it records the current network
 * time as the last guide time, in CacheControl and under key_subscribe_guide_time. Its open button
 * starts SubscribeActivity and then dismisses, while its close icon only dismisses.
 */
package com.health.bloodsugar.business.pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogGuideSubscribeBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.ui.basers.setOnClick

/**
 * 订阅引导
 */
class GuideSubscribeDialog : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and cleared in onDestroy, so the views can only be reached between
     * those two calls.
     */
    var binding: DialogGuideSubscribeBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogGuideSubscribeBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // One NetTime reading feeds both stores, so the in-memory guide time and the saved guide
        // time are equal.
        val ct = NetTime.now()
        CacheControl.subscribeGuideTime = ct
        MMKVUtils.putLong(ct, "key_subscribe_guide_time", false)
        binding?.apply {
            tvOpen.setOnClickListener {
                startActivity(Intent(requireContext(), SubscribeActivity::class.java))
                dismiss()
            }
            ivClose.setOnClick { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSystemBarsHidden(false, false)
    }
}
