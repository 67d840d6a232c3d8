/*
 * Contract that exposes a list of sleep records, a lookup by Uri, a RecyclerView and a download
 * animator set.
 */
package com.health.bloodsugar.ui.record.delegate

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet

interface IRecordData {
    /**
     * The return type is nullable, so callers must handle a Uri with no matching record.
     */
    fun getRecordByUri(uri: Uri): SleepRecordData?
    fun getDownloadAnimatorSet(): IDownloadAnimatorSet
    val data: List<SleepRecordData>
    fun getRecyclerView(): RecyclerView
}
