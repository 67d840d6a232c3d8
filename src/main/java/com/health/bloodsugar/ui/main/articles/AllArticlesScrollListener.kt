/*
 * On every scroll change, this asks the fragment to load an ad and, when its binding exists, has
 * the news list show the ads visible within the root view.
 */
package com.health.bloodsugar.ui.main.articles

import android.view.View

class AllArticlesScrollListener(private val activity: AllArticlesFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        activity.loadAd()
        activity.binding?.let {
            it.newsList?.showVisibleAds(it.rootView)
        }
    }

}
