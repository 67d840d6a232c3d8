/*
 * Runs the subscription screen: a two-column product grid, a pay button that buys the selected
 * product, a restore button and a panel for lifetime members. Products are loaded on an IO
 * coroutine after init. The adapter owns the list and selectedIndex, and binding the selected row
 * reports its product to the click listener. A pay tap looks up the user's current item to build
 * re-pay dialog text, then hands that text and an empty loading-popup holder to the purchase
 * callback. The binding must be set by createContentView before goodsAdapter or refreshVipState is
 * used.
 */
package com.health.bloodsugar.pay.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.business.pay.viewmodel.PayViewModel
import com.health.bloodsugar.databinding.ActivitySubscribeBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SubscribeActivity : BaseActivity<PayViewModel>() {

    /**
     * Assigned in createContentView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: ActivitySubscribeBinding

    /**
     * The grid gets its layout manager and adapter only when goodsAdapter is first read, and that
     * read needs binding to be set already.
     */
    val goodsAdapter: GoodsAdapter by lazy {
        GoodsAdapter().apply {
            binding.rvData.layoutManager = GridLayoutManager(this@SubscribeActivity, 2)
            binding.rvData.adapter = this
            // The listener is set before any row is bound, so the first bound selected row can
            // already report to it.
            itemClickListener = GoodsItemClickListener(this@SubscribeActivity)
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
    }

    /**
     * The inflated binding is stored in the field as a side effect before its root is returned.
     */
    override fun createContentView(): View = ActivitySubscribeBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun isAnswerActivity() = true

    override fun afterInit() {
        // Loading runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            getGoods(this@SubscribeActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.flTop)
        EventReport.logEvent("Ss_Show")
        // addCallback returns the callback, so the toolbar back icon and system back share one
        // handler that logs and finishes.
        onBackPressedDispatcher.addCallback {
            EventReport.logEvent("Ss_C")
            finish()
        }.let {
            binding.ivBack.onClick(backClickListener(it))
        }
        binding.tvRestore.onClick {
            EventReport.logEvent("Ss_R_Click")
            val loadingDialog = XPopup.Builder(this)
                .asLoading(resources.getString(R.string.App_Subscribe_Power_Restore), 0)
                .apply {
                    show()
                }
            // The timeout check runs alongside the restore request, and both work with the same
            // loading dialog.
            lifecycleScope.launch(Dispatchers.IO) {
                checkRestoreTimeout(loadingDialog)
            }
            PayUtil.doRepairTask(RestoreCallback(this, loadingDialog), true)
        }
        binding.tvPay.onClick {
            EventReport.logEvent("Ss_Pay")
            // The size check covers an empty list: before loading finishes, selectedIndex 0
            // against size 0 gives null and the tap does nothing.
            val goods = goodsAdapter.let {
                if (it.goodsList.size > it.selectedIndex) {
                    it.goodsList[it.selectedIndex]
                } else null
            }
            goods?.let {
                // The holder starts empty and is passed to DoPayCallback; onConfirmedSuccess later
                // dismisses whatever popup it then holds.
                val loadingDialog = Ref.ObjectRef<LoadingPopupView>()
                // Non-VIP users get an empty itemId. A VIP user without a profile gets null, which
                // is turned into "" when it is passed on.
                val itemId = if (UserControl.isVip()) {
                    val profile = UserControl.getUserPower()
                    profile?.itemId
                } else {
                    ""
                }
                val title = getString(R.string.App_Toast4)
                // This is the monthType of the first cached product whose productId matches
                // itemId; it is null when there is no cache or no match.
                val d = PayUtil.goodsList?.filter { it2 -> it2.productId == itemId }?.firstOrNull()?.monthType
                // For example, d 12 picks App_Pro_33 and d 0 picks Report_Week; null or any
                // unlisted value leaves sub empty in the content text.
                val sub = when (d) {
                    0 -> getString(R.string.Report_Week)
                    1 -> getString(R.string.App_Pro_32)
                    12 -> getString(R.string.App_Pro_33)
                    else -> ""
                }
                val content = getString(R.string.App_sub_all_hint, sub)
                val resetText = getString(R.string.App_Cancel)
                val confirmedText = getString(R.string.App_Confirm)
                PayUtil.startPurchase(
                    this,
                    it,
                    DoPayCallback(
                        this,
                        loadingDialog,
                        it,
                        itemId ?: "",
                        title,
                        content,
                        resetText,
                        confirmedText
                    )
                )
            }
        }
        binding.ivBg.visibility = if (isDarkMode()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Sets the initial visibility; the type-2 purchase path calls this again after it
        // succeeds.
        refreshVipState()
    }

    override fun shouldCheckRemoveAdGuide(): Boolean = false

    fun refreshVipState() {
        // Restore is offered only to users who are not VIP.
        binding.tvRestore.visibility = if (UserControl.isVip()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Lifetime members see clVip in place of the pay scroll view, so the product grid is
        // hidden from them.
        if (UserControl.isLifetimeVip()) {
            binding.clVip.visibility = View.VISIBLE
            binding.nsvPay.visibility = View.GONE
        } else {
            binding.clVip.visibility = View.GONE
            binding.nsvPay.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val goodsList = arrayListOf<ProductGoods>()
        /**
         * This is an index into goodsList. Starting at 0 preselects the first product once the
         * list is filled.
         */
        var selectedIndex = 0
        var itemClickListener: OnItemClickListener? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
            val itemHolder = holder as GoodsAdapter.ItemViewHolder
            val goods = goodsList[position]
            itemHolder.priceText.text = goods.price
            itemHolder.durationText.text = goods.name
            if (selectedIndex == position) {
                itemHolder.durationText.setTextColor(
                    itemHolder.itemView.context.resources.getColor(
                        R.color.c5_7
                    )
                )
                itemHolder.priceText.setTextColor(
                    itemHolder.itemView.context.resources.getColor(
                        R.color.c5_7
                    )
                )
                itemHolder.selectGroup.visibility = View.VISIBLE
                // Selection is reported during binding, so the listener hears of the default row
                // and of each newly selected row when it is rebound, not only of taps.
                itemClickListener?.onItemClick(goods)
            } else {
                itemHolder.durationText.setTextColor(
                    itemHolder.itemView.context.resources.getColor(
                        R.color.t1
                    )
                )
                itemHolder.priceText.setTextColor(
                    itemHolder.itemView.context.resources.getColor(
                        R.color.t1
                    )
                )
                itemHolder.selectGroup.visibility = View.GONE
            }
            // A new click handler is set on every bind, and it captures the position of that bind.
            itemHolder.itemView.onClick {
                if (selectedIndex != position) {
                    // Both rows are rebound. For example, with 0 selected, tapping 1 repaints row
                    // 0 as unselected, sets selectedIndex to 1, and repaints row 1, which then
                    // reports its goods.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = position
                    notifyItemChanged(selectedIndex)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false keeps the inflated item unattached so the RecyclerView can add it
            // itself.
            val itemView = inflater.inflate(
                R.layout.item_pay_goods, parent, false
            )
            return ItemViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val priceText: TextView
            val durationText: TextView
            val selectGroup: Group

            init {
                priceText = itemView.findViewById(R.id.tv_price)
                durationText = itemView.findViewById(R.id.tv_dur)
                selectGroup = itemView.findViewById(R.id.group_select)
            }
        }

        interface OnItemClickListener {
            fun onItemClick(goods: ProductGoods)
        }
    }

    companion object {
        /**
         * tip 非空时展示重新支付提示弹窗。
         */
        fun showRePayTips(
            activity: SubscribeActivity,
            tip: String?,
            title: String,
            content: String,
            closeText: String,
            confirmText: String
        ) {
            // A null or empty tip shows nothing; otherwise the dialog is added only through
            // showIfNotAdded.
            if (!TextUtils.isEmpty(tip)) {
                CommonTipsDialog(title, content).apply {
                    setCancel(closeText, tipRePayCancel)
                    setConfirm(confirmText, tipRePayConfirm(activity))
                    showIfNotAdded(activity.supportFragmentManager)
                }
            }
        }
    }
}
