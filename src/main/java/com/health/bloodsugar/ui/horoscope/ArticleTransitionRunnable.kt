/*
 * Once the list has laid out its first row, gives that row's background image a transition name
 * built from the entity id. It then puts fade and bounds/transform transitions on the activity
 * window and resumes the postponed enter transition.
 */
package com.health.bloodsugar.ui.horoscope

import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import com.health.bloodsugar.databinding.ActivityHoroscopeFaqDetailBinding
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

class ArticleTransitionRunnable(
    private val binding: ActivityHoroscopeFaqDetailBinding,
    private val activity: HoroscopeArticleDetailActivity
) : Runnable {
    override fun run() {
        val headerView = binding.recyclerView.layoutManager?.findViewByPosition(0)
        val bg = headerView?.findViewById<View>(R.id.iv_bg)
        // If the first row is not laid out yet or has no such image, nothing happens, and the
        // postponed enter transition is not started here.
        if (bg != null) {
            logDebugWithTag("ActivitySleepFaqDetailBinding transition", "BooldLog")
            val recommend = activity.entity
            // With a null entity the template yields "transitionNamenull".
            ViewCompat.setTransitionName(bg, "transitionName${recommend?.id}")
            activity.window.enterTransition = Fade()
            activity.window.exitTransition = Fade()
            val transitionSet =
                TransitionSet().addTransition(ChangeBounds()).addTransition(ChangeTransform())
                    .addTarget(bg)
            activity.window.sharedElementEnterTransition = transitionSet

            activity.window.sharedElementExitTransition = transitionSet

            activity.window.sharedElementEnterTransition?.addListener(TransitionRemoveListener())
            activity.startPostponedEnterTransition()
        }
    }

}
