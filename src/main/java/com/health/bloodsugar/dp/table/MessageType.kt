/*
 * A source-only annotation holding the msgType codes that MessageDeserializer switches on; UNKNOWN
 * marks unmatched values.
 */
package com.health.bloodsugar.dp.table

@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    companion object {
        const val UNKNOWN = -1
        const val TEXT = 0
        const val AI_TEXT = 1
        const val EVALUATE = 2
        const val EVALUATE_RESULT = 3
    }
}
