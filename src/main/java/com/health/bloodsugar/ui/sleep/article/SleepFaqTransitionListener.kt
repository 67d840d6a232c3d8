/*
 * A transition listener whose only action is to detach itself when the transition ends.
 */
package com.health.bloodsugar.ui.sleep.article

import android.transition.Transition

class SleepFaqTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) {
    }

    override fun onTransitionEnd(transition: Transition?) {
        // After removing itself, the listener is not called again even if the same transition runs
        // again.
        transition?.removeListener(this)
    }

    override fun onTransitionPause(transition: Transition?) {
    }

    override fun onTransitionResume(transition: Transition?) {
    }

    override fun onTransitionCancel(transition: Transition?) {
    }
}
