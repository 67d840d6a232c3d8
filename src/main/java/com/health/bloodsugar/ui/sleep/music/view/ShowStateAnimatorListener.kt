/*
 * Applies the final visibility after the show or hide slide, then sends a MusicPlayControlState
 * event.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.MusicPlayControlState

class ShowStateAnimatorListener(
    private val controlView: MusicPlayControlViewNew,
    private val visible: Boolean,
) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(
                animation: Animator,
            ) {
                super.onAnimationEnd(animation)
                // Setting GONE only at the end keeps the view visible while it slides out. The new
                // event object and its class name go to the EventBusCore instance returned by
                // ApplicationScopeViewModelProvider.
                controlView.visibility = if (visible) View.VISIBLE else View.GONE
                (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
                    MusicPlayControlState(),
                    MusicPlayControlState::class.java.name
                )
            }
        }
