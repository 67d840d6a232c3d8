/*
 * Shows the subscription screen: a two-column grid of products, a pay button, a restore link and a
 * VIP panel that replaces the purchase area once the user is VIP. initView wires every click
 * handler; the pay handler takes the item the adapter has selected, passes it to PayUtil.pay, and
 * handles the callback on the main thread through onConfirmedSuccess or onFail. refreshVipView is
 * the single place that switches between the pay and VIP layouts, and it runs at startup, after a
 * restore and after a lifetime purchase. GoodsAdapter tracks one selected position, which starts
 * at the first item.
 */
package com.health.bloodsugar.business.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ui.basers.click
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.business.pay.PayUtil
import com.health.bloodsugar.business.pay.viewmodel.PayViewModel
import com.health.bloodsugar.databinding.ActivitySubscribeBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.health.bloodsugar.utils.NewBarUtils

class SubscribeActivity: BaseActivity<PayViewModel>() {

    companion object{
        /**
         * Starting selection for GoodsAdapter, so item 0 is preselected before the user taps
         * anything.
         */
        const val INITIAL_INDEX = 0
    }

    override fun isLoginRequired(): Boolean = false

    lateinit var binding: ActivitySubscribeBinding

    /**
     * Accessing this the first time also installs a 2-column GridLayoutManager and the adapter on
     * rvData, so binding must already be inflated by then; initView's use of it is that first
     * access.
     */
    private val goodsAdapter: GoodsAdapter by lazy {
        val adapter = GoodsAdapter()
        val recyclerView = binding.rvData
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        adapter.setOnGoodsSelectListener(
            object : GoodsAdapter.OnGoodsSelectListener {
                // Called from onBindViewHolder every time the selected row is bound, so it can
                // fire more than once for the same product.
                override fun onGoodsSelected(goods: ProductGoods) {
                    goods.log("SubscribeActivity")
                }
            }
        )
        adapter
    }

    /**
     * The restore link is shown only to users who are not logged in, and VIP status picks exactly
     * one of clVip and nsvPay to show.
     */
    fun refreshVipView() {
        binding.tvRestore.isVisible = !UserControl.isLogin()
        if (UserControl.isVip()){
            binding.clVip.isVisible = true
            binding.nsvPay.isVisible = false
        }else{
            binding.clVip.isVisible = false
            binding.nsvPay.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun createContentView(): View {
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTitleBarVisible(): Boolean {
        return true
    }

    override fun getGoods() {
        // Loads products off the main thread, scoped to the activity lifecycle so the job is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.loadGoods(this@SubscribeActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBar(0, binding.flTop)

        EventReport.reportEvent("Ss_Show")

        // The callback is enabled on registration, so system back reports Ss_C and finishes; the
        // back icon calls the same handler directly so both paths behave the same way.
        val backCallback = onBackPressedDispatcher.addCallback {
            EventReport.reportEvent("Ss_C")
            finish()
        }
        binding.ivBack.click {
            backCallback.handleOnBackPressed()
        }

        binding.tvRestore.click {
            EventReport.reportEvent("Ss_R_Click")
            // The spinner is dismissed by the restorePurchases callback, which then refreshes the
            // VIP layout to reflect any restored entitlement.
            val popup = XPopup.Builder(this)
                .asLoading(
                    resources.getString(R.string.blood_sugar_Subscribe_Power_Restore),
                    LoadingPopupView.Style.Spinner
                )
            popup.show()
            lifecycleScope.launch(Dispatchers.IO) {
                PayViewModel.doRestore(popup)
            }
            PayUtil.restorePurchases({
                popup.dismiss()
                refreshVipView()
            }, true)
        }

        binding.tvPay.click {
            EventReport.reportEvent("Ss_Pay")

            // getOrNull returns null when the list is empty or the position is out of range, and
            // then the tap does nothing beyond the event report.
            val goods = goodsAdapter.getGoods()
                .getOrNull(goodsAdapter.getSelectedPosition())

            if (goods != null) {
                var loadingPopup: LoadingPopupView? = null
                // A logged-in user's current itemId (which may be null) is looked up in
                // PayUtil.goodsList to choose the month label; a user who is not logged in matches
                // no product, so the label falls to the else branch.
                val goodsId = if (UserControl.isLogin()) {
                    UserControl.userPower()?.itemId
                } else {
                    ""
                }
                val goodsTitle = getString(R.string.blood_sugar_Toast4)
                // For example, a matched product with monthType 12 gives blood_sugar_Pro_33, while
                // a missing product or an unlisted type such as 3 gives an empty label.
                val monthText = when (PayUtil.goodsList?.find { it.productId == goodsId }?.monthType) {
                    0 -> getString(R.string.Report_Week)
                    1 -> getString(R.string.blood_sugar_Pro_32)
                    12 -> getString(R.string.blood_sugar_Pro_33)
                    else -> ""
                }
                // These strings are resolved now, while the activity is known to be alive, and
                // passed to the success handler for PaySuccessRunnable.
                val goodsContent = getString(R.string.blood_sugar_sub_all_hint, monthText)
                val cancelBtn = getString(R.string.blood_sugar_Cancel)
                val buyBtn = getString(R.string.blood_sugar_Confirm)
                PayUtil.pay(this, goods, object : PayUtil.PayCallback {
                    override fun onConfirmedSuccess() {
                        // The pay callbacks may arrive on another thread, so UI work is moved to
                        // Main within lifecycleScope and skipped if the activity is already
                        // destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            this@SubscribeActivity.onConfirmedSuccess(
                                loadingPopup, goods, goodsId, goodsTitle, goodsContent, cancelBtn, buyBtn
                            )
                        }
                    }

                    override fun onFail(code: Int) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            this@SubscribeActivity.onFail(loadingPopup, code)
                        }
                    }
                })
            }
        }

