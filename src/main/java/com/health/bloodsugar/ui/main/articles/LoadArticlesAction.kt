/*
 * Asks the view model to load articles of the fragment's articlesType.
 */
package com.health.bloodsugar.ui.main.articles

class LoadArticlesAction(
    private val fragment: CommonArticlesFragment
) : () -> Unit {

    override fun invoke() {

        fragment.viewModel.loadData(fragment.articlesType)
    }
}
