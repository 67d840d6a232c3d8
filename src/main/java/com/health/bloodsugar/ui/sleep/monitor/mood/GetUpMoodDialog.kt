/*
 * Bottom-sheet dialog that lets the user pick a wake-up mood from a three-column grid and saves it
 * against the current sleep record. initContent loads the icons on IO. If none come back the
 * dialog closes itself; otherwise they fill the adapter, and item clicks go to
 * MoodSelectClickListener. The continue button uses selectedTag and the stored icons to insert a
 * RecordMoodEntity, run the sync check and post RecordMoodChangeEvent, then dismisses. Each
 * dismissal ends in onDismiss, which runs the optional onNextAction.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogGetUpMoodBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.NetTime
import com.ui.basers.onSafeClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetUpMoodDialog(private val onNextAction: (() -> Unit)? = null) : BaseBottomDialogFragment() {

    lateinit var binding: DialogGetUpMoodBinding
    var selectedTag: String? = null
    /**
     * Set by the loader coroutine once a non-empty list arrives; the continue handler searches it
     * by tag.
     */
    lateinit var icons: List<MoodIconEntity>

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogGetUpMoodBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.logEvent("WakeUp_mood_Show")
        expandOnStart = true

        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMood.layoutManager = layoutManager

        binding.shimmerOpen.onSafeClick {
            // With no tag chosen, or sleepCurrentEntityId equal to -1L, nothing is stored and the
            // dialog just closes.
            if (selectedTag.isNullOrEmpty() || CacheControl.sleepCurrentEntityId == -1L) {
                EventReport.logEvent("WakeUp_mood_Continue_Click", "Style" to "NotRecorded")
                dismiss()
                return@onSafeClick
            }
            EventReport.logEvent("WakeUp_mood_Continue_Click", "Style" to "Recorded")
            lifecycleScope.launch(Dispatchers.IO) {
                // If no loaded icon has the selected tag, nothing is written, but the dialog still
                // dismisses below.
                val selectedIcon = icons.firstOrNull { it.tag == selectedTag }
                if (selectedIcon != null) {
                    val entity = RecordMoodEntity(
                        uid = UserControl.getUserId(),
                        sleepId = CacheControl.sleepCurrentEntityId,
                        dbMoodIconBean = selectedIcon,
                        recordTime = NetTime.now()
                    )
                    // The insert runs before the sync check and the change event, in this same IO
                    // coroutine.
                    SQLDatabase.getDatabase().recordMoodDao.insertOrUpdate(arrayOf(entity))
                    RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()

                    postEvent(RecordMoodChangeEvent())

                    EventReport.reportEvent("Sum_MoodRecord_Use")
                }
                // Dismissal has to happen on Main because this block runs on Dispatchers.IO.
                withContext(Dispatchers.Main) {
                    dismiss()
                }
            }
        }

        binding.ivClose.onSafeClick {
            EventReport.logEvent("WakeUp_mood_Close_Click")
            dismiss()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val icons = MoodRepository.loadMoodIcons()
            // A null or empty result closes the dialog rather than showing an empty grid.
            if (icons.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    dismiss()
                }
                return@launch
            }
            // The local variable shadows the field, so the qualified name is needed to assign it.
            this@GetUpMoodDialog.icons = icons
            withContext(Dispatchers.Main) {
                binding.rvMood?.let { recyclerView ->
                    val adapter = RvMoodAdapter().apply {
                        setList(icons)
                        setOnItemChildClickListener(MoodSelectClickListener(this, this@GetUpMoodDialog, 0))
                    }
                    recyclerView.adapter = adapter
                }
            }
        }
    }

    /**
     * 当 GetUpMoodDialog 关闭时，调用 onNextAction()
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, whether the dialog closed via close, continue or an empty
        // icon load.
        onNextAction?.invoke()
    }

}
