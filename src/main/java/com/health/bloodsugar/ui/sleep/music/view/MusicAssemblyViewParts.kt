/*
 * Builds the behaviour of the home music row. Tracks are fetched off the main thread and handed to
 * the adapter only after switching to Main. Cells that come on screen report their tracks to the
 * repository as shown, and the "more" link opens the full music page.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.health.bloodsugar.network.entity.resp.MusicData
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills the row with recommended tracks (recorded as shown on the home row); an empty row hides. */
internal suspend fun loadAttachData(source: Int, placeholder: List<MusicData>?, view: MusicAssemblyView) {
    // The recommended list (six tracks, with the flag true only when source is 1) falls back to
    // the placeholder and then to an empty list. So a failed fetch with no placeholder hides the
    // row.
    val list = MusicRepository.getRecommendData(6, source == 1) ?: placeholder ?: emptyList()
    withContext(Dispatchers.Main) {
        // Every track is wrapped with view type 500, so all cells of the row share one layout.
        view.adapter?.setList(list.map { MusicAssemblyView.ListData(500, it) })
        view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** Half the gap on each side of a cell, so neighbours are a full gap apart. */
internal class SpaceItemDecoration(private val space: Int, private val view: MusicAssemblyView) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only horizontal insets are set, and top and bottom stay zero.
        outRect.set(space, 0, space, 0)
    }
}

/** A track that comes on screen counts as shown (the sorting puts shown, unplayed ones later). */
internal class ChildAttachStateListener(
    private val recyclerView: RecyclerView,
    private val view: MusicAssemblyView
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(child: View) {
        val adapter = view.adapter ?: return
        // Header views shift adapter positions, so the header count is subtracted. A header cell,
        // or a child with no adapter position (-1), gives a negative index, and getOrNull then
        // skips it.
        val position = recyclerView.getChildAdapterPosition(child) - adapter.headerLayoutCount
        adapter.data.getOrNull(position)?.musicData?.let { MusicRepository.markShowed(it.id) }
    }

    override fun onChildViewDetachedFromWindow(child: View) {}
}

/** "More" opens the music tab of the relaxing-audio page. */
internal class MoreTextClickListener(private val context: Context) : (View) -> Unit {
    override fun invoke(v: View) {
        MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "Home"))
    }
}
