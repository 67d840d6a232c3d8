/*
 * Fills the native-ad rows of a multi-type list as they come on screen. The constructor registers
 * a placeholder layout for every DataType that has a native type. On each bind, convert resets
 * such a row to its unfilled state. bindRecyclerView or attachScrollListener hooks one
 * RecyclerView once, handing this adapter and the list to scroll and child-attach listeners;
 * loadAds and refresh start the same visibility check on demand. A row view's tag marks that an ad
 * was already requested for it: convert clears the tag and checkADShow sets it just before asking
 * AdControl for an ad.
 */
package com.health.bloodsugar.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.SimpleScrollStateCallback
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.core.NativeType
import java.lang.ref.WeakReference

/**
 * Multi-type list adapter whose ad rows (DataType AD, AD1, ADBIG1) are filled with native ads when
 * they come on screen. Subclasses register their own row types and name each ad row's placement
 * through getPlaceId.
 */
abstract class BaseDataAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>() {

    /** Row kinds; itemType is the adapter view type of the row. */
    enum class DataType(val itemType: Int, val nativeType: NativeType? = null, @LayoutRes val layout: Int = 0) {
        /**
         * DATA is 500, the same number DATA_CONTENT returns, so both names stand for one view
         * type.
         */
        DATA(500),
        MY_RECORD_SIZE(540),
        EMPTY(20005),
        /**
         * AD and AD_DETAIL share one placeholder layout and one native type but have different
         * view types, so each can be bound to its own layout.
         */
        AD(10012, NativeType.Native1, R.layout.layout_native_1_2_placeholder),
        AD1(10002, NativeType.Native1, R.layout.layout_native_1_placeholder),
        ADBIG1(10003, NativeType.NativeBig1, R.layout.layout_native_big1_placeholder),
        /** The ad rows of the detail pages, of breathing and of the audio and dream lists. */
        AD_DETAIL(10013, NativeType.Native1, R.layout.layout_native_1_2_placeholder),
        AD_BREATH(10110, NativeType.Native1, R.layout.layout_native_1_placeholder),
        AD_AUDIO(10113, NativeType.Native1, R.layout.layout_native_1_placeholder);

        val viewType: Int get() = itemType

        /** View types of the article detail rows. */
        val DATA_CONTENT: Int get() = 500
        val DATA_TITILE: Int get() = 510
        val DATA_SCIENCE_RECOMMAND: Int get() = 530

        companion object {
            /**
             * Linear search over the entries. It returns null for view types no entry owns, such
             * as subclass or header types, and every ad check below then treats that row as a
             * plain row.
             */
            fun of(itemType: Int) = values().firstOrNull { it.itemType == itemType }
        }
    }

    var checkAdEnabled = true
    var checkAdOnScroll = true
    var checkAdOnAttach = false

    @JvmField
    var refreshEnabled = true

    /**
     * The list this adapter follows; attachScrollListener compares against it so listeners are
     * added only once per list.
     */
    private var scrollRecyclerView: RecyclerView? = null
    /**
     * Kept so that loadAds can ask it to check the visible rows again.
     */
    private var scrollState: SimpleScrollStateCallback? = null
    /**
     * Both callbacks are read from these fields when events fire, so replacing them later takes
     * effect without attaching again.
     */
    private var visibleItemsCallback: ((List<Int>) -> Unit)? = null
    private var scrollCallback: ((first: Int, last: Int) -> Unit)? = null

    init {
        // Registers only the ad rows' layouts here; subclasses register their own row types
        // through addItemType.
        DataType.values().filter { it.nativeType != null }.forEach { addItemType(it.itemType, it.layout) }
    }

    fun addItemType(type: DataType, @LayoutRes layoutResId: Int) = addItemType(type.itemType, layoutResId)

    /** The ad placement of an ad row; subclasses name it under any of these names. */
    open fun getPlaceId(item: T): String? = getItemKey(item)
    /**
     * Each default hands off to the next, ending in getEventName, which returns null. Overriding
     * any one of them sets the placement. If none is overridden, checkADShow returns before it
     * shows an ad.
     */
    open fun getItemKey(item: T): String? = getKey(item)
    open fun getKey(item: T): String? = getPlaceKey(item)
    open fun getPlaceKey(item: T): String? = getEventName(item)
    open fun getEventName(item: T): String? = null

    /** Whether ad rows may be filled now. */
    open fun getCanShowAd(): Boolean = isAdReady()
    /**
     * getCanShowAd defaults to this true value, so by default only the placement and the row's tag
     * decide whether an ad is loaded.
     */
    open fun isAdReady(): Boolean = true

