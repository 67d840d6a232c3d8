/*
 * Adapts a lambda into a function object that passes each story list straight through.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.network.entity.resp.StoryEntity

 class StoryListCallback(val action: (List<StoryEntity>) -> Unit) : (List<StoryEntity>) -> Unit {
    override fun invoke(list: List<StoryEntity>) {
        action.invoke(list)
    }
}
