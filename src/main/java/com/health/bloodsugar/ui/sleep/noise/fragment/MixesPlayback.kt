/*
 * Connects the white-noise mixes grid to the shared mixer. A tapped mix becomes a list of play
 * entities that replaces whatever is playing, and the mixer's flows redraw the affected rows: one
 * row by id where the flow carries an id, every row otherwise. Each observing function suspends in
 * collect until its flow completes, so each one needs its own coroutine tied to the fragment.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.flow.FlowCollector

/** Plays the mix: all its sounds together, downloaded first where needed, replacing what plays. */
internal fun NoiseMixed.unlockAction(fragment: WhiteNoiseMixesFragment) {
    // Each sound of the mix is copied into a NoisePlayEntity with its id, url, name, size,
    // duration and name map.
    val entities = ArrayList(list.map {
        NoisePlayEntity(it.id, it.url, it.name, it.size, duration = it.duration, nameMap = it.nameMap)
    })
    // clearAll replaces what is already playing. The trailing lambda redraws this mix's row by id
    // when the mixer invokes it.
    MultiplePlayersManager.playWhiteNoises(entities, clearAll = true, notPlaying = id) {
        fragment.adapter.refreshItemById(id)
    }
}

/** A mix whose sounds start downloading shows its loading state. */
internal class PlayIdCollector(private val fragment: WhiteNoiseMixesFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Position -1 means the id has no row. Otherwise the header count is added to reach the
        // adapter position.
        val (position, _) = fragment.adapter.findPositionAndItem(value)
        if (position != -1) fragment.adapter.notifyItemChanged(position + fragment.adapter.headerLayoutCount)
    }
}

/** Once a mix's download ends (started or not), its row shows whether it plays. */
internal class PlayStateCollector(private val fragment: WhiteNoiseMixesFragment) : FlowCollector<Pair<Boolean, Int>> {
    override suspend fun emit(value: Pair<Boolean, Int>) {
        // Only the id half of the pair is read. The row is redrawn whichever Boolean arrives.
        fragment.adapter.refreshItemById(value.second)
    }
}

/** The same gap on every side of each cell of the mixes grid. */
internal class MixesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every side gets space, so neighbouring cells sit 2 × space apart and edge cells keep one
        // space from the list's border.
        outRect.set(space, space, space, space)
    }
}

private fun WhiteNoiseMixesFragment.refreshAll() {
    // return@forEach skips rows that have no mix and goes on with the next row. It does not leave
    // refreshAll.
    adapter.data.forEach { adapter.refreshItemById(it.mixed?.id ?: return@forEach) }
}

/** Play and pause of the mixer redraw the playing marks. */
internal suspend fun observeMixesStep1(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.playingFlow.collect { fragment.refreshAll() }
}

/** A mix that started playing is redrawn. */
internal suspend fun observeMixesStep2(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.stopIdFlow.collect { fragment.adapter.refreshItemById(it) }
}

/** Stopping the mixer clears every playing mark. */
internal suspend fun observeMixesStep3(fragment: WhiteNoiseMixesFragment) {
    MultiplePlayersManager.stopAllFlow.collect { fragment.refreshAll() }
}
