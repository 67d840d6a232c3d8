package com.health.bloodsugar.ui.main.articles

/**
 * Suspends until articlesFlow completes or the calling coroutine is cancelled.
 */
suspend fun collectArticles(
    fragment: CommonArticlesFragment,
) = fragment.viewModel.articleListFlow.collect(ArticlesFlowCollector(fragment))
