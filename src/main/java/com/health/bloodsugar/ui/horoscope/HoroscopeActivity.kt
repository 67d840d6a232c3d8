/*
 * Shows a horoscope screen for the constellation picked last time, together with a list of
 * recommended reading and native ads that load once they scroll into view. initView does all the
 * wiring: it reads the "from" extra for event reports, sizes the answers banner, and starts two
 * coroutines, one for the one-day horoscope and one for the recommend list on the IO dispatcher.
 * Whenever scrolling stops, checkShowNativeAd runs. Each ad container's view tag records whether
 * its ad was already requested, so an ad loads again only after its container has left the screen
 * and come back.
 */
package com.health.bloodsugar.ui.horoscope

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.animal.activity.ToolbarScrollListener
import com.health.bloodsugar.business.answer.ui.AnswerActivity
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityConstellationHoroscopeBinding
import com.health.bloodsugar.network.entity.resp.Recommend
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * 运势列表页
 * */
class HoroscopeActivity : BaseActivity<BaseViewModel>() {
  /**
   * Assigned in createContentView, so it must not be read before the content view is created.
   */
  lateinit var mViewBind: ActivityConstellationHoroscopeBinding

  // 标记：打开这个页面时的来源
  var from = ""

  override fun createContentView(): View {
    mViewBind = ActivityConstellationHoroscopeBinding.inflate(layoutInflater)
    return mViewBind.root
  }

  override fun isAnswerActivity() = true

  override fun observeNetworkState() {}
  override fun initView(savedInstanceState: Bundle?) {
    // Falls back to an empty string when the extra is missing, so the show event always carries a
    // from value.
    from = intent.getStringExtra("from") ?: ""
    // 标记使用过星座运势功能
    MMKVUtils.putBoolean("key_use_Horoscope", true, true)
    EventReport.logEvent("Horoscope")
    EventReport.logEventWithParams("Horoscope_Home_Show", "from" to from)
    NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.rlTitleBar)
    NewBarUtils.fitSystemBar(48, mViewBind.llContent)
    // 获取上一次选择的星座
    val constellationIndex = CacheControl.constellationSelectIndex
    // 请求当前星座数据
    lifecycleScope.launch {
      loadOneDayHoroscope(this@HoroscopeActivity, constellationIndex)
    }
    // 设置ui
    mViewBind.ivFindingAnswers.apply {
      // The width is the screen width less 24dp, and the height keeps a 1008:222 ratio using
      // integer division. For example, a width of 1056px gives 1056*222/1008 = 232px.
      layoutParams.width = ScreenUtils.getScreenWidth() -
        DisplayUtil.dpToPx(24f)
      layoutParams.height = (layoutParams.width * 222) / 1008
      requestLayout()
    }
    // 问问题入口
    mViewBind.rlAnswersContainer.onClick {
      // 跳转问问题页面
      AnswerActivity.start(this@HoroscopeActivity)
    }
    // 空页面背景
    mViewBind.emptyPage.root.setBackgroundColor(ContextCompat.getColor(this, R.color.c1))
    // 返回处理
    val backPress = onBackPressedDispatcher.addCallback {
      finish()
    }
    // 返回按钮
    mViewBind.ivBack.onClick {
      EventReport.logClick("Horoscope_Home_Back_Click")
      backPress.handleOnBackPressed()
    }
    // 星座修改
    mViewBind.llyConstellationChoose.onClick {
      EventReport.logClick("Horoscope_Home_Change_Click")
      val dialog = ChooseConstellationDialog().apply {
        // Each pick starts a new load for the chosen id without waiting for it, and returning true
        // accepts the selection.
        selectionFilter = { id ->
          this@HoroscopeActivity.lifecycleScope.launch {
            loadOneDayHoroscope(this@HoroscopeActivity, id)
          }
          true
        }
      }
      dialog.show(supportFragmentManager, "")

    }
    // 标题栏滚动的初始高度
    val toolTitleHeight = Ref.FloatRef()
    // The starting height sits in a FloatRef, so ToolbarScrollListener keeps a reference to the
    // value rather than a copy.
    toolTitleHeight.element = 500f
    // 滚动停止时检查广告展示
    mViewBind.nsv.onScrollState = {
      if (!it) {
        // Runs only when the flag is false, which this code treats as scrolling having stopped.
        checkShowNativeAd()
      }
    }
    mViewBind.nsv.setOnScrollChangeListener(
      ToolbarScrollListener(toolTitleHeight, this, mViewBind)
    )
    mAdapter = RvAdapter()
    mViewBind.rvList.adapter = mAdapter
    mViewBind.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    // Child clicks on item_root, registered in RvAdapter, are sent to this listener.
    mAdapter.setOnItemChildClickListener(HoroscopeItemClickListener(this))
    // 获取推荐页面数据
    lifecycleScope.launch(Dispatchers.IO) {
      loadRecommendList(this@HoroscopeActivity)
    }

