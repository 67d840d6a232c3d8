/*
 * Runs one of two deferred actions, chosen by which constructor built it, and both modes keep
 * their arguments in the same untyped fields. Mode 0 slides a bottom panel's content up from an
 * offset to its resting place. Mode 1 passes a set, a kg0 value and a float straight to ue0.q.
 */
package com.health.bloodsugar.ui.widget

import android.animation.ObjectAnimator
import com.health.bloodsugar.databinding.LayoutMainBottomAssemblyViewBinding
import com.yandex.mobile.ads.impl.kg0
import com.yandex.mobile.ads.impl.ue0

class AnimatorRunnable private constructor() :
    Runnable {

    private var type = 0
    private var defaultTranslationY: Float = 0f
    private var binding: Any? = null
    private var view: Any? = null


    constructor(
        binding: LayoutMainBottomAssemblyViewBinding,
        defaultTranslationY: Float,
        view: MainBottomAssemblyView
    ) : this() {
        type = 0

        this.defaultTranslationY = defaultTranslationY
        this.binding = binding
        this.view = view
    }

    constructor(
        ctx: HashSet<Int>,
        mainScope: kg0,
        value: Float
    ) : this() {

        type = 1
        binding = ctx
        view = mainScope
        this.defaultTranslationY = value
    }

    override fun run() {
        if (type == 0) {
            binding as LayoutMainBottomAssemblyViewBinding
            view as MainBottomAssemblyView
            // Animates translationY from the given offset down to 0 over 300 ms, so the content
            // rises into place. AnimatorShowEndListener is told when the run ends.
            val animator = ObjectAnimator.ofFloat(
                (binding as LayoutMainBottomAssemblyViewBinding).clContent,
                "translationY",
                defaultTranslationY,
                0f
            )
            animator.duration = 300L

            animator.addUpdateListener(AnimationUpdateListener())

            animator.addListener(AnimatorShowEndListener(view as MainBottomAssemblyView))

            animator.start()

        } else {

            ue0.q(binding as HashSet<Int>,view as kg0,defaultTranslationY)


        }
    }
}
