package com.health.bloodsugar.business.story.view

/**
 * Empty callback that does nothing.
 */
object NoOpListCallback : Function1<List<*>, Unit> {
    /**
     * Ignores the list, for places that require a callback but need no result.
     */
    override fun invoke(list: List<*>) {}
}
