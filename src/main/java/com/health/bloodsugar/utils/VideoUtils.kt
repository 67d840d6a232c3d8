/*
 * Reads video size and duration metadata from a file path with MediaMetadataRetriever on the IO
 * dispatcher. The retriever is released in every case, and any exception while reading gives null.
 */
package com.health.bloodsugar.utils

import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoUtils {
    suspend fun getVideoDimensions(videoPath: String): Pair<Int, Int>? = withContext(Dispatchers.IO) {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            // A missing width or height makes !! throw, and a non-numeric value makes toInt throw;
            // the catch turns either into null.
            width!! to height!!
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    suspend fun getAudioDuration(videoPath: String): Long? = withContext(Dispatchers.IO) {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val durationMs = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration is in milliseconds. Absent or unparsable metadata gives -1, while an
            // exception gives null.
            durationMs?.toLongOrNull() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }
}
