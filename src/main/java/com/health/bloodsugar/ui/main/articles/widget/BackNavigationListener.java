/*
 * Runnable that triggers ad loading on an articles layout. caseId 0 treats the held
 * ConstraintLayout as an ArticlesGridView and calls loadVisibleAds; any other value treats it as
 * an ArticlesView and calls showAdsInView. Both pass the view's own NestedScrollView.
 */
package com.health.bloodsugar.ui.main.articles.widget;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class BackNavigationListener implements Runnable {
    public final int caseId;
    public final ConstraintLayout layout;

    public BackNavigationListener(ConstraintLayout constraintLayout, int i) {
        this.caseId = i;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        // When getScrollView returns null the task does nothing. A caseId that does not match the
        // layout's real class makes the cast throw ClassCastException.
        switch (this.caseId) {
            case 0:
                ArticlesGridView articlesGridView = (ArticlesGridView) this.layout;
                NestedScrollView nestedScrollView = articlesGridView.getScrollView();
                if (nestedScrollView != null) {
                    articlesGridView.loadVisibleAds(nestedScrollView);
                    break;
                }
                break;
            default:
                ArticlesView articlesView = (ArticlesView) this.layout;
                NestedScrollView nestedScrollView2 = articlesView.getScrollView();
                if (nestedScrollView2 != null) {
                    articlesView.showAdsInView(nestedScrollView2);
                    break;
                }
                break;
        }
    }
}
