/*
 * Handles an ArticlesSwitch event as a function value, taking no action.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import com.health.bloodsugar.event.ArticlesSwitch

internal object ArticlesSwitchObserver : (ArticlesSwitch) -> Unit {
    override fun invoke(p1: ArticlesSwitch) {
    }
}
