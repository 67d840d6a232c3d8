/*
 * Shows the breathing techniques as a two-column grid with native ad slots mixed into the list.
 * The first time this screen is ever opened, setup is put off by 300 ms. Tapping a technique
 * stores it in BreathRepository and opens BreatheReadyActivity. The settings icon opens
 * BreatheSettingActivity. Back and the back icon may show an interstitial before finishing, but
 * only when BreatheReadyActivity reports ads ready.
 */
package com.health.bloodsugar.business.breath.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.BreathRepository.BreatherType
import com.health.bloodsugar.business.breath.viewmodel.BreatheViewModel
import com.health.bloodsugar.databinding.ActivityBreatheIntroductionBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class BreatheIntroductionActivity : BaseActivity<BreatheViewModel>() {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance for the whole process; only
         * the first initView call ever takes the deferred path.
         */
        var initialized = false
    }

    lateinit var binding: ActivityBreatheIntroductionBinding

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registration requires; its result callback does nothing.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * A dataType of 1 marks a technique row with a type; 10110 marks an ad slot identified only by
     * placeId.
     */
    data class BreathMultiItem(
        val dataType: Int,
        val type: BreatherType? = null,
        val placeId: String = ""
    ) :
        MultiItemEntity {
        override val itemType: Int
            get() = dataType
    }

    /**
     * Only item type 1 is given a layout here.
     */
    inner class RvAdapter : BaseDataAdapter<MultiItemEntity>() {
        init {
            addItemType(1, R.layout.item_breathe_introduction)
        }

        /**
         * Rows that are not type 1, or have no type, are left as inflated.
         */
        private fun bindItem(holder: BaseViewHolder, item: BreathMultiItem) {
            if (item.dataType == 1) {
                val type = item.type
                if (type != null) {
                    holder.getView<ImageView>(R.id.iv_breathe_bg).setImageResource(type.bg)
                    holder.setText(R.id.tv_breathe_name, getString2(type.typeName))
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            bindItem(holder, item as BreathMultiItem)
        }

        /**
         * Technique rows keep the default placeId, so only ad rows get distinct keys such as
         * "BreathList_1".
         */
        override fun getItemKey(item: MultiItemEntity): String {
            item as BreathMultiItem
            return item.placeId
        }
    }

    override fun createContentView(): View {
        binding = ActivityBreatheIntroductionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTransparentStatusBar(): Boolean = true

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // The first call only schedules a second one after a short delay
        if (!initialized) {
            initialized = true
            // The relaunch skips the body if the activity is finishing or destroyed by then.
            // Otherwise initialized is now true, so the second call runs the full setup.
            lifecycleScope.launch {
                delay(300)
                if (!isDestroyed && !isFinishing) {
                    initView(savedInstanceState)
                }
            }
            return
        }
        EventReport.report("Breath_List_Show")
        BarUtils.setStatusBarLightMode(this, false)
        // Moves the header clear of the transparent status bar requested by
        // isTransparentStatusBar.
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)
        // Clears the recorded ad scenes so that the back interstitials below start fresh for this
        // visit.
        AdControl.removeSceneRecord("BreathListBack")
        AdControl.removeSceneRecord("Breath_Complete")
        AdControl.removeSceneRecord("Breath_Back")
        val adapter = RvAdapter()
        adapter.bindRecyclerView(binding.rvData)

        val edgeSpace = ConvertUtils.dp2px(12f)
        val gap = ConvertUtils.dp2px(4f)
        val top = ConvertUtils.dp2px(18f)
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Positions include ad rows, since they take grid cells too. Column is the
                // position modulo 2: position 5 is column 1.
                val position = parent.getChildAdapterPosition(view)
                val column = position % 2
                val direction = g_2.getLayoutDirection(CTX)
                // In right-to-left layouts, column 0 sits on the right, so the edge and gap
                // margins swap. Column 1 is then the left cell.
                val isLeft = when (column) {
                    0 -> direction != View.LAYOUT_DIRECTION_RTL
                    else -> direction == View.LAYOUT_DIRECTION_RTL
                }
                if (isLeft) {
                    outRect.left = edgeSpace
                    outRect.right = gap
                } else {
                    outRect.left = gap
                    outRect.right = edgeSpace
                }
                // Positions 0 and 1 form the first row and get 21 dp of top space; every later row
                // gets 18 dp.
                if (position != 0 && position != 1) {
                    outRect.top = top
                } else {
                    outRect.top = ConvertUtils.dp2px(21f)
                }
                // Only the last item gets 60 dp of bottom space, so the list end can scroll clear
                // of the bottom. With no adapter attached, the count is taken as 0.
                if (position == (binding.rvData.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = ConvertUtils.dp2px(60f)
                } else {
                    outRect.bottom = 0
                }
            }
        }
        binding.rvData.addItemDecoration(decoration)
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = GridLayoutManager(this, 2)
        var count = 0
        var ads = 0
        val list = arrayListOf<BreathMultiItem>()
        // Ad rows take cells in the same grid and follow a technique in the list order.
        BreatherType.values().forEach {
            list.add(BreathMultiItem(1, it))
            // A native ad slot after the first item and after every sixth one
            if (count == 0 || count % 6 == 0) {
                if (AdControl.canShowAd(ADType.NATIVE, "BreathList_")) {
                    ads++
                    list.add(
                        BreathMultiItem(
                            10110,
                            placeId = "BreathList_$ads"
                        )
                    )
                }
            }
            count++
        }
        adapter.setList(list)
        adapter.setOnItemClickListener { _, _, position ->
            // The tapped technique becomes the current one, which the ready screen shows.
            (adapter.data[position] as BreathMultiItem).type?.let { BreathRepository.selectType(it) }
            startActivity(Intent(this, BreatheReadyActivity::class.java))
        }
        // The interstitial is shown only when BreatheReadyActivity.isAdsReady(); finish() then waits
        // for its callback.
        val backCallback = onBackPressedDispatcher.addCallback {
            if (BreatheReadyActivity.isAdsReady()) {
                showInterstitialAd("BreathListBack") {
                    finish()
                }
            } else {
                finish()
            }
        }
        binding.ivBack.setClickListener {
            // Routes the back icon through the same callback as system back, so both follow the
            // same ad rule.
            backCallback.handleOnBackPressed()
        }
        binding.tvTitle.setClickListener {
            // Tapping the title finishes at once, never showing the interstitial.
            finish()
        }
        binding.ivSetting.setClickListener {
            EventReport.report("Breathe_Home_Set_Click")
            // Uses resultLauncher, so the returned result is ignored.
            resultLauncher.launch(
                Intent(
                    this,
                    BreatheSettingActivity::class.java
                )
            )
        }
    }
}
