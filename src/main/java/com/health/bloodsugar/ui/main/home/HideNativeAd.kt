/*
 * Removes the home screen's native ad block when invoked, and GONE also frees its layout space.
 */
package com.health.bloodsugar.ui.main.home

import android.view.View
import com.health.bloodsugar.databinding.FragmentHomeBinding

class HideNativeAd(private val binding: FragmentHomeBinding) : () -> Unit {
    override fun invoke() {
        binding.layoutNative.root.visibility = View.GONE
    }
}
