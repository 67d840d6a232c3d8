/*
 * Serves two roles, chosen by what it is built with. As an item click listener it expects the list
 * adapter and the fragment, and opens the detail screen for the tapped article. As a refresh
 * listener it expects the detail binding and the activity, and reloads the current article. Both
 * fields are untyped and cast when used, so pairing a role with the other role's arguments throws
 * ClassCastException.
 */
package com.health.bloodsugar.ui.sleep.article

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.databinding.ActivitySleepFaqDetailBinding
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepFaqClickListener(
    private val receiver: Any,
    private val host: Any
) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (receiver as SleepFaqFragment.RvAdapter).apply {
            (host as SleepFaqFragment).also {
                (data[position] as SleepFaqFragment.ListData).articles.also { article ->
                    if (article != null) {
                        val sleep_cover = view.findViewById<View>(R.id.iv_cover)
                        article.id
                        // Rows whose article is null open nothing.
                        SleepFaqDetailActivity.startFromSleep(it.mActivity, article)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        (receiver as ActivitySleepFaqDetailBinding).also { binding ->
            (host as SleepFaqDetailActivity).also { activity ->
                binding.recyclerView.scrollToPosition(0)
                // A negative id just stops the spinner instead of loading, and a null entity
                // throws at the !! before either branch runs.
                if (activity.entity!!.id >= 0) activity.viewModel.loadDetail(activity.entity)
                else binding.swipeRefresh.isRefreshing = false
            }
        }
    }

}
