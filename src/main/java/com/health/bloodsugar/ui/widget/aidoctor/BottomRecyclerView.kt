/*
 * RecyclerView that stacks its items from the bottom only when they overflow the view.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomRecyclerView : RecyclerView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


  /**
   * After layout, stackFromEnd is set to whether the content can scroll, with a second layout when
   * it changed. Few items give false, so items sit at the top; once they overflow, the list pins
   * to the end.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    val canScroll = canScrollVertically(1) || canScrollVertically(-1)
    if (layoutManager !is LinearLayoutManager || (layoutManager as LinearLayoutManager).stackFromEnd != canScroll) {
      (layoutManager as? LinearLayoutManager)?.stackFromEnd = canScroll
      super.onLayout(changed, l, t, r, b)
    }
  }
}
