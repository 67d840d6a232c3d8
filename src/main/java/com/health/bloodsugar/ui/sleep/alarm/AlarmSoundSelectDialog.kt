/*
 * A bottom sheet that lists the sounds from AlarmAndSplashResource and marks the one in use. The
 * caller passes the URL of the current sound and a callback. initContent runs once the view is
 * inflated: it fills the header with the current name, builds the list, and routes item clicks to
 * PickerListener with this dialog and its adapter.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.databinding.DialogAlarmSoundSelectBinding
import com.health.bloodsugar.network.entity.resp.SoundEntity
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R

/** Lists the alarm sounds ("None" first); picking one hands it to onResult and closes. */
class AlarmSoundSelectDialog(
    private val currentUrl: String,
    val onResult: (SoundEntity) -> Unit,
) : BaseBottomDialogFragment() {

    /**
     * Rows are marked by URL equality only, so every entry whose URL equals currentUrl shows the
     * playing icon, including several entries if they share a URL.
     */
    class RvAdapter(private val currentUrl: String) :
        BaseQuickAdapter<SoundEntity, BaseViewHolder>(R.layout.item_alarm_sound) {
        override fun convert(holder: BaseViewHolder, item: SoundEntity) {
            holder.setText(R.id.tv_title, item.name)
            holder.setVisible(R.id.iv_playing, item.url == currentUrl)
        }
    }

    /**
     * Assigned in createContentView, which has to run before initContent reads it.
     */
    private lateinit var binding: DialogAlarmSoundSelectBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAlarmSoundSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val sounds = AlarmAndSplashResource.getSoundListWithNone()
        // When no entry matches the URL, for example a saved sound that is no longer in the list,
        // the header shows the first entry's name. An empty list leaves the text null.
        binding.tvCurrent.text = sounds.firstOrNull { it.url == currentUrl }?.name ?: sounds.firstOrNull()?.name
        val adapter = RvAdapter(currentUrl)
        binding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.viewRecycler.adapter = adapter
        adapter.setOnItemClickListener(PickerListener(this, adapter))
        adapter.setList(sounds)
    }
}
