/*
 * Function object that launches a Main.immediate coroutine in the adapter's lifecycleScope, so
 * invoke returns without waiting.
 */
package com.health.bloodsugar.ui.record.delegate

import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.utils.FileExposedUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ShareAudioLauncher(
    private val adapter: RecordAdapterSetImpl,
    private val bean: SleepRecordPlayBean,
) : () -> Unit {
    override fun invoke() {
        adapter.lifecycleScope.launch(Dispatchers.Main.immediate) {
            delay(2500)
            // Shares only after the 2500 ms wait; a null file path is passed as an empty string.
            FileExposedUtils.shareAudioFile(bean.fileEntity.filePath ?: "")
        }
    }
}
