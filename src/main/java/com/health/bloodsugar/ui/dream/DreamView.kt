/*
 * Shows a two-column grid of dreams inside a host screen, laid out according to a
 * DreamDetailActivity.Source. setData wires the adapter, listeners and spacing once, shows four
 * placeholder cells, then loads dreams on an IO coroutine, orders and trims them, optionally
 * inserts type 10113 entries, and posts the result back on the main thread. The shown-id and
 * read-id lists in DreamRepository are shared state: cells attached on the Home source add to the
 * shown list, and refresh ordering reads both lists and may clear them. A RefreshHomeAudioEvent
 * reruns setData with refresh on for the Home and HomeSleep sources, reusing the last position.
 */
package com.health.bloodsugar.ui.dream

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeFlow
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.LayoutDreamBinding
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.ext.interleaveFree
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.ui.basers.setOnClick
import com.ui.basers.widget.BoldTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class DreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 构造时传入的上下文 */
    private val hostContext: Context? = context

    /**
     * Inflates the layout and attaches it to this view at construction, so binding is usable
     * before setData runs.
     */
    val binding: LayoutDreamBinding =
        LayoutDreamBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Because this is lateinit, setData must have run before the RefreshHomeAudioEvent handler or
     * the item decoration reads it.
     */
    lateinit var source: DreamDetailActivity.Source

    /**
     * Created on the first setData call and kept; later calls only replace its list.
     */
    var adapter: DreamAdapter? = null
    /**
     * Read at scroll time by the listener attached in setData, so replacing it takes effect
     * without reattaching; refreshData sets it to null.
     */
    var onScroll: ((dx: Int, dy: Int) -> Unit)? = null
    var iAdCheck: IAdCheck? = null
    /**
     * Last position passed to setData; the refresh event handler reuses it as the item limit.
     */
    private var position: Int = 0
    /**
     * Subscribes only when the context is an AppCompatActivity; the observer is tied to that
     * activity, and its lifecycleScope drives the reload.
     */
    init {
        (context as?AppCompatActivity)?.let { activity ->
            observeFlow<RefreshHomeAudioEvent>(
                activity
            ) {
                // Events arriving for any other source are ignored.
                if (source == DreamDetailActivity.Source.Home || source  == DreamDetailActivity.Source.HomeSleep) {
                    refreshData(
                        view = this@DreamView,
                        lifecycleScope = activity.lifecycleScope,
                        source = source,
                        position = position
                    )
                }
            }
        }
    }

    /**
     * Stores this call's settings, builds the list machinery on first use, toggles the title and
     * "more" views, then fills the grid asynchronously. position doubles as a limit: when above 0
     * only the first position dreams are kept, and 0 keeps all. callback runs on the main thread
     * with true when at least one entry was produced and false otherwise.
     */
    fun setData(
        lifecycleScope: LifecycleCoroutineScope,
        source: DreamDetailActivity.Source,
        refresh: Boolean,
        position: Int,
        showMore: Boolean,
        showTitle: Boolean,
        showEmptyView: Boolean,
        iAdCheck: IAdCheck?,
        callback: ((Boolean) -> Unit)?,
        onSubScroll: ((dx: Int, dy: Int) -> Unit)?,
    ) {
        this@DreamView.iAdCheck = iAdCheck
        this@DreamView.source = source
        this@DreamView.position = position
        onScroll = onSubScroll
        // Everything in this block runs once per view; later calls keep the first adapter and its
        // listeners.
        if (adapter == null) {
            adapter = DreamAdapter(source)
            adapter!!.setOnItemChildClickListener(
                DreamItemChildClickListener(adapter!!, source)
            )
            adapter!!.attachScrollListener(
                binding.dataList,
                { dx, dy -> onScroll?.invoke(dx,dy) }
            )
            // The listener captures the source of the first setData call, not the current field,
            // so only a view first set up with Home records shown ids.
            binding.dataList.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    if (source == DreamDetailActivity.Source.Home) {
                        val holder =
                            binding.dataList.getChildAdapterPosition(view)
                        val item = adapter?.getItemOrNull(holder)
                        // Type 500 cells use the item_dream layout; placeholders and other types
                        // are not recorded. The id is appended only if absent, but the list is
                        // saved back on every attach.
                        if (item != null && item.itemType == 500) {
                            val id = item.dream?.id.toString()
                            val temp: ArrayList<String> =
                                ArrayList(DreamRepository.showedDreamIds)
                            if (temp.indexOf(id) == -1) {
                                temp.add(id)
                            }
                            DreamRepository.saveShowedDreamIds(temp)
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })

            val recyclerView = binding.dataList
            // Margins, padding, layout manager, decoration, footer and adapter are set only while
            // no layout manager exists, so repeated calls leave them as they are.
            if (recyclerView.layoutManager == null) {
                val lp = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                // 顶部间距置 0
                lp.topMargin = 0
                recyclerView.layoutParams = lp

                // 去掉内边距
                recyclerView.setPadding(0, 0, 0, 0)

                val ctx = hostContext
                // Two columns; the decoration derives the column as position % 2, which holds
                // because each item takes one span.
                recyclerView.layoutManager = GridLayoutManager(ctx, 2, RecyclerView.VERTICAL, false)

                // 只添加一次间距装饰，避免重复叠加
                if (recyclerView.itemDecorationCount <= 0) {
                    val sideGapPx = DisplayUtil.dpToPx(16f)
                    val gapPx     = DisplayUtil.dpToPx(8f)
                    // Integer half gap in pixels; for example, if 8dp is 24px, halfGap is 12px and
                    // the inner edges of two neighbouring cells add up to 24px.
                    val halfGap   = gapPx / 2

                    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        // Offsets depend on the source read at layout time. Home: outer edge 16dp,
                        // inner edge half of 8dp, 8dp on top. Aids and HomeSleep: outer 12dp,
                        // inner 4dp, top 12dp for the first row (positions 0 and 1) and 18dp
                        // after. Any other source gets no offsets.
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Reset first so sources without a branch get zero offsets on every
                            // pass.
                            outRect.setEmpty()

                            val position = parent.getChildAdapterPosition(view)
                            val itemCount = parent.adapter?.itemCount
                            val currentSource = this@DreamView.source
                            if (currentSource == DreamDetailActivity.Source.Home) {
                                // For a view with no adapter position the value is -1, and -1 % 2
                                // is -1 in Kotlin, so neither column branch applies and only the
                                // top offset is set.
                                val columnIndex = position % 2
                                // In right-to-left layout the outer edge of column 0 is on the
                                // right, so the left and right values are swapped.
                                val layoutDirection = g_2.getLayoutDirection(CTX)
                                val isRTL = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
                                when (columnIndex) {
                                    0 -> { if (isRTL) { outRect.left = halfGap; outRect.right = sideGapPx } else { outRect.left = sideGapPx; outRect.right = halfGap } }
                                    1 -> { if (isRTL) { outRect.left = sideGapPx; outRect.right = halfGap } else { outRect.left = halfGap; outRect.right = sideGapPx } }
                                }
                                outRect.top    = gapPx
                            } else if (currentSource == DreamDetailActivity.Source.Aids || currentSource == DreamDetailActivity.Source.HomeSleep) {
                                val columnIndex = position % 2
                                val layoutDirection = g_2.getLayoutDirection(CTX)
                                val isRTL = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL

                                when (columnIndex) {
                                    0 -> { if (isRTL) { outRect.left = DisplayUtil.dpToPx(4f); outRect.right = DisplayUtil.dpToPx(12f) } else { outRect.left = DisplayUtil.dpToPx(12f); outRect.right = DisplayUtil.dpToPx(4f) } }
                                    1 -> { if (isRTL) { outRect.left = DisplayUtil.dpToPx(12f); outRect.right = DisplayUtil.dpToPx(4f) } else { outRect.left = DisplayUtil.dpToPx(4f); outRect.right = DisplayUtil.dpToPx(12f) } }
                                }
                                outRect.top = if (position == 0 || position == 1) { DisplayUtil.dpToPx(12f) } else { DisplayUtil.dpToPx(18f) }
                            }
                        }
                    })
                }
                // The footer is a blank view 150dp high taking one span.
                if (showEmptyView) {
                    val emptyView = View(ctx)
                    val spanCount = 1
                    val emptyHeight = DisplayUtil.dpToPx(150f)
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        emptyHeight
                    )
                    emptyView.layoutParams = lp
                    adapter!!.addFooterView(emptyView, -1, spanCount)
                }
                // The adapter is attached last, after the layout manager and decoration exist.
                recyclerView.adapter = adapter
            }

        }
        if (showTitle) {
            binding.titleText.visibility = View.VISIBLE
        }else {
            binding.titleText.visibility = View.GONE
        }
        if (showMore) {
            binding.moreText.visibility = View.VISIBLE
            // Logs the click and opens the music main screen on the dream category with "Home" as
            // origin.
            binding.moreText.setOnClick {
                EventReport.logEvent("Home_DreamList_More_Click")
                if (hostContext == null) return@setOnClick
                MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.DREAM,"Home"))
            }
        }else {
            binding.moreText.visibility = View.GONE
        }
        logDebugWithTag("dream====refresh====2", "BooldLog")
        // Four type 20005 cells (item_shimmer_square) show while loading; they stay if the load
        // yields nothing, since the empty branch does not replace the list.
        adapter?.setList(
            ArrayList<DreamRepository.DreamMulti>().apply {
                add(DreamRepository.DreamMulti(20005))
                add(DreamRepository.DreamMulti(20005))
                add(DreamRepository.DreamMulti(20005))
                add(DreamRepository.DreamMulti(20005))
            }
        )
        lifecycleScope.launch(Dispatchers.IO) {
            val data = DreamRepository.getDreams()
            // isFirst is only consulted for Home, Aids and HomeSleep; other sources always take
            // the refresh or plain path.
            val isFirst: Boolean = if (source == DreamDetailActivity.Source.Home ||
                source == DreamDetailActivity.Source.Aids ||
                source  == DreamDetailActivity.Source.HomeSleep) {
                CacheControl.isFirstHomeDream
            } else {
                false
            }
            // Passed to interleaveFree as its spacing argument.
            val minGap = if (source == DreamDetailActivity.Source.Home) 2 else 3
            // Records key_first_home_dream as false right after reading the flag, so this load
            // consumes the first-time ordering.
            if (isFirst) MMKVUtils.putBoolean("key_first_home_dream", false, false)
            // Built only on the first-time path: dreams flagged new within 48 hours first, then
            // the rest, each group in its original order; otherwise it stays empty and unused.
            val temp: List<Dream> = ArrayList<Dream>().apply {
                if (isFirst) {
                    val list1 = data?.filterTo(ArrayList()) { it.isShowNewAndLess48Hour() }
                    val list2 = data?.filterTo(ArrayList()) { !it.isShowNewAndLess48Hour() }
                    if (!list1.isNullOrEmpty()) addAll(list1)
                    if (!list2.isNullOrEmpty()) addAll(list2)
                }
            }
            // Refresh path: new dreams keep the front in source order, older ones are sorted and
            // passed to interleaveFree. Without refresh, or with null data, the list is copied as
            // is, or left empty.
            val temp2: ArrayList<Dream> = if (refresh && data != null) {
                // ============ 降权模式 ============
                if (isAllDreamsHandled(this@DreamView, data)) {
                    // 如果新 list 里的 id 都已在展示或已读缓存中，则清空展示缓存
                    DreamRepository.saveShowedDreamIds(ArrayList())
                    // Rechecked after clearing the shown list, so the read list is cleared only
                    // when every dream is already read; the next pass then starts with nothing
                    // handled.
                    if (isAllDreamsHandled(this@DreamView, data)) {
                        // 清空展示缓存后仍都已处理，则清空已读缓存
                        DreamRepository.saveReadedDreamIds(ArrayList())
                    }
                }
                val showedDreamCacheIds = DreamRepository.showedDreamIds
                val readedDreamCacheIds = DreamRepository.readedDreamIds
                val newDataList = data.filter { it.isShowNewAndLess48Hour() }
                val oldDataList = data.filter { !it.isShowNewAndLess48Hour() }
                ArrayList<Dream>().apply {
                    if (newDataList.isNotEmpty()) addAll(newDataList)
                    if (oldDataList.isNotEmpty()) {
                        // 未展示且未读的排前，免费的排前，再按间隔穿插
                        val sorted = interleaveFree(
                            minGap,
                            oldDataList.sortedWith(
                                compareBy(
                                    {
                                        // compareBy puts false before true, so unhandled dreams
                                        // come first and free ones before paid ones within each
                                        // group. Example: shown {1}, read {2}, old list 1 paid, 2
                                        // free, 3 paid, 4 free gives keys (true,true),
                                        // (true,false), (false,true), (false,false) and the order
                                        // 4, 3, 2, 1.
                                        showedDreamCacheIds?.contains(it.id.toString()) == true ||
                                            readedDreamCacheIds?.contains(it.id.toString()) == true
                                    },
                                    { !it.isFree() }
                                )
                            )
                        )
                        // Keeps only the Dream elements of what interleaveFree returns.
                        addAll(sorted.filterIsInstance<Dream>())
                    }
                }
            } else {
                ArrayList(data ?: emptyList())
            }

            // Example: with 10 ordered dreams and position 4, only the first 4 are shown; position
            // 0 keeps all 10.
            val tempRealData = if (isFirst){
                val takeData:List<Dream>? =    temp.takeIf { position > 0 }?.take(position)
                takeData ?: temp
            } else {
                val takeData:List<Dream>? =    temp2.takeIf { position > 0 }?.take(position)
                takeData ?: temp2
            }

            // Each kept dream becomes a type 500 entry.
            val newData = ArrayList<DreamRepository.DreamMulti>().apply {
                var freeAdCounter = 0
                for ((index, data) in tempRealData.withIndex()) {
                    add(DreamRepository.DreamMulti(500, data))
                    // Applies only to the Health source with position 0; canShowAd is asked again
                    // for every dream.
                    if (source == DreamDetailActivity.Source.Health && position == 0) {
                        val eventId = "Aids_DreamAnalysis_"
                        val canShowFree = AdControl.canShowAd(ADType.NATIVE, eventId)
                        if (canShowFree) {
                            // 首位插第1个；其后每满6条插一个
                            if (index == 0) {
                                freeAdCounter++
                                add(DreamRepository.DreamMulti(10113, counter = freeAdCounter))
                            } else if ((index % 6) == 0) {
                                freeAdCounter++
                                add(DreamRepository.DreamMulti(10113, counter = freeAdCounter))
                            }
                        }
                    }
                }
            }
            // UI changes switch to the main thread; the list swap and the callback both happen
            // there.
            withContext(Dispatchers.Main) {
                // When no entries result, the view's visibility is left unchanged and callback
                // gets false.
                if (newData.size > 0) {
                    this@DreamView.visibility = View.VISIBLE
                    if (newData.isEmpty()) {
                        this@DreamView.visibility = View.GONE
                    } else {
                        this@DreamView.visibility = View.VISIBLE
                    }
                    adapter?.setList(newData)
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }
        }

    }

    /**
     * An inner class so getCanShowAd can read the view's iAdCheck. Only iv_cover child clicks are
     * reported to the listener set in setData.
     */
    inner class DreamAdapter(private val fromSource: DreamDetailActivity.Source) :
        BaseDataAdapter<DreamRepository.DreamMulti>() {

        init {
            addChildClickViewIds(R.id.iv_cover)
            addItemType(500, R.layout.item_dream)
            addItemType(20005, R.layout.item_shimmer_square)
        }

        override fun getEventName(item: DreamRepository.DreamMulti): String {
            // Produces names like Aids_DreamAnalysis_1, matching the prefix used when the entries
            // were inserted.
            return  "Aids_DreamAnalysis_${item.counter}"
        }

        override fun getCanShowAd(): Boolean {
            // With no IAdCheck, as after refreshData, this answers true.
            return this@DreamView.iAdCheck?.isAdAvailable(R.string.App_Language_dream_analysis2) ?:true
        }

        override fun convert(holder: BaseViewHolder, item: DreamRepository.DreamMulti) {
            // Base binding runs first, then dream-specific binding; types other than 500 get
            // nothing extra here.
            super.convert(holder, item)
            holder.bindDreamItem(item)
        }

        private fun BaseViewHolder.bindDreamItem(item:DreamRepository.DreamMulti) {
            when(item.itemType){
                500 -> {
                    val itemView = itemView
                    // Full width and zero side margins so the grid decoration alone decides the
                    // spacing.
                    val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.width  = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.leftMargin = 0
                    lp.rightMargin = 0
                    itemView.layoutParams = lp
                    val title1 = getView<TextView>(R.id.tv_title)
                    val title2 = getView<BoldTextView>(R.id.tv_title2)
                    // Home shows the bold title and the bottom background; other sources show the
                    // plain title. Both titles receive the same text.
                    if (fromSource == DreamDetailActivity.Source.Home) {
                        title2.visibility = View.VISIBLE
                        title1.visibility = View.GONE
                    } else {
                        title2.visibility = View.GONE
                        title1.visibility = View.VISIBLE
                    }
                    getView<View>(R.id.view_bottom_bg).visibility = if (fromSource == DreamDetailActivity.Source.Home) View.VISIBLE else View.GONE
                    // Visibility is set before this return, so an entry without a dream still gets
                    // its title layout but no content.
                    val meditation = item.dream?:return
                    getView<CoverShimmerView>(R.id.iv_cover).loadCover(meditation.imgUrl)
                    setText(R.id.tv_title, meditation.title)
                    setText(R.id.tv_title2, meditation.title)
                    setVisible(R.id.iv_new, meditation.isShowNew())
                    val lockType = meditation.lock()
                    // SKIP hides the lock badge; any other LockType shows its icon, plus its
                    // background when it has one.
                    if (lockType == LockType.SKIP) {
                        setVisible(R.id.iv_pay_status, false)
                    } else {
                        setVisible(R.id.iv_pay_status, true)
                        setImageResource(R.id.iv_pay_status, lockType.resId)
                        lockType.background?.let {
                            setBackgroundResource(R.id.iv_pay_status, it)
                        }
                    }
                }
            }

        }

    }

    companion object {
        const val ZERO = 0
        /**
         * True when every dream id is in the shown or read list; an empty list also yields true.
         */
        private fun isAllDreamsHandled(view: DreamView, dreams: ArrayList<Dream>): Boolean {
            val showDreamCacheIds = DreamRepository.showedDreamIds
            val readedDreamCacheIds = DreamRepository.readedDreamIds
            return dreams.filter { dream ->
                dream.id.toString() !in showDreamCacheIds &&
                dream.id.toString() !in readedDreamCacheIds
            }.isEmpty()
        }

        /**
         * Reloads with refresh on, title and "more" shown, no footer, and no IAdCheck, callback or
         * scroll hook, so after an event the previous onScroll and iAdCheck are cleared.
         */
        private fun refreshData(
            view: DreamView,
            lifecycleScope: LifecycleCoroutineScope,
            source: DreamDetailActivity.Source,
            position: Int
        ) {
            view.setData(
                lifecycleScope = lifecycleScope,
                source = source,
                position = position,
                refresh = true,
                showMore = true,
                showTitle = true,
                showEmptyView = false,
                iAdCheck = null,
                callback = null,
                onSubScroll = null
            )
        }
    }

}
