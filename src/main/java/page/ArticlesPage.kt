/*
 * Methods a host calls on each articles page: to learn its type and whether it can refresh, to
 * refresh its data, and to clear its tags and tracker.
 */
package page

import com.health.bloodsugar.data.ArticlesType

/**
 * An articles list page that its host pager refreshes and resets.
 */
interface ArticlesPage {
    fun clearItemTags()
    fun releaseTracker()
    fun isRefreshable(): Boolean
    fun getArticlesType(): ArticlesType
    fun checkRefreshData(forceRefresh: Boolean)
    fun refreshData()
}