    override fun convert(holder: BaseViewHolder, item: T) {
        // Binding an ad row clears the requested mark and shows the placeholder again, so a
        // recycled holder is ready for a fresh request from checkADShow. Other rows bind nothing
        // here.
        if (DataType.of(item.itemType)?.nativeType != null) {
            holder.itemView.tag = null
            holder.getViewOrNull<View>(R.id.placeholderAd)?.visibility = View.VISIBLE
        }
    }

    /** The native ad type of an ad row's view type; null for other rows. */
    fun getNativeType(itemType: Int): NativeType? = DataType.of(itemType)?.nativeType

    fun isAdType(itemType: Int) = getNativeType(itemType) != null

    /** Shows a native ad in the row at position when it is an ad row that has none yet. */
    fun checkADShow(position: Int, recyclerView: RecyclerView?, callByAdapter: Boolean) {
        // position counts headers, so the header count is subtracted to index data. Positions that
        // fall in headers or footers find no item and return.
        val item = data.getOrNull(position - headerLayoutCount) ?: return
        val nativeType = DataType.of(item.itemType)?.nativeType ?: return
        // Only rows that are laid out have a holder; rows off screen are skipped here.
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return
        // A tag of true means an ad was already requested for this bind of the holder.
        if (holder.itemView.tag == true) return
        // The ad goes into the placeholderAd view if the layout has one, else into the row's root
        // view.
        val container = holder.getViewOrNull<ViewGroup>(R.id.placeholderAd) ?: holder.itemView as? ViewGroup ?: return
        if (!getCanShowAd()) return
        val placeId = getPlaceId(item) ?: return
        // The row is marked before the call, so a repeat check while the ad loads does not request
        // a second one.
        holder.itemView.tag = true
        // The lambda hides the container; the callback object receives the placement, the holder
        // and this adapter.
        AdControl.showNative(
            container, nativeType, placeId, { container.visibility = View.INVISIBLE },
            BaseDataAdapterAdCallBack(placeId, holder, this)
        )
    }

    /** Sets this adapter on the list and follows its scrolling to fill ad rows. */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        attachScrollListener(recyclerView, null)
    }

    fun attachScrollListener(recyclerView: RecyclerView, scrollCallback: ((first: Int, last: Int) -> Unit)?) {
        // The callback is stored before the same-list check, so calling again with the same list
        // only swaps the callback.
        this.scrollCallback = scrollCallback
        // Repeat calls with the list already followed return here, so its listeners are not added
        // twice.
        if (scrollRecyclerView === recyclerView) return
        scrollRecyclerView = recyclerView
        // These lambdas read the adapter's fields when they run, not when the listener is built.
        val callback = SimpleScrollStateCallback(
            recyclerView, BaseDataAdapterVisibleItemsListener({ visibleItemsCallback?.invoke(it) }, this, recyclerView) { f, l ->
                this.scrollCallback?.invoke(f, l)
            }
        )
        scrollState = callback
        recyclerView.addOnScrollListener(callback.newScrollCallback())
        recyclerView.addOnChildAttachStateChangeListener(BaseDataAdapterChildAttachListener(this, recyclerView))
    }

    fun setOnVisibleItemsCallback(callback: ((List<Int>) -> Unit)?) {
        visibleItemsCallback = callback
    }

    /** Fills the ad rows now on screen. */
    fun loadAds() {
        val rv = scrollRecyclerView ?: return
        // Posted so the check runs after pending layout, once holders exist for new rows. Before
        // any list is attached, loadAds does nothing.
        rv.post { scrollState?.checkVisibleItems(true) }
    }

    /** Rebinds every row when refreshing is enabled. */
    fun refresh() {
        if (!refreshEnabled) return
        // Rebinding every row clears each ad row's tag in convert, so loadAds then fills the
        // visible ad rows anew.
        notifyDataSetChanged()
        loadAds()
    }

    fun setOnSpecialItemClick(listener: IOnSpecialItemClick<BaseViewHolder, T>) {
        setOnItemChildClickListener { _, view, position ->
            val item = data.getOrNull(position) ?: return@setOnItemChildClickListener
            // headerLayoutCount is added back to turn the data index into the adapter position of
            // the holder.
            val holder = recyclerViewOrNull?.findViewHolderForAdapterPosition(position + headerLayoutCount) as? BaseViewHolder
                ?: return@setOnItemChildClickListener
            // The listener gets the adapter through a WeakReference, along with the clicked view's
            // id.
            listener.onSpecialClick(WeakReference(this), view.id, holder, item)
        }
    }
}
