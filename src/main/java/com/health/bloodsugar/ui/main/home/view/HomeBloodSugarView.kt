/*
 * Home-screen card that inflates the glucose layout into itself and, when tapped, notifies the
 * host first and then opens the glucose entry screen with a home origin.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.databinding.LayoutHomeGlucoseBinding
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.ui.basers.setOnClick

class HomeBloodSugarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Optional host hook that runs before the activity start, the reverse of the pressure card's
     * order.
     */
    var outClickAction: (() -> Unit)? = null

    init {
        val binding
                = LayoutHomeGlucoseBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.root.setOnClick {
            outClickAction?.invoke()
            GlucoseAddActivity.start(context, GlucoseAddActivity.Companion.FromType.HOME)
        }

    }


}
