/*
 * Handles child clicks in the article detail list. For article rows it measures how much of the
 * tapped cover image is on screen. It then shows an interstitial under a placement name picked
 * from the row's type. Once that call's callback runs, it opens another detail screen for the
 * article, with a shared-element animation on the cover. A visibility flag passed along tells the
 * next screen whether the cover was fully in view when it was tapped.
 */
package com.health.bloodsugar.ui.sleep.article

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.healthapplines.healthsense.bloodsugarhub.R

class DetailItemClickListener(
    private val adapter: SleepFaqDetailActivity.FaqDetailAdapter,
    private val activity: SleepFaqDetailActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = this.adapter.getItem(position)
        // Only rows of type 530 react, and clicks on any other type are ignored.
        when (this.adapter.getItem(position).type) {
            // view type of the data items
            530 -> {
                (this.adapter.getItem(position).info as SleepArticles?)?.also {
                    val sleep_cover = view.findViewById<View>(R.id.iv_cover)!!
                    var rect = Rect()
                    // Fills rect with the on-screen part of the cover in its own coordinates. For
                    // example, a 300x200 cover clipped by 50 px at the top gives a 300x150 rect.
                    sleep_cover.getLocalVisibleRect(rect)
                    // Type 3 on either the recommendation or the article picks
                    // "SleepArticles_Open", and anything else gets "Faq_Open".
                    activity.showInters(
                        when (true) {
                            (item.recommend?.type == 3) -> {
                                "SleepArticles_Open"
                            }

                            ((item.info as SleepArticles?)?.type == 3) -> {
                                "SleepArticles_Open"
                            }

                            (item.recommend?.type == 3) -> {
                                "Animals_SciencePost_Open"
                            }

                            ((item.info as SleepArticles?)?.type == 3) -> {
                                "Animals_SciencePost_Open"
                            }

                            else -> {
                                "Faq_Open"
                            }
                        }
                        ) {
                        // The next screen is started from the callback handed to showInters, not
                        // straight from the click.
                        activity.startActivity(
                            Intent(activity, SleepFaqDetailActivity::class.java).apply {
                                putExtra("KEY_SLEEP_ARTICLE", it)
                                // Clipping in either dimension sends GONE, so a cover only partly
                                // in view is reported as hidden.
                                putExtra(
                                    "KEY_SLEEP_ARTICLE_COVER_VISIBILITY",
                                    if (rect.width() != sleep_cover.width || rect.height() != sleep_cover.height) View.GONE
                                    else View.VISIBLE
                                )
                            }
                            , (ActivityOptions.makeSceneTransitionAnimation(
                                activity,
                                sleep_cover,
                                "transitionName${0}"
                            )).toBundle()
                        )
                    }
                }
            }
        }
    }
}