    mViewBind.root.post {
    }

  }

  fun checkShowNativeAd() {
    // True when any part of the top ad container is on screen.
    val localVisibleRect = mViewBind.viewAd.root.getLocalVisibleRect(Rect())
    if (localVisibleRect) {
      // A tag of true means an ad was already requested while the container stayed visible, so
      // repeated scroll stops do not request again.
      if (mViewBind.viewAd.root.getTag() == true) {
        return
      }
      mViewBind.viewAd.root.setTag(true)
      AdControl.showNative(
        mViewBind.viewAd.rlAd,
        NativeType.NativeBanner,
        "TodayFortune_Top",
        { mViewBind.viewAd.root.visibility = View.GONE },
        object : SimpleAdShowCallBack() {
          override fun onAdClosed(
            platform: Platform,
            adId: String,
            value: Double,
            isSuccess: Boolean,
            adType: ADType?
          ) {
            super.onAdClosed(platform, adId, value, isSuccess, adType)
            mViewBind.viewAd.placeholderAd.visibility = View.GONE
            // A banner fills the container edge to edge with no margins. Every other ad type gets
            // a rounded background and 8dp top and side margins.
            if (adType == ADType.BANNER) {
              mViewBind.viewAd.clAd.setBackgroundColor(getColor(R.color.c1))
              val params = mViewBind.viewAd.root.layoutParams as ViewGroup.MarginLayoutParams
              params.topMargin = 0
              params.marginStart = 0
              params.marginEnd = 0
              mViewBind.viewAd.root.layoutParams = params
            } else {
              mViewBind.viewAd.clAd.setBackgroundResource(R.drawable.bg_ad_radius12)
              val params = mViewBind.viewAd.root.layoutParams as ViewGroup.MarginLayoutParams
              params.topMargin = DisplayUtil.dpToPx(8f)
              params.marginStart = DisplayUtil.dpToPx(8f)
              params.marginEnd = DisplayUtil.dpToPx(8f)
              mViewBind.viewAd.root.layoutParams = params
            }
          }
        }
      )
    } else {
      // Clearing the tag once the container is off screen lets the next visible stop request a new
      // ad.
      mViewBind.viewAd.root.setTag(null)
    }
    // 检查列表中非推荐条目是否可见
    mAdapter.data.forEachIndexed { index, item ->
      if (item.itemType != 500) {
        val view = mViewBind.rvList.layoutManager?.findViewByPosition(index)
        if (view?.getLocalVisibleRect(Rect()) == true) {
          // The third argument is false here, and checkADShow gets the row position together with
          // the RecyclerView.
          mAdapter.checkADShow(index, mViewBind.rvList, false)
        } else {
          // Resetting the row's tag mirrors the top container, so the row is checked again when it
          // comes back into view.
          view?.setTag(null)
        }
      }
    }

  }

  class RvAdapter : BaseDataAdapter<CombineBean>() {
    init {
      // Type 500 is the only type registered here. Rows of that type use the recommend-reading
      // layout.
      addChildClickViewIds(R.id.item_root)
      addItemType(500, R.layout.item_recommend_reading)
    }

    override fun getPlaceId(item: CombineBean): String {
      // Recommend rows keep the default empty placeId.
      return item.placeId
    }

    override fun convert(holder: BaseViewHolder, item: CombineBean) {
      super.convert(holder, item)
      when (holder.itemViewType) {
        // 推荐阅读条目
        500 -> {
          // A type-500 row with a null recommend is left unbound.
          item.recommend?.let { itemData ->
            val iv = holder.getView<ShapeableImageView>(R.id.iv_cover)
            // If the image fails to load, a transparent color is shown instead.
            Glide.with(holder.itemView).load(itemData.imgUrl)
              .error(R.color.transparent).into(iv)
            holder.setText(R.id.tv_title, itemData.title)
            holder.setText(R.id.tv_content, itemData.content)
          }
        }
        else -> {
          // The cast assumes the row's layout params support margins. If they do not, it throws.
          val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
          params.apply {
            DisplayUtil.dpToPx(12f).let {
              bottomMargin = it
            }
            holder.itemView.layoutParams = this
          }
        }
      }
    }
  }

  /**
   * The item type chooses how convert binds the row: 500 with a recommend, or another type with a
   * placeId.
   */
  class CombineBean(override val itemType: Int, val recommend: Recommend? = null, val placeId: String = "") :
    MultiItemEntity

  lateinit var mAdapter: RvAdapter

  companion object {
    /**
     * Puts the "from" extra that initView reads for the show event.
     */
    fun start(context: FragmentActivity, from: String) {
      context.startActivity(Intent(context, HoroscopeActivity::class.java).apply {
        putExtra("from", from)
      })
    }
  }
}
