/*
 * Finishes showing an article detail screen once its text view is ready. It appends the current
 * article and the view's text to the shared list, then removes the loading overlay and stops the
 * refresh spinner. It then hands the list to the adapter and asks the view model to load
 * recommendations into the same list.
 */
package com.health.bloodsugar.ui.sleep.article

import android.view.View
import android.widget.TextView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.InfoDetailBean
import com.health.bloodsugar.network.entity.resp.SleepArticles
import java.util.ArrayList

class AddInfoItemRunnable(
    private val activity: SleepFaqDetailActivity,
    private val loadingView: View,
    private val list: ArrayList<InfoDetailBean<SleepArticles>>,
    private val textView: TextView
) : Runnable {


    override fun run() {
        // With no entity nothing is appended, but the overlay is still removed and the list still
        // shown.
        activity.entity?.also {
            val line = textView.lineCount
            list.add(InfoDetailBean(it,textView.text.toString()))
        }
        activity.mViewBind.rootView.removeView(loadingView)
        activity.mViewBind.swipeRefresh.isRefreshing = false
        activity.detailAdapter.setList(list)
        CustomApp.getInstance().isUseScience().also {
            // Falls back to type 1 and id 0 when the activity has no entity.
            activity.viewModel.loadRecommend(activity.entity?.type ?:1, list, activity.entity?.id ?:0, 3)
        }
    }
}
