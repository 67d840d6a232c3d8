/*
 * Function object that deletes a record's sound file off the main thread and announces the
 * deletion on the event bus. Invoking it starts a coroutine in the adapter's lifecycleScope and
 * returns at once.
 */
package com.health.bloodsugar.ui.record.delegate

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.RecordDeleteEvent
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteRecordLauncher(
    private val adapter: RecordAdapterSetImpl,
    private val bean: SleepRecordPlayBean,
) : () -> Unit {
    override fun invoke() {
        adapter.lifecycleScope.launch(Dispatchers.IO) {
            // A playing record is stopped on Main first, so playback and playingPosition are reset
            // before its file is deleted.
            if (bean.isPlaying) {
                withContext(Dispatchers.Main) {
                    AudioPlayManager.getInstance().stopPlay()
                    adapter.playingPosition = -1
                    delay(200)
                }
            }
            SleepConfigRepository.deleteSoundFile(bean.fileEntity)
            (ApplicationScopeViewModelProvider.getEventViewModelInstance() as EventBusCore).postValue(
                RecordDeleteEvent(bean),
                RecordDeleteEvent::class.java.name
            )
        }
    }
}
