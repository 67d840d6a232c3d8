/*
 * Home-screen card that inflates the blood pressure layout into itself and, on a tap anywhere on
 * it, opens the pressure entry screen tagged as coming from home, then notifies the host.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.databinding.LayoutHomePressureBinding
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.ui.basers.setOnClick

class HomeBloodPressureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Optional host callback, run after the entry screen is launched; when it is null the tap only
     * opens the screen.
     */
    var outClickAction: (() -> Unit)? = null

    init {
        val binding
                = LayoutHomePressureBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.root.setOnClick {
            PressureAddActivity.start(
                context, PressureAddActivity.Companion.FromType.HOME
            )
            outClickAction?.invoke()
        }
    }
}
