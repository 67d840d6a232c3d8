/*
 * Handles item clicks for three mood lists, chosen by kind: the wake-up dialog's emoji list, the
 * record-mood page's emoji list and the record page's tag list. Emoji lists are single-select;
 * tags toggle on their own and the selected set is written back to the activity's record. The
 * holder is cast to the screen matching the kind, so a mismatched pair throws ClassCastException.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.dp.table.MoodTagEntity

/**
 * kind: 0 起床心情弹窗选择 emoji，1 记录心情页选择 emoji，其他为切换标签选中状态
 */
class MoodSelectClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val holder: Any,
    private val kind: Int,
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                val rvAdapter = this.adapter as RvMoodAdapter
                // Clicking an already selected emoji does nothing, so a chosen emoji cannot be
                // cleared; e.g. tapping item 2 while item 0 is selected clears all flags, sets
                // item 2 and stores its tag.
                if (!rvAdapter.data[position].isSelect) {
                    rvAdapter.data.forEach {
                        it.isSelect = false
                    }
                    rvAdapter.data[position].isSelect = true
                    (holder as GetUpMoodDialog).selectedTag =
                        rvAdapter.data[position].tag
                    adapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val rvAdapter = this.adapter as RvMoodAdapter
                if (!rvAdapter.data[position].isSelect) {
                    rvAdapter.data.forEach {
                        it.isSelect = false
                    }
                    rvAdapter.data[position].isSelect = true
                    (holder as RecordMoodActivity).selectedTag =
                        rvAdapter.data[position].tag
                    // Shows the shimmer view and hides the send text once an emoji has been
                    // chosen.
                    holder.mViewBind.apply {
                        shimmerOpen.visibility = View.VISIBLE
                        tvSend.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val rvAdapter = this.adapter as RecordTagAndContentActivity.RvTagAdapter
                with(holder as RecordTagAndContentActivity) {
                    val tag = rvAdapter.data[position] as MoodTagEntity
                    tag.isSelect = !tag.isSelect
                    adapter.notifyDataSetChanged()
                    // Rebuilds the whole selection from the adapter data on every click instead of
                    // adding or removing only the tapped tag.
                    val list = ArrayList<MoodTagEntity>()
                    rvAdapter.data.forEach {
                        val entity = it as MoodTagEntity
                        if (entity.isSelect) {
                            list.add(entity)
                        }
                    }
                    viewModel.recordMood?.dbMoodTagBeans = list
                    refreshSelectedTags()
                }
            }
        }
    }
}
