/*
 * Renders adapter items of a RecyclerView off-screen into one tall bitmap, and saves such bitmaps
 * to the gallery. snapshotByRecyclerView builds and binds view holders on the Main dispatcher and
 * sizes them with CaptureUtils.measureAndLayout. It then tiles the parent's background down a
 * bitmap taken from bitmapPool and draws the items stacked on top. saveBitmapToGallery hands that
 * bitmap back to the pool. recycleCachedBitmaps empties the pool and drops the background cache,
 * so it belongs after all snapshots and saves are done.
 */
package com.health.bloodsugar.utils.capture

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ui.aidoctor.AiDoctorChatAdapter
import com.health.bloodsugar.utils.capture.pool.LruBitmapPool
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description: RecyclerView截屏处理工具
 */
object CapturePictureUtils {

    /**
     * RGB_565 has no alpha and uses 2 bytes per pixel, which halves memory for tall captures
     * compared with ARGB_8888.
     */
    private val pixelConfig = Bitmap.Config.RGB_565

    private val bitmapPaint = Paint()

    private val bitmapPool by lazy { LruBitmapPool() }

    /**
     * Parent-sized background tile, created on the first snapshot and reused until
     * recycleCachedBitmaps clears it.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Becomes true once a snapshot has taken from the pool, and is never reset.
     * recycleCachedBitmaps only touches the pool when it is set.
     */
    private var poolInUse = false

    /**
     * Writes the bitmap to a PNG in the external cache, then copies those bytes into a new
     * MediaStore image. It returns false if either step throws and never returns null. The bitmap
     * goes back to the pool whether or not this succeeds, so callers must not keep using it.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean? {
        val path = context.externalCacheDir
        val fileName = "AIChat_${System.currentTimeMillis()}.png"
        val file = File(path, fileName)
        val srcFile = try {
            file.outputStream().use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                output.flush()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        bitmapPool.put(bitmap)
        return srcFile?.let { tempFile ->
            try {
                CTX.getContext().run {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }

                    val uri = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                    uri?.run {
                        contentResolver.openOutputStream(uri)
                            ?.use { it.write(tempFile.readBytes()) }
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                // the cache file is only needed while copying into the gallery
                tempFile.delete()
            }
        } ?: false
    }

    suspend fun snapshotByRecyclerView(
        parent: ViewGroup,
        recyclerView: RecyclerView,
        index: Int = 0,
        allLength: Boolean = false
    ): Bitmap? {
        try {
            val adapter = recyclerView.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Example with 120 items and index 10: itemCount is min(50, 110) = 50, or 110 when
            // allLength is true.
            var itemCount = if (allLength) adapter.itemCount - index else minOf(defaultCount, adapter.itemCount - index)
            // The check comes before any array is sized with itemCount, which is negative when
            // index is past the end.
            if (index >= adapter.itemCount) {
                throw IllegalArgumentException("startIndex不能大于adapter!!.itemCount")
            }
            if (itemCount == 0) return null

            if (cachedBitmap == null) {
                cachedBitmap = Bitmap.createBitmap(parent.measuredWidth, parent.measuredHeight, pixelConfig)
            }
            // The background is redrawn onto the cache on every call, even when the cache is
            // reused.
            Canvas(cachedBitmap!!).apply {
                val drawable = parent.background
                drawable.draw(this)
            }

            val parentH = parent.measuredHeight

            val items = arrayOfNulls<View>(itemCount)
            val itemLength = index + itemCount
            var totalHeight = 0;
            var i = index
            while (i < itemLength) {
                // Creating and binding holders touches views, so it runs on Main even if the
                // caller runs this on another dispatcher.
                val holder = withContext(Dispatchers.Main) {
                    adapter.createViewHolder(
                        recyclerView, adapter.getItemViewType(i)
                    ).apply {
                        // For AiDoctorChatAdapter, enableTypingAnim is set to true before binding.
                        if (recyclerView.adapter is AiDoctorChatAdapter) {
                            (recyclerView.adapter as AiDoctorChatAdapter).enableTypingAnim = true
                            adapter.onBindViewHolder(this as BaseViewHolder, i)
                        } else {
                            adapter.onBindViewHolder(this, i)
                        }
                    }
                }

                CaptureUtils.measureAndLayout(recyclerView.width, holder.itemView)
                items[i - index] = holder.itemView
                totalHeight += holder.itemView.measuredHeight
                ++i
            }
            // Example: totalHeight 2500 and parentH 1000 give bottomHeight 500 and repeatSize 3
            // background tiles.
            val bottomHeight = totalHeight % parentH
            val repeatSize = (totalHeight / parentH) + (if (bottomHeight != 0) 1 else 0);

            val bitmapW = recyclerView.measuredWidth
            var bitmapH = totalHeight
            // The output is never shorter than the parent, so a short list still gets a full
            // screen of background.
            if (parentH >= totalHeight) {
                bitmapH = parentH
            }
            val bitmapOption = BitmapFactory.Options()
            poolInUse = true
            val bitmap = bitmapPool.get(bitmapW, bitmapH, Bitmap.Config.RGB_565)
            bitmapOption.inBitmap = bitmap
            bitmapOption.inMutable = true
            bitmapOption.inPreferredConfig = Bitmap.Config.RGB_565
            bitmapOption.inJustDecodeBounds = false

            // The pool may return null, and then a new bitmap of the same size and config is made.
            val tagetBitmap =
                bitmap ?: Bitmap.createBitmap(bitmapW, bitmapH, pixelConfig).copy(pixelConfig, true)
            Canvas(tagetBitmap).run {
                // Each tile of the background goes z parent-heights down, which covers the full
                // bitmap height.
                for (z in 0..<repeatSize) {
                    cachedBitmap!!.let {
                        drawBitmap(it, 0f, (z * parentH).toFloat(), bitmapPaint)
                    }
                }
                var dy = 0f
                // dy adds each view's laid-out height, so every item is drawn directly below the
                // previous one.
                items.forEachIndexed { _, view ->
                    save()
                    translate(0f, dy)
                    view?.draw(this)
                    restore()
                    dy += view?.height?.toFloat() ?: 0f
                }
            }
            return tagetBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Recycles and removes every bitmap held in the pool, but only if a snapshot has used it. The
     * background cache is only dereferenced, not recycled.
     */
    fun recycleCachedBitmaps() {
        if (poolInUse) {
            bitmapPool.run {
                val iterator = sizeMap.entries.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next().value
                    if (value != null && !value.isRecycled) {
                        value.recycle()
                    }
                    iterator.remove()
                }
            }
        }
        cachedBitmap = null
    }

    /**
     * The most items captured per snapshot when allLength is false.
     */
    const val defaultCount = 50

}
