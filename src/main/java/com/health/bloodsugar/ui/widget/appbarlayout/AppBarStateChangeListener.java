/*
 * Turns AppBarLayout offset callbacks into a fraction of the total scroll range and a three-way
 * state, and forwards both to subclass hooks. Each offset change reports the fraction first, then
 * compares the new state with mState and calls onStateChanged only when they differ, so repeated
 * offsets within one state give no extra state callbacks.
 */
package com.health.bloodsugar.ui.widget.appbarlayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * <p>功能描述：监听AbpBarLayout滚动状态变化</p>
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,  //展开状态
        COLLAPSED, //折叠状态
        IDLE       //中间状态
    }

    public State mState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //计算偏移量的百分比
        float offsetPercent = i * 1.0f / appBarLayout.getTotalScrollRange();
        // The offset is zero when expanded and negative while collapsing, so the fraction runs
        // from 0 toward -1; for example, -150 over a 300 range gives -0.5.
        onOffsetPercent(appBarLayout, offsetPercent);

        State state = State.IDLE;
        if (i == 0) {
            state = State.EXPANDED;
            if (mState != state) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
        }
        //完全折叠
        else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            // Using abs and >= counts any offset at or past the full range as collapsed.
            state = State.COLLAPSED;
            if (mState != state) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
        } else {
            if (mState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
        }
        // mState is stored only after the callbacks, so onStateChanged still sees the previous
        // state in mState.
        mState = state;
    }

    /**
     * 偏移量百分比监听接口
     *
     * @param appBarLayout
     * @param offsetPercent
     */
    public abstract void onOffsetPercent(AppBarLayout appBarLayout, Float offsetPercent);

    /**
     * 状态变化监听接口
     * @param appBarLayout
     * @param state  展开状体 ,折叠状态,中间状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
