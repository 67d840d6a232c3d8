/*
 * ViewPager2 and coroutine helpers. The first enlarges the drag threshold of the pager's inner
 * RecyclerView through reflection. The second launches a block on the IO pool limited to one
 * parallel task. The third installs a fragment adapter over a list.
 */
package com.health.bloodsugar.ext

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * 增大TouchSlop，降低Touch的敏感度
 */
@SuppressLint("BlockedPrivateApi")
fun ViewPager2.increaseTouchSlop() {
    try {
        // Reads the private RecyclerView that ViewPager2 wraps; any reflection failure lands in
        // the empty catch, so the pager keeps its default slop.
        val fieldRecycler: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        fieldRecycler.isAccessible = true
        val recyclerView = fieldRecycler.get(this) as RecyclerView
        val fieldTouchSlop: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        fieldTouchSlop.isAccessible = true
        val touchSlop = fieldTouchSlop.get(recyclerView) as Int
        // Triples the current value, for example 8 px becomes 24 px, so a drag must travel farther
        // before paging starts. Each call reads the new value and triples it again.
        fieldTouchSlop.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun CoroutineScope.viewIoLaunch(block: suspend CoroutineScope.() -> Unit) {
    // Returns as soon as the block is launched, not when it finishes; the block runs on an IO view
    // that allows one task at a time.
    launch(Dispatchers.IO.limitedParallelism(1)) {
        block()
    }
}


/**
 * 设置ViewPager2
 * infinite：是否无限循环
 */
fun ViewPager2.setupPager(fragment: Fragment, fragments: ArrayList<Fragment>) {
    isUserInputEnabled = true
    // With infinite false, pages map one to one onto list indices. If it were true with 3
    // fragments, the count becomes Int.MAX_VALUE and position 7 maps to (7+3)%3 = 1.
    val infinite = false
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment =
            fragments[if (fragments.isEmpty()) 0 else if (infinite) (position + fragments.size) % fragments.size else position]

        // An empty list gives a count of 0, so the pager never requests a fragment.
        override fun getItemCount(): Int =
            if (infinite && fragments.size > 1) Int.MAX_VALUE else fragments.size
    }
}
