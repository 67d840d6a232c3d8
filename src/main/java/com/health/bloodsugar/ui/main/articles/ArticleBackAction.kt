/*
 * Callable action that closes the given article details activity.
 */
package com.health.bloodsugar.ui.main.articles

internal class ArticleBackAction(
    private val activity: ArticleDetailsActivity
) : () -> Unit {
    override fun invoke() = activity.finish()
}
