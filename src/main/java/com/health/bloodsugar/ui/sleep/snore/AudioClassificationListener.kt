/*
 * Bridges an audio classification callback into a suspended coroutine. It resumes the coroutine
 * with the first category's label, or "other" when no category arrives.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.record.snore.AudioClassifyListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.tensorflow.lite.support.label.Category

class AudioClassificationListener(val continuation: Continuation<Pair<String, Float>>) :
    AudioClassifyListener {
    override fun onResult(tag: String, results: List<Category>) {
        if (results.isNotEmpty()) {
            val result = results[0]
            // The score half of the pair is always 0f, whatever score the category carries.
            continuation.resume(Pair(result.label, 0f))
        } else {
            continuation.resume(Pair("other", 0f))
        }

    }
}
