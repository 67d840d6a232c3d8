package com.health.bloodsugar.utils.capture.pool

import android.graphics.Bitmap

/** Keeps the most recently released bitmaps, one per size and config, for reuse. */
class LruBitmapPool(private val maxSize: Int = 4) {
    val sizeMap = object : LinkedHashMap<String, Bitmap?>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap?>): Boolean {
            if (size > maxSize) {
                eldest.value?.takeIf { !it.isRecycled }?.recycle()
                return true
            }
            return false
        }
    }

    private fun key(width: Int, height: Int, config: Bitmap.Config?) = "${width}x$height-$config"

    @Synchronized
    fun put(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled || !bitmap.isMutable) return
        sizeMap[key(bitmap.width, bitmap.height, bitmap.config)] = bitmap
    }

    /** A cleared pooled bitmap of that size, or null. */
    @Synchronized
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap? =
        sizeMap.remove(key(width, height, config))?.takeIf { !it.isRecycled }?.apply { eraseColor(0) }
}
