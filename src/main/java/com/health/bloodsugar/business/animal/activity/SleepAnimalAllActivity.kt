/*
 * Shows every sleep animal in a scrolling list, with native ad rows placed between the animal
 * cards. afterInit fills the list with five EMPTY placeholder rows. initView loads the animals in
 * a coroutine tied to the lifecycle, builds a new row list, and replaces the adapter with a fresh
 * inner RvAdapter once its ads are requested. Each DATA row shows the animal's name, cover image
 * and expandable description. Tapping the description can open the matching article.
 */
package com.health.bloodsugar.business.animal.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.animal.SleepAnimalRepository
import com.health.bloodsugar.databinding.ActivitySleepAnimalAllBinding
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.applyStatusBarColor
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.adapter.IOnSpecialItemClick
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import com.health.bloodsugar.ui.widget.ellipsis.ShowExpandTextView
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class SleepAnimalAllActivity : BaseActivity<BaseViewModel>() {
    companion object {}

    /**
     * Assigned in createContentView; every later view access depends on that call having run
     * first.
     */
    lateinit var mViewBind: ActivitySleepAnimalAllBinding

    override fun createContentView(): View {
        mViewBind = ActivitySleepAnimalAllBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun afterInit() {
        // Inside this class, RvAdapter resolves to the inner adapter, not the package-level one,
        // so these placeholders use the empty layout.
        val list = arrayListOf<ListData>()
        for (i in 0..4) {
            list.add(ListData(BaseDataAdapter.DataType.EMPTY))
        }
        val adapter = RvAdapter()
        adapter.setList(list)
        mViewBind.dataList.adapter = adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.backIcon.onClick {
            onBackPressed()
        }
        window.applyStatusBarColor(com.health.bloodsugar.ext.getColor(R.color.c1_1))
        EventReport.logEvent("SleepAnimals_AnimalList_Show")
        // If the repository returns null or an empty list, nothing is replaced and the placeholder
        // adapter stays on screen.
        lifecycleScope.launch {
            val list = SleepAnimalRepository.loadSleepAnimal()
            if (!list.isNullOrEmpty()) {
                val newList = arrayListOf<ListData>()
                var n = 0
                list.forEachIndexed { index, sleepAnimalEntity ->
                    newList.add(ListData(BaseDataAdapter.DataType.DATA, sleepAnimalEntity))
                    // index % 6 == 0 already covers index 0, so an ad follows items 0, 6, 12 and
                    // so on. For 8 animals that gives ads after items 0 and 6, for 10 rows in
                    // total. The ad check is made again for each item.
                    if (AdControl.canShowAd(ADType.NATIVE, "Sleeping_Animals_All_") && (index == 0 || index % 6 == 0)) {
                        // The pre-increment numbers placements from 1, giving
                        // Sleeping_Animals_All_1, then _2.
                        val adId = "Sleeping_Animals_All_${++n}"
                        newList.add(ListData(BaseDataAdapter.DataType.ADBIG1, placeId = adId))
                    }
                }
                val adapter = RvAdapter()
                adapter.setList(newList)
                adapter.bindRecyclerView(mViewBind.dataList)
                adapter.setOnSpecialItemClick(object : IOnSpecialItemClick<BaseViewHolder, ListData> {
                    override fun onSpecialClick(
                        ref: WeakReference<BaseQuickAdapter<ListData, BaseViewHolder>>,
                        clId: Int,
                        holder: BaseViewHolder,
                        data: ListData
                    ) {
                    }
                })
                // Ads are requested before the adapter is attached, while the rows already hold
                // their placement ids from getPlaceId.
                adapter.loadAds()
                mViewBind.dataList.adapter = adapter
            }
        }
    }

    /**
     * Inner, so it can pass the activity to Glide and to the article screen. Item types 500 and
     * 20005 map to the card layout and the empty layout.
     */
    inner class RvAdapter : BaseDataAdapter<ListData>() {
        init {
            addItemType(500, R.layout.item_sleep_animal_all)
            addItemType(20005, R.layout.item_sleep_animal_all_empty)
            addChildClickViewIds(R.id.clItem)
        }

        override fun getPlaceId(item: ListData): String {
            return item.placeId
        }

        override fun convert(holder: BaseViewHolder, data: ListData) {
            // Runs the base binding first; the code below only adds to it per row type.
            super.convert(holder, data)
            if (data.type == DataType.DATA) {
                data.animal?.let { animal ->
                    holder.setText(R.id.tvAnimalName, animal.name)
                    val expandContent = holder.getView<ShowExpandTextView>(R.id.expandContent)
                    Glide.with(this@SleepAnimalAllActivity).load(animal.coverUrl).into(holder.getView<ImageView>(R.id.ivAnimal))
                    // The first callback saves the computed cut-off text on the entity, so the
                    // next bind of this row passes it back in.
                    expandContent.setContent(animal.articleDesc, animal.cutOffText, animal.contentExpand, {
                        animal.cutOffText = it
                    }, {
                        // Opens the article detail screen only when the entity has an articleId; a
                        // missing description or cover is sent as an empty string.
                        data.animal?.let { entity ->
                            entity.articleId?.let { articleId ->
                                SleepFaqDetailActivity.startFromSleep(this@SleepAnimalAllActivity, SleepArticles(
                                    entity.articleDesc ?: "", articleId.toLong().toInt(), entity.coverUrl ?: "", -1, "", 3,
                                    0))
                            }
                        }
                        false
                    })
                }
            } else if (data.type == DataType.ADBIG1) {
                val adView = holder.getView<View>(R.id.cl_ad)
                // Assumes the ad container's parent uses margin layout params. It applies 18dp
                // side margins and a 12dp top margin, and reassigns layoutParams so the change is
                // laid out.
                adView.layoutParams =
                    (adView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = 18.dpToPx().toInt()
                        marginEnd = 18.dpToPx().toInt()
                        topMargin = 12.dpToPx().toInt()
                    }
            }
        }
    }
}
