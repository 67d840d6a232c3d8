package com.health.bloodsugar.business.story.view

import com.health.bloodsugar.network.entity.resp.StoryEntity

/**
 * Callback that forwards the story list to the given lambda.
 */
class ListCallback(
    private val callback: (List<StoryEntity>) -> Unit
) : Function1<List<StoryEntity>, Unit> {
    /**
     * Passes the same list instance on; nothing is copied or filtered.
     */
    override fun invoke(list: List<StoryEntity>) {
        callback(list)
    }
}
