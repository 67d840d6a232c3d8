/*
 * Gives each RecyclerView child spacing based on the view type the adapter reports for its
 * position. Types 6, 10010 and 8 get horizontalSpacing on both sides, and type 6 also gets
 * verticalSpacing above and below. The remaining cases only set a top offset.
 */
package com.health.bloodsugar

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment

/**
 * horizontalSpacing and verticalSpacing are applied as given, while the fixed offsets below pass
 * through ConvertUtils.dp2px.
 */
class SleepItemDecoration(
    private val adapter: SubSleepMainFragment.RvAdapter,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)


        // Children being removed or not yet bound report RecyclerView.NO_POSITION (-1). Returning
        // here leaves their offsets at zero and keeps -1 away from getItemViewType.
        if (position < 0) return

        val itemViewType = adapter.getItemViewType(position)

        // 视图类型取自 SubSleepMainFragment.HomeDataType 与 BaseDataAdapter.DataType
        when (itemViewType) {
            // With the default from IFlavorCommon on a density of 2.0, this type gets 32 px left
            // and right and 24 px top and bottom.
            6 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.bottom = verticalSpacing
                outRect.top = verticalSpacing
            }

            2 -> {
                // dp2px(0f) is 0, so types 2 and 510 sit flush against the item above.
                outRect.top = ConvertUtils.dp2px(0f)
            }

            510 -> {
                outRect.top = ConvertUtils.dp2px(0f)
            }
            10010 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = ConvertUtils.dp2px(16f)
            }
            1 -> {
                outRect.top = ConvertUtils.dp2px(8f)
            }

            8 -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = ConvertUtils.dp2px(8f)
            }
            else -> {
                // Every view type not listed above gets a 16 dp top offset and no side margins.
                outRect.top = ConvertUtils.dp2px(16f)
            }
        }
    }
}
