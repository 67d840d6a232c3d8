/*
 * A NestedScrollView for use as an outer container: it skips the base class's resize handling, and
 * it suppresses the automatic scroll that brings a newly focused child on screen.
 * requestChildFocus sets a flag around the superclass call, and the scroll-delta method returns 0
 * while that flag is set.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

/**
 * 作为父布局使用的 NestedScrollView：子 View 请求焦点时不自动滚动，也不处理尺寸变化。
 */
class AsParentNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    /**
     * Super is not called, so the base class's reaction to a resize never runs.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 不处理尺寸变化
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        // 子 View 请求焦点期间不滚动
        return if (isRequestingChildFocus) 0 else
            super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    // 是否正在处理子 View 的焦点请求
    private var isRequestingChildFocus = false
    override fun requestChildFocus(child: View?, focused: View?) {
        isRequestingChildFocus = true
        super.requestChildFocus(child, focused)
        isRequestingChildFocus = false
    }
}
