/*
 * When the animation ends, posts card transition 5 on the root layout and then calls dismissPanel
 * at once, so the panel is dismissed before the posted transition runs.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ExpandAnimatorListener(
    private val controlView: MusicPlayControlViewNew,
) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                controlView.binding.rootLayout.post(
                    CardTransitionRunnable(
                        controlView,
                        5
                    )
                )
                controlView.dismissPanel()
            }
        }
