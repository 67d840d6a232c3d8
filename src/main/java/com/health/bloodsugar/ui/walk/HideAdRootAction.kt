/*
 * Parameterless action that hides the walk screen's whole ad container and removes it from the
 * layout.
 */
package com.health.bloodsugar.ui.walk

import android.view.View
import com.health.bloodsugar.databinding.ActivityWalkBinding

internal class HideAdRootAction(private val binding: ActivityWalkBinding) : () -> Unit {
    override fun invoke() {
        binding.viewAd.root.visibility = View.GONE
    }
}
