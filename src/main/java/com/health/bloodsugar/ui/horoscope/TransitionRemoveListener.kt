/*
 * A transition listener that removes itself from the transition when it ends, so it reacts to only
 * one run. Its other callbacks do nothing.
 */
package com.health.bloodsugar.ui.horoscope

import android.transition.Transition

class TransitionRemoveListener : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition?) {}

    override fun onTransitionCancel(transition: Transition?) {}

    override fun onTransitionPause(transition: Transition?) {}

    override fun onTransitionResume(transition: Transition?) {}

    override fun onTransitionEnd(transition: Transition?) {
        transition?.removeListener(this)
    }
}
