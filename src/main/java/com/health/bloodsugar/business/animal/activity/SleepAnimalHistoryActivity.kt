/*
 * Shows the user's sleep animal history as a list with native ad rows mixed in, or an empty state
 * whose button opens a sleep monitor screen. The view binding is lateinit and is only assigned in
 * createContentView, so initView throws if it runs first. initView loads the history inside the
 * activity's lifecycle coroutine scope and wraps each entity, plus each ad slot, in a ListData
 * row. It then hands those rows to the inner RvAdapter. The adapter draws animal rows, adjusts
 * margins on ad rows and sends clItem taps to SleepAnimalItemClickListener.
 */
package com.health.bloodsugar.business.animal.activity

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.animal.SleepAnimalRepository
import com.health.bloodsugar.databinding.ActivitySleepAnimalHistoryBinding
import com.health.bloodsugar.ext.applyStatusBarColor
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onSingleClick
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class SleepAnimalHistoryActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivitySleepAnimalHistoryBinding

    companion object {

    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.report("SleepAnimals_History_Show")
        window.applyStatusBarColor(com.health.bloodsugar.ext.getColor(R.color.c1_1))
        binding.emptyView.apply {
            setButtonText(getString(R.string.App_Sleep_Content34))
            refresh {
                // The native monitor opens only on API 29 or higher with Google Play services
                // returning 0, which is ConnectionResult.SUCCESS. Otherwise DevelopingActivity
                // starts with the App_Sleep title.
                val showNativeMonitor = Build.VERSION.SDK_INT >= 29 &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CTX.getApplication()) == 0
                if (showNativeMonitor) {
                    SleepMonitorActivity.start(this@SleepAnimalHistoryActivity, SleepMonitorActivity.OpenFrom.SleepAnimals_History)
                } else {
                    DevelopingActivity.start(this@SleepAnimalHistoryActivity, getString(R.string.App_Sleep))
                }
            }
        }
        binding.backIcon.onSingleClick { onBackPressed() }
        // lifecycleScope cancels the load along with the activity. The list and empty views are
        // only switched once the repository returns.
        lifecycleScope.launch {
            val list = SleepAnimalRepository.loadHistoryData()
            // A null result and an empty result both show the empty view.
            if (list.isNullOrEmpty()) {
                binding.dataList.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.dataList.visibility = View.VISIBLE
                val adapterData = mutableListOf<ListData>()
                // Counts the ad rows, so each placeId gets a 1-based suffix in insertion order.
                var adIndex = 0
                list.forEachIndexed { index, sleepAnimalEntity ->
                    adapterData.add(ListData(BaseDataAdapter.DataType.DATA, animal = sleepAnimalEntity))
                    if (AdControl.canShowAd(ADType.NATIVE, "Sleeping_Animals_History_")) {
                        // Ads come after the entries at index 0, 6, 12 and so on. For example, 14
                        // entries give ads after entries 0, 6 and 12, named _1, _2 and _3.
                        // canShowAd is checked again for every entry, so a later false result
                        // skips the later slots.
                        if (index == 0 || (index % 6 == 0)) {
                            adapterData.add(ListData(BaseDataAdapter.DataType.ADBIG1, placeId = "Sleeping_Animals_History_${++adIndex}"))
                        }
                    }
                }
                val adapter = RvAdapter()
                // Taps on clItem, registered in RvAdapter's init, are passed to this listener
                // together with the adapter and the activity.
                adapter.setOnItemChildClickListener(SleepAnimalItemClickListener(adapter, this@SleepAnimalHistoryActivity, 1))
                adapter.setList(adapterData)
                adapter.bindRecyclerView(binding.dataList)
                // Ads are requested only after the rows are set and the adapter is bound to the
                // RecyclerView. After that the adapter is attached.
                adapter.loadAds()
                binding.dataList.adapter = adapter
            }
        }
    }

    /**
     * This is the only place the lateinit binding is assigned.
     */
    override fun createContentView(): View {
        binding = ActivitySleepAnimalHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isImmersive(): Boolean = true

    inner class RvAdapter : BaseDataAdapter<ListData>() {
        init {
            // 500: item type of DataType.DATA rows
            addItemType(500, R.layout.item_sleep_animal_history)
            addChildClickViewIds(R.id.clItem)
        }

        /**
         * super.convert runs for every row before the animal-specific or ad-specific binding
         * below.
         */
        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            val animalBean = item.animal
            if (null != animalBean) {
                holder.setText(R.id.tvAnimalName, animalBean.name)
                animalBean.sleepEntities.run {
                    // The date range uses the endTime of both the first and the last sleep entry,
                    // each formatted with MONTH_DAY_PATTERN and joined by a hyphen. first() throws
                    // if sleepEntities is empty.
                    val startTime = this.first().endTime
                    val endTime = this.last().endTime
                    holder.setText(R.id.tvAnimalDate, "${DateUtils.formatMillis(startTime, DateUtils.MONTH_DAY_PATTERN)}-${DateUtils.formatMillis(endTime, DateUtils.MONTH_DAY_PATTERN)}")
                }
                holder.setGone(R.id.ivBg, null == animalBean)
                // Glide loads iconUrl2 into ivAnimal, and ivBg is hidden once the image is ready.
                // Returning false from both callbacks still lets Glide set the result on the
                // target itself.
                Glide.with(this@SleepAnimalHistoryActivity).load(animalBean?.iconUrl2)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            holder.setGone(R.id.ivBg, null == animalBean)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            holder.setGone(R.id.ivBg, true)
                            return false
                        }
                    })
                    .into(holder.getView<ImageView>(R.id.ivAnimal))
            } else {
                // Only ADBIG1 rows get 18dp start and end margins and a 12dp top margin on cl_ad.
                // Other rows without an animal keep whatever super.convert set.
                if (item.type == BaseDataAdapter.DataType.ADBIG1) {
                    holder.getView<View>(R.id.cl_ad).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.marginStart = 18.dpToPx().toInt()
                        this.marginEnd = 18.dpToPx().toInt()
                        this.topMargin = 12.dpToPx().toInt()
                    }
                }
            }
        }

        /**
         * Returns the row's own placeId. Only the ad rows built in initView are given one
         * explicitly.
         */
        override fun getPlaceId(item: ListData): String {
            item.let {
                return it.placeId
            }
        }

    }
}
