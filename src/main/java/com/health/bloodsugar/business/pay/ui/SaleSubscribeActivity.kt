/*
 * Shows a discounted subscription offer page. It fetches the product list off the main thread,
 * shows the first product's monthly price and discount, and runs a countdown for the rest of a
 * 24-hour window. Buy, restore and close clicks are each reported as events before acting. The
 * page closes itself when an account-change event arrives while the user is logged out.
 * `selectedGoods` links loading to buying: the buy button does nothing until goods have arrived.
 */
package com.health.bloodsugar.business.pay.ui

import com.health.bloodsugar.event.AccountChange as UserLoginEvent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ui.basers.setOnSafeClick
import com.blankj.utilcode.util.ScreenUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.databinding.ActivityScSaleSubscribeBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.impl.LoadingPopupView
import com.health.bloodsugar.utils.NewBarUtils
import com.lxj.xpopup.core.PopupInfo as PopupCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v5.SubscribeCountDownTimer

class SaleSubscribeActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * Passed to NewBarUtils.fitSystemBar when the toolbar is fitted under the system bar.
         */
        const val DEFAULT_FLAG = 0

        /**
         * The only shown way to pass the source: it is stored under "key_source", which the lazy
         * `source` reads back.
         */
        fun start(context: Context, source: OpenFrom) {
            context.startActivity(Intent(context, SaleSubscribeActivity::class.java).putExtra("key_source", source))
        }
    }

    lateinit var mViewBind: ActivityScSaleSubscribeBinding

    /**
     * Stays null until the goods callback delivers a non-empty list, so buy clicks made before
     * that are ignored.
     */
    var selectedGoods: ProductGoods? = null

    /**
     * Held so that a reload and onDestroy can cancel the running countdown.
     */
    var countDownTimer: SubscribeCountDownTimer? = null
    /**
     * The cast has no null fallback, so the activity needs the "key_source" extra that start()
     * puts in.
     */
    val source by lazy { intent.getSerializableExtra("key_source") as OpenFrom }

    override fun finish() {
        super.finish()
    }

    /**
     * Stops the countdown and the animation before the view is torn down, so neither keeps running
     * after the page is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        mViewBind.viewAnim.cancelAnimation()
        super.onDestroy()
    }

    override fun createObserver() {
        super.createObserver()

        // Subscribes this activity to account-change events from STARTED on, and runs the handler
        // on the main dispatcher.
        val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
        eventBus.b(
            this,
            UserLoginEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A change that leaves the user logged out closes the page. A change that leaves them
            // logged in keeps it open.
            if (!UserControl.isLogin()) {
                finish()
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityScSaleSubscribeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun afterInit() {
        // Goods are fetched on IO. The callback then switches to Main because it writes to views.
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.getGoods { list ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // If no goods arrive, the layout's own price text stays, no timer starts and
                    // buying stays disabled.
                    if (list.isNullOrEmpty()) return@launch
                    selectedGoods = list[0]

                    // The hard-coded price and discount are shown only when the product leaves
                    // those fields null.
                    val monthPrice = selectedGoods?.monthPrice ?: "$29.99"
                    mViewBind.tvPrice.text = monthPrice

                    val discount = selectedGoods?.discount ?: "50"
                    mViewBind.tvDiscount.text = discount

                    // Cancels any earlier timer so that a repeated callback never leaves two
                    // countdowns running.
                    countDownTimer?.cancel()
                    // The discount offer lasts 24 hours from the discount start time
                    countDownTimer = SubscribeCountDownTimer(
                        this@SaleSubscribeActivity,
                        86400000L - (System.currentTimeMillis() - CustomApp.discountTime)
                    )
                    // Example: if the discount started 1 hour ago, the timer gets 86,400,000 −
                    // 3,600,000 = 82,800,000 ms.
                    countDownTimer?.start()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent(
            "SubscriptionPage_Discount_Show",
            "from" to source.value
        )

        mViewBind.flToolbar.let {
            NewBarUtils.fitSystemBar(DEFAULT_FLAG, it)
        }
        mViewBind.viewTop.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 50dp, converted with system metrics. At
            // density 3, that adds 150px.
            params.topMargin = NewBarUtils.getStatusBarHeight(this) +
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            it.requestLayout()
        }
        mViewBind.rlBanner.let {
            it.layoutParams.width = ScreenUtils.getScreenWidth()
            // Keeps a 1080:1011 aspect ratio at full screen width. For example, a 720px-wide
            // screen gives 720*1011/1080 = 674px.
            it.layoutParams.height = ScreenUtils.getScreenWidth() * 1011 / 1080
            it.requestLayout()
        }
        // The system back button and the close icon both end here, so each reports the close event
        // once before finishing.
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.reportEvent(
                "SubscriptionPage_Discount_Close_Click",
                "from" to source.value
            )
            finish()
        }
        mViewBind.ivClose.setOnSafeClick {
            callback.handleOnBackPressed()
        }
        // Fixed width for the countdown text, sized for its widest value
        val view2 = mViewBind.tvDownTime
        val text2 = "99:59:599"
        // Measured with the view's own paint, so the changing digits never resize the row while
        // the countdown runs.
        val width = view2.paint.measureText(text2).toInt()
        val layoutParams = view2.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        view2.layoutParams = layoutParams

        mViewBind.llSubscribe.setOnSafeClick {
            EventReport.reportEvent(
                "SubscriptionPage_Discount_Buy_Click",
                "from" to source.value
            )
            // The buy event has already been reported, but the purchase only starts for a
            // logged-in user with loaded goods.
            if (!UserControl.isLogin() || selectedGoods == null) return@setOnSafeClick

            // An empty holder handed to the pay callback, so that callback can store and reach a
            // popup across calls.
            val popupView = Ref.ObjectRef<LoadingPopupView?>()

            // For VIP users this is the current plan's itemId. For non-VIP users it is "", which
            // no productId is expected to match.
            val subControl = if (UserControl.isVip()) UserControl.getUserPower()?.itemId else ""
            val title = getString(R.string.blood_sugar_Toast4)
            val content = getString(
                R.string.blood_sugar_sub_all_hint,

                when (PayUtil.goodsList?.filter { it.productId == subControl }
                    ?.firstOrNull()?.monthType) {
                    0 -> getString(R.string.blood_sugar_Pro_31)
                    1 -> getString(R.string.blood_sugar_Pro_32)
                    12 -> getString(R.string.blood_sugar_Pro_33)
                    else -> ""
                }
            )

            val negative = getString(R.string.blood_sugar_Cancel)
            val positive = getString(R.string.blood_sugar_Confirm)

            // The `!!` holds because the guard above returned when selectedGoods was null.
            PayUtil.startPurchase(this@SaleSubscribeActivity, selectedGoods!!,
                SaleSubscribePayCallback(
                    this@SaleSubscribeActivity,
                    popupView,
                    subControl,
                    title,
                    content,
                    negative,
                    positive,
                )
            )
        }

        mViewBind.tvRestore.let { view ->
            view.isGone = UserControl.isVip()

            view.setOnSafeClick {
                EventReport.reportEvent(
                    "SubscriptionPage_Discount_ResumePurchase_Click",
                    "from" to source.value
                )

                val callbackLoading = PopupCallback()
                val popupView = LoadingPopupView(this, 0)
                    .apply {
                        title =
                            this@SaleSubscribeActivity.resources
                                .getString(R.string.blood_sugar_Subscribe_Power_Restore)
                        setup()
                        style = LoadingPopupView.Style.Spinner
                        setup()
                        popupInfo = callbackLoading
                        show()
                    }

                // Runs on IO alongside the restore task and gets the same popup instance that the
                // restore callback receives.
                lifecycleScope.launch(Dispatchers.IO) { dismissPopupAfterDelay(popupView) }
                // The activity and popup go to the result callback, so the outcome of the restore
                // can be shown on this page.
                PayUtil.doRepairTask(RestoreResultCallback(this@SaleSubscribeActivity,
                    popupView), true
                )
            }
        }
    }
}
