/*
 * Callback that receives the classifier's categories together with the caller's request tag.
 */
package com.health.bloodsugar.record.snore

import org.tensorflow.lite.support.label.Category

interface AudioClassifyListener {
    fun onResult(tag:String,results: List<Category>)
}
