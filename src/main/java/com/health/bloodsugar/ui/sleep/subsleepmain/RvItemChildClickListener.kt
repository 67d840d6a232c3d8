/*
 * Routes child-view clicks in the sleep list by view type. Type 5 logs an event and opens
 * SleepFaqActivity. Type 6 logs an event and opens SleepFaqDetailActivity with that row's article.
 * The type is read from the fragment's RvAdapter, not from the adapter passed to the callback.
 * Other types do nothing.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.article.SleepFaqActivity
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity

class RvItemChildClickListener(
    private val adapter: SubSleepMainFragment.RvAdapter,
    private val fragment: SubSleepMainFragment,
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (this.adapter.getItemViewType(position)) {
            5 -> {
                EventReport.logEvent("Home_Info_More_Click")
                openSleepFaqActivity(fragment.hostActivity)
            }

            6 -> {
                EventReport.logEvent("Home_Info_List_Click")
                val item = (this.adapter.getItem(position) as SubSleepMainFragment.DataItem).article
                // Rows without an article open nothing.
                item?.let {
                    SleepFaqDetailActivity.startFromSleep(
                        fragment.hostActivity as AppCompatActivity,
                        item
                    )
                }
            }
        }
    }

    private fun openSleepFaqActivity(activity: Activity?) {
        //true为睡眠专题，false为常见问题
        activity!!.startActivity(
            Intent(activity, SleepFaqActivity::class.java).apply {
                // The flag comes from the first type-6 row in the data. It is true only when that
                // row's article type is 2, and false when there is no such row or its article is
                // null.
                val first = adapter.data.firstOrNull {
                    (it as SubSleepMainFragment.DataItem).itemType == 6
                } as SubSleepMainFragment.DataItem?
                putExtra("KEY_IS_SLEEP_ARTICLES", first?.article?.type == 2)
            }
        )
    }
}