        binding.ivBg.isVisible = !hasBackground()
        // The first access to goodsAdapter here runs its lazy setup before the VIP state is
        // applied.
        binding.rvData.adapter = goodsAdapter
        refreshVipView()

    }

    private fun onFail(
        loadingPopup: LoadingPopupView?,
        code: Int,
    ) {
        loadingPopup?.dismiss()
        // Code 1 is reported as a cancel with no toast; every other code is reported with its
        // value and shows the failure toast.
        if (code == 1) {
            EventReport.reportEvent("Ss_Pay_C")
        } else {
            EventReport.reportEventWithParam("Ss_Pay_F", "Code" to "$code")
            ToastUtils.showLong(R.string.blood_sugar_Reward_Toast)
        }
    }

    private fun onConfirmedSuccess(
        loadingPopup: LoadingPopupView?,
        goods: ProductGoods,
        goodsId: String?,
        goodsTitle: String,
        goodsContent: String,
        cancelBtn: String,
        buyBtn: String,
    ) {
        loadingPopup?.dismiss()
        ToastUtils.showLong(R.string.blood_sugar_sub_success)
        // A lifetime product keeps the screen open and shows the VIP layout, while every other
        // product finishes the activity after reporting.
        when (goods.productType) {
            // productType 2 is the lifetime purchase
            2 -> {
                refreshVipView()
                // Posting to tvPay's queue runs PaySuccessRunnable after the current frame, once
                // refreshVipView has switched the layout.
                binding.tvPay.post(
                    PaySuccessRunnable(this, goodsId, goodsTitle, goodsContent, cancelBtn, buyBtn)
                )
                EventReport.reportEventWithParam("Ss_Pay_S", "Price" to "Alllife")
            }

            else -> {
                // Only 0 and 12 get their own labels; monthType 1 and any other value are reported
                // as "Month".
                val monthValue = when (goods.monthType) {
                    0 -> "Weekly"
                    12 -> "Year"
                    else -> "Month"
                }
                EventReport.reportEventWithParam("Ss_Pay_S", "Price" to monthValue)
                finish()
            }
        }

    }

    class GoodsAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        private val goods = ArrayList<ProductGoods>()
        private var goodsSelectListener: OnGoodsSelectListener? = null
        /**
         * Holds a single selection; clicks move it and onBindViewHolder reads it to style each
         * row.
         */
        private var selectedPosition = INITIAL_INDEX

        /**
         * Exposes the live backing list rather than a copy, so callers see later changes to it.
         */
        fun getGoods(): List<ProductGoods> = goods
        fun getSelectedPosition(): Int = selectedPosition

        fun setOnGoodsSelectListener(listener: OnGoodsSelectListener) {
            this.goodsSelectListener = listener
        }

        class ItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            val priceView: android.widget.TextView = itemView.findViewById(R.id.tv_price)
            val durationView: android.widget.TextView = itemView.findViewById(R.id.tv_dur)
            val selectGroup: androidx.constraintlayout.widget.Group = itemView.findViewById(R.id.group_select)
        }

        override fun getItemCount(): Int = goods.size

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_pay_goods, parent, false)
            return ItemViewHolder(view)
        }

        interface OnGoodsSelectListener {
            fun onGoodsSelected(goods: ProductGoods)
        }

        override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, i: Int) {
            val itemViewHolder = viewHolder as ItemViewHolder
            val good = goods[i]
            with(itemViewHolder) {
                priceView.text = good.price
                val title = good.name
                durationView.text = title
                // The selected row gets the highlight colour and visible selection group, while
                // other rows are reset to t1 and hidden because recycled holders keep their old
                // styling.
                if (selectedPosition == i) {
                    durationView.setTextColor(itemView.context.resources.getColor(R.color.c5_7))
                    priceView.setTextColor(itemView.context.resources.getColor(R.color.c5_7))
                    selectGroup.isVisible = true
                    goodsSelectListener?.onGoodsSelected(good)
                } else {
                    durationView.setTextColor(itemView.context.resources.getColor(R.color.t1))
                    priceView.setTextColor(itemView.context.resources.getColor(R.color.t1))
                    selectGroup.isVisible = false
                }

                // The handler captures the adapter position i at bind time; on a new position it
                // rebinds the old and new rows so the highlight moves, and tapping the row that is
                // already selected does nothing.
                itemView.click {
                    if (selectedPosition != i) {
                        notifyItemChanged(selectedPosition)
                        selectedPosition = i
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
        }

    }
}
