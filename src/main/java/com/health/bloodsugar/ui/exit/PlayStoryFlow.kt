/*
 * After a 500 ms pause, opens a story according to its lock type. An ad-locked story shows the
 * unlock dialog, whose PlayStoryUnlockAction later opens the details screen. A VIP-locked story
 * opens the sleep page. Any other story opens StoryDetailsActivity at once.
 */
package com.health.bloodsugar.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import kotlinx.coroutines.delay

class PlayStoryFlow(
    private val fragment: FuncAidsFragment,
    private val entity: StoryEntity
) {
    suspend fun play() {
        delay(500)
        // The top tracked activity is preferred over the fragment's own, and the cast throws
        // unless the chosen one is an AppCompatActivity.
        val ctx = (CtxActivityManger.getTopActivity() ?: fragment.requireActivity()) as AppCompatActivity
        if (entity.lock() == LockType.AD) {
            AdUnlockDialog.show("Story", PlayStoryUnlockAction(entity, fragment), OpenFrom.StoryDetails)
                .showIfNotAdded(ctx.supportFragmentManager)
        } else if (entity.lock() == LockType.VIP) {
            CustomApp.getFlavorCommon().openSleepPage(ctx, OpenFrom.StoryDetails)
        } else {
            StoryDetailsActivity.Companion.start(entity.id, ctx)
        }
    }
}
