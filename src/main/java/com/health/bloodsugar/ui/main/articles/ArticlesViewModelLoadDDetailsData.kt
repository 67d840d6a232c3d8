/*
 * Loads one article's details and emits them on articleFlow.
 */
package com.health.bloodsugar.ui.main.articles

import com.health.bloodsugar.data.ArticlesData

internal suspend fun ArticlesViewModel.loadDDetailsData(articleId: Int) {
    mutableArticleFlow.emit(ArticlesData.loadArticleDetails(articleId))
}
