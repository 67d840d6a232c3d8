package com.health.bloodsugar.business.story.view

import com.health.bloodsugar.business.story.view.StoryAssemblyViewHor.ListData
import com.health.bloodsugar.network.entity.resp.StoryEntity

/**
 * Adds a ListData item for each story and posts the UI update.
 */
class ListDataPopulator(
    private val hor: StoryAssemblyViewHor,
    private val items: ArrayList<ListData>
) : Function1<List<StoryEntity>, Unit> {
    override fun invoke(list: List<StoryEntity>) {
        // Convert stories to ListData items
        for (story in list) {
            // Appends to the shared list without clearing, so repeated calls accumulate items.
            items.add(
                ListData(1, story, 4)
            )
        }
        // Post the UI update to the root view
        hor.binding.root.post(ListUpdateRunnable(hor, items))
    }
}
