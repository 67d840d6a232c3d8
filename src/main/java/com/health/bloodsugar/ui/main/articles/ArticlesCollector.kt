package com.health.bloodsugar.ui.main.articles

/**
 * Suspends until articleListFlow completes or the calling coroutine is cancelled.
 */
suspend fun collectArticles(
    fragment: CommonArticlesFragment,
): Unit = fragment.viewModel.articleListFlow.collect(ArticlesFlowCollector(fragment))
