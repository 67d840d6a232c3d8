/*
 * Shows health quiz cards, either as a horizontal strip of at most four cards or as a two-column
 * grid, and sends each tap to the quiz detail screen, an ad-unlock dialog or a VIP page according
 * to the quiz's lock state. Callers go through attach, which sets layoutType, builds the adapter
 * and its decoration once via updateAdapterIfNeed, shows three shimmer placeholders and then loads
 * quizzes from HealthTestRepository on an IO coroutine. Every result passes through onResult,
 * which moves to the main thread before replacing the adapter data. The item decoration reads
 * layoutType on every layout pass, while the adapter mode stays fixed from its creation.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.basead.helper.g_2
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.LayoutHealthTestViewBinding
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 睡眠测试 View
 * - layoutType = 1：横向 RecyclerView，卡片间有间距，展示前 4 项
 * - 其他：2 列网格 RecyclerView
 */
class HealthQuizView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read live by the item decoration, so changing it later changes the spacing but not the
     * adapter mode or layout manager chosen when the adapter was built.
     */
    var layoutType = 1
    /**
     * Runs after a free or ad-unlocked quiz is opened, and in grid mode when the loaded list is
     * empty.
     */
    var onCompleted: (() -> Unit)? = null

    /**
     * Stays null until the first updateAdapterIfNeed call; the decoration and click listener use
     * !! on the assumption that it has been set by then.
     */
    private var quizAdapter: RvAdapter? = null
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child as soon as the
     * view is constructed.
     */
    val binding: LayoutHealthTestViewBinding =
        LayoutHealthTestViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * quiz is null only for shimmer placeholders, and the click handler ignores those taps.
     */
    class MultiItem(override val itemType: Int, val quiz: QuizModuleList?) : MultiItemEntity {
        // 加载中的骨架屏占位项
        constructor() : this(20005, null)
    }

    class RvAdapter(val mode: Int) : BaseDataAdapter<MultiItem>() {
        init {
            // The type keys 500 and 20005 must match the itemType values given to MultiItem, or
            // items fail to find their layout.
            addItemType(500, R.layout.item_sleep_quiz)
            addItemType(20005, R.layout.item_shimmer_square)
        }
        override fun getKey(item: MultiItem): String = ""
        /**
         * Layout params are rewritten on every bind because view holders are recycled and must not
         * keep sizes from a previous bind.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            if (mode == 1) {
                holder.itemView.layoutParams =
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Each card takes 45% of the screen width minus 32dp; on a 1080-pixel
                        // screen where dpToPx(32f) gives 96, the width is (1080 - 96) * 0.45 =
                        // 442.8, which truncates to 442, so a little over two cards show at a
                        // time.
                        width = ((Resources.getSystem().displayMetrics.widthPixels - DisplayUtil.dpToPx(32f)) * 0.45f).toInt()
                    }
            } else {
                holder.itemView.layoutParams =
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Margins are cleared so grid cells fill their column, and the inner
                        // padding below provides the spacing instead.
                        leftMargin = 0
                        rightMargin = 0
                    }
                holder.itemView.setPadding(DisplayUtil.dpToPx(8f), DisplayUtil.dpToPx(12f), DisplayUtil.dpToPx(8f), 0)
            }
            // Placeholder items have no quiz, so they keep the shimmer layout unchanged.
            item.quiz?.let { quiz ->
                holder.setText(R.id.tvQuizContent, quiz.healthQuizTitle)
                holder.getView<CoverShimmerView>(R.id.ivQuizContent)
                    .loadCover(quiz.imgUrl ?: "")
                holder.setVisible(R.id.iv_new, quiz.isShowNew)
                // SKIP hides the badge; every other lock type shows the icon from its resId.
                if (quiz.lock() == LockType.SKIP) {
                    holder.setVisible(R.id.iv_pay_status, false)
                } else {
                    holder.setVisible(R.id.iv_pay_status, true)
                    holder.setImageResource(R.id.iv_pay_status, quiz.lock().resId)
                }
            }
        }
    }

    private fun updateAdapterIfNeed(mode: Int) {
        // Returning early keeps repeat attach calls from stacking a second decoration and click
        // listener on the same RecyclerView.
        if (quizAdapter != null) return
        quizAdapter = RvAdapter(mode)

        binding.quizList.run {
            // 横向模式：卡片间增加缝隙并对首尾预留间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    v: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Grid mode gets no offsets here because spacing there comes from padding.
                    if (layoutType != 1) return
                    val pos = (parent.layoutManager as LinearLayoutManager).getPosition(v)
                    // The leading edge gets 16dp and the trailing edge 4dp, the last item mirrors
                    // this, and middle items get 4dp on each side, giving 8dp between cards. With
                    // a single item, position 0 matches the first branch before the last-item
                    // branch is checked.
                    when (pos) {
                        0 -> {
                            // In RTL the first item sits on the right, so the wide 16dp gap moves
                            // to the right side.
                            if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                                outRect.right = DisplayUtil.dpToPx(16f)
                                outRect.left = DisplayUtil.dpToPx(4f)
                            } else {
                                outRect.left = DisplayUtil.dpToPx(16f)
                                outRect.right = DisplayUtil.dpToPx(4f)
                            }
                        }
                        (quizAdapter!!.itemCount - 1) -> {
                            if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                                outRect.left = DisplayUtil.dpToPx(16f)
                                outRect.right = DisplayUtil.dpToPx(4f)
                            } else {
                                outRect.right = DisplayUtil.dpToPx(16f)
                                outRect.left = DisplayUtil.dpToPx(4f)
                            }
                        }
                        else -> {
                            outRect.left = DisplayUtil.dpToPx(4f)
                            outRect.right = DisplayUtil.dpToPx(4f)
                        }
                    }
                }
            })

            quizAdapter!!.setOnItemClickListener { _, v, position ->
                val q = quizAdapter!!.data[position].quiz ?: return@setOnItemClickListener
                EventReport.logEvent("Home_HealthTestList_Click")
                // AD-locked quizzes open the unlock dialog, whose callback stores the unlock time,
                // rebinds the card so its badge refreshes, opens the detail screen and calls
                // onCompleted.
                if (q.lock() == LockType.AD) {
                    AdUnlockDialog.show("SleepTest", {
                        q.saveUnlockTime()
                        quizAdapter!!.notifyItemChanged(position)
                        HealthTestTopicInfoActivity.start(v.context, q)
                        onCompleted?.invoke()
                    }, OpenFrom.Quiz)
                        .showIfNotAdded((quizAdapter!!.context as AppCompatActivity).supportFragmentManager)
                    HealthTestTopicInfoActivity.start(v.context, q)
                } else if (q.lock() == LockType.VIP) {
                    CustomApp.getFlavorCommon()
                        .openSleepPage(quizAdapter!!.context, OpenFrom.Quiz)
                } else {
                    HealthTestTopicInfoActivity.start(v.context, q)
                    onCompleted?.invoke()
                }
            }

            layoutManager = if (mode == 1) {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                // Grid mode removes the list's top margin and adds 10dp side padding; together
                // with the 8dp item padding this gives 18dp at the outer edges.
                val pad = DisplayUtil.dpToPx(10f)
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = 0
                layoutParams = lp
                setPadding(pad, 0, pad, 0)
                GridLayoutManager(context, 2)
            }

            adapter = quizAdapter

            isNestedScrollingEnabled = false
        }

        binding.moreText.onClick {
            context.startActivity(Intent(context, HealthTestListActivity::class.java))
            EventReport.logEvent("Home_HealthTestList_More_Click")
        }
    }

    companion object {
        /**
         * 在布局中放一个 [HealthQuizView]，获取 view 变量后调用：
         *
         * ```
         * HealthQuizView.attach(quizView, lifecycleScope)
         * ```
         *
         * - [layoutType] = 1：横向列表，展示前 4 项
         * - 其他值：2 列网格列表
         */
        fun attach(
            view: HealthQuizView,
            scope: LifecycleCoroutineScope,
            layoutType: Int = 1,
            onCompleted: (() -> Unit)? = null
        ) {
            view.layoutType = layoutType
            view.updateAdapterIfNeed(layoutType)

            // Any data, including the loading placeholders, makes repeat calls return here, so a
            // second attach neither reloads nor replaces onCompleted.
            if ((view.quizAdapter?.data?.size ?: 0) > 0) return
            view.onCompleted = onCompleted

            fun onResult(quizList: List<QuizModuleList>) {
                scope.launch(Dispatchers.Main) {
                    if (layoutType == 1) {
                        // An empty result in horizontal mode leaves the three placeholders
                        // showing.
                        if (quizList.isEmpty()) return@launch
                        view.binding.quizTitleLayout.visibility = View.VISIBLE
                        val adapter = view.quizAdapter ?: return@launch
                        // Only the first four quizzes appear in horizontal mode; a list of ten
                        // yields four cards.
                        val items = quizList.take(4).map { MultiItem(500, it) }
                        adapter.setList(items)
                    } else {
                        // In grid mode an empty result calls onCompleted and then clears the
                        // placeholders with an empty list.
                        if (quizList.isEmpty()) onCompleted?.invoke()
                        view.quizAdapter?.setList(quizList.map { MultiItem(500, it) })
                    }
                }
            }

            view.binding.quizTitleLayout.visibility = View.VISIBLE
            // Three placeholders fill the list until the first result arrives.
            val loading = arrayListOf(MultiItem(), MultiItem(), MultiItem())
            view.quizAdapter?.setList(loading)

            scope.launch(Dispatchers.IO) {
                // Both the returned list and any list later passed to the callback go through
                // onResult, so onResult can run more than once, and each call replaces the adapter
                // data.
                val cached = HealthTestRepository.cache
                    .getList(false) { onResult(it) }
                onResult(cached)
            }
        }
    }
}
