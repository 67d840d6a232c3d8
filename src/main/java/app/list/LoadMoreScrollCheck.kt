/*
 * Runs once and turns load-more on for owner only when the list's items don't all fit fully on
 * screen. The constructor chosen sets the layout kind: manager-first means a staggered grid (kind
 * 1), and owner-first means a linear layout (kind 0). run never sets isEnableLoadMore to false.
 * The item count is read through owner.a.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 检查列表最后一个完整可见项是否已到达末尾
 */
class LoadMoreScrollCheck : Runnable  {

    constructor(manager: RecyclerView.LayoutManager, owner: BaseLoadMoreModule) {
        this.kind = 1
        this.manager = manager
        this.owner = owner
    }

    constructor(owner: BaseLoadMoreModule, manager: RecyclerView.LayoutManager) {
        this.kind = 0
        this.owner = owner
        this.manager = manager
    }

    override fun run() {
        when(kind){
            0->{
                val layoutManager = manager as LinearLayoutManager
                val lastCompletelyVisibleItem =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // True when the items do not all fit fully on screen, e.g. index 10 of 20 items.
                if (lastCompletelyVisibleItem + 1 != owner.a.itemCount ||
                    layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    owner.isEnableLoadMore = true
                }
            }
            else -> {
                val layoutManager = manager as StaggeredGridLayoutManager
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastCompletelyVisibleItemPositions(into)
                // The fold takes the highest last position across spans. For example, spans [7, 9,
                // 8] give 9, and with 20 items 9 + 1 != 20, so load-more turns on. When no item is
                // fully visible, every span reports -1, and an empty list then gives -1 + 1 == 0,
                // which leaves load-more unchanged.
                val lastItem = into.fold(-1) { max, value ->
                    maxOf(max, value)
                }
                // Unlike the linear branch, this branch doesn't check the first visible position,
                // so a list scrolled down to its very end doesn't turn load-more on.
                if (lastItem + 1 != owner.a.itemCount) {
                    owner.isEnableLoadMore = true
                }
            }
        }

    }

    val manager: RecyclerView.LayoutManager

    val owner: BaseLoadMoreModule

    val kind: Int
}
