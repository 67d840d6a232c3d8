/*
 * Runnable that does deferred work on an articles fragment chosen by type: type 0 treats the
 * fragment as AllArticlesFragment and loads its ad, while any other type treats it as
 * CommonArticlesFragment and lifts its network error layout above the navigation bar. A fragment
 * of the wrong class makes the cast throw ClassCastException.
 */
package com.health.bloodsugar.ui.main.articles;

import android.content.res.Resources;
import android.widget.FrameLayout;

import com.health.bloodsugar.CTX;
import com.health.bloodsugar.databinding.FragmentCommonArticlesBinding;
import com.health.bloodsugar.ui.base.BaseFragment;
import com.health.bloodsugar.utils.NewBarUtils;

public final  class ArticlesLayoutTask implements Runnable {
    public final int type;
    public final BaseFragment fragment;

    public ArticlesLayoutTask(BaseFragment mineFragment, int i) {
        this.type = i;

        this.fragment = mineFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                AllArticlesFragment mineFragment = (AllArticlesFragment) baseFragment;
                mineFragment.loadAd();
                break;

            default:
                CommonArticlesFragment mineFragment2 = (CommonArticlesFragment) baseFragment;
                FragmentCommonArticlesBinding fragmentMineBinding = mineFragment2.getBinding();
                // A null binding or error layout skips the margin change.
                if (fragmentMineBinding != null && fragmentMineBinding.netErrorLayout != null) {
                    NewBarUtils newBarUtils = NewBarUtils.INSTANCE;
                    FrameLayout frameLayout = fragmentMineBinding.netErrorLayout;

                    // Navigation bar height is turned from pixels into rounded dp and 26 is added:
                    // 126 px at density 3.0 gives 42.5, truncated to 42, then 68.
                    newBarUtils.fitNavigationBarWithMargin(frameLayout, (int) ((newBarUtils.getNavigationBarHeight(CTX.getAppContext()) / Resources.getSystem().getDisplayMetrics().density) + 0.5f) + 26);
                    break;
                }
                break;
        }
    }
}
