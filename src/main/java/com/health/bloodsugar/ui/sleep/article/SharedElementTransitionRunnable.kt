/*
 * Sets up the shared-element entry animation for the article detail screen once its list has laid
 * out the first row. It gives that row's background image a transition name built from the article
 * id and installs fade window transitions. It also aims a bounds-plus-transform set at that image,
 * then resumes the postponed enter transition. If the first row or its image is not attached yet,
 * none of this runs, including the resume.
 */
package com.health.bloodsugar.ui.sleep.article

import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.databinding.ActivitySleepFaqDetailBinding
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

class SharedElementTransitionRunnable(
    private val binding: ActivitySleepFaqDetailBinding,
    private val activity: SleepFaqDetailActivity
) : Runnable {
        override fun run() {
             binding.recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<View>(R.id.iv_bg)?.also { view ->
                 logDebugWithTag("ActivitySleepFaqDetailBinding transition", "BooldLog")
                 ViewCompat.setTransitionName(view, "transitionName${activity.entity?.id}")
                 activity.window.enterTransition = Fade()
                 activity.window.exitTransition = Fade()
                 val transitionSet =
                     TransitionSet().apply {
                         addTransition(ChangeBounds())
                         addTransition(ChangeTransform())
                         addTarget(view)
                     }
                 activity.window.sharedElementEnterTransition = transitionSet
                 activity.window.sharedElementExitTransition = transitionSet
                 // The listener is added after assignment, so it watches the same set used for
                 // both entering and exiting.
                 activity.window.sharedElementEnterTransition?.addListener(SleepFaqTransitionListener())
                 activity.startPostponedEnterTransition()
             }
        }
}
