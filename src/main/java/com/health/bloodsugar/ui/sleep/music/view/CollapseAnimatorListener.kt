/*
 * Cleans up after an animation ends: hides the bottom controls, posts card transition 4 on the
 * root layout, and restores the PLAY icon when something is still playing.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew.PlayState

class CollapseAnimatorListener(
    private val controlView: MusicPlayControlViewNew,
) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                controlView.binding.controlBottom.visibility = View.GONE
                controlView.binding.rootLayout.post(
                    CardTransitionRunnable(
                        controlView,
                        4
                    )
                )
                // PLAY is set if any multiple player is playing, or if the single player is
                // playing and not loading. Otherwise the current play state is kept.
                if (MultiplePlayersManager.isPlaying() || (MusicPlayerManager.isPlaying() && !MusicPlayerManager.playerController.isLoading)) {
                    controlView.setPlayState(PlayState.PLAY)
                }
            }
        }
