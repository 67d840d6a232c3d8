/*
 * A click callback that opens the article linked to the activity's current sleep animal. When the
 * flag it receives is true, it first reports an analytics event. It then builds a SleepArticles
 * object from the animal's article fields and hands it to SleepFaqDetailActivity.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity

class SleepAnimalMoreClickListener(private val activity: SleepReportPushActivity) :(Boolean)->Boolean{

    override fun invoke(p1: Boolean): Boolean {
        if (p1){
            EventReport.reportEvent("SleepAnimals_Unlocked_More_Click")
        }
        // Nothing opens unless the activity has a current animal and that animal has an article
        // id.
        if (activity.currentAnimal != null && activity.currentAnimal!!.articleId != null) {
            // A missing description or cover becomes an empty string, and the article id passes
            // through toLong().toInt() before it is used.
            SleepArticles(
                activity.currentAnimal!!.articleDesc ?: "",
                activity.currentAnimal!!.articleId!!.toLong().toInt(),
                activity.currentAnimal!!.coverUrl ?: "",
                -1,
                "",
                3,
                0
            ).run {
                SleepFaqDetailActivity.startFromSleep(
                    activity,
                    this,
                )
            }
        }
        // The result is false whether or not an article was opened.
        return false
    }
}
