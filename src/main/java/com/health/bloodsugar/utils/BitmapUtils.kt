/*
 * Produces new bitmaps from bitmaps, drawables and views: a rounded, centre-cropped copy, a
 * RenderScript blur, a snapshot of one view, and a horizontal strip of every RecyclerView item.
 * captureRecyclerView renders each item through captureView and then stitches the results in a
 * second pass. cropRoundedBitmap and captureView catch exceptions and return null instead of
 * throwing. Every output is a freshly allocated bitmap owned by the caller.
 */
package com.health.bloodsugar.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.LruCache
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

object BitmapUtils {
    /**
     * bitmap 圆角
     */
    fun cropRoundedBitmap(
        source: Bitmap, outW: Int, outH: Int, topRadius: Int, bottomRadius: Int
    ): Bitmap? {
        try {
            val sourceW = source.width
            val sourceH = source.height

            // 1. 计算输出宽高（处理长宽比）
            var width = outW
            var height = outH
            // If the target is wider than a landscape source, width is capped at the source width
            // and the target ratio is kept: source 800x400 with out 1000x500 gives width 800 and
            // height 800/2.0=400. The second branch caps height the same way for a portrait
            // source.
            if (outW > sourceW && sourceW > sourceH) {
                width = sourceW
                height = (width / (outW.toFloat() / outH)).toInt()
            }
            if (outH > sourceH && sourceW < sourceH) {
                height = sourceH
                width = (outW.toFloat() / outH * height).toInt()
            }

            // 2. 缩放图片至盖住目标区域
            val scaleX = width.toFloat() / sourceW
            val scaleY = height.toFloat() / sourceH
            // The larger factor makes the scaled image cover both target sides: source 800x400
            // with target 400x400 gives factors 0.5 and 1.0, so the image stays 800x400 and the
            // crop starts at x 200.
            val scale = max(scaleX, scaleY)
            val scaledWidth = (sourceW * scale).toInt()
            val scaledHeight = (sourceH * scale).toInt()
            val scaledBitmap = source.scale(scaledWidth, scaledHeight, true)

            // 3. 居中裁剪
            val offsetX = (scaledBitmap.width - width) / 2
            val offsetY = (scaledBitmap.height - height) / 2
            val cropX = max(offsetX, 0)
            val cropY = max(offsetY, 0)
            // min keeps the crop inside the scaled bitmap when int truncation leaves it a pixel
            // short; the CLAMP shader then stretches the edge pixels to fill the gap.
            val croppedBitmap =
                Bitmap.createBitmap(scaledBitmap, cropX, cropY, min(width, scaledBitmap.width - cropX), min(height, scaledBitmap.height - cropY))

            // 回收中间缩放后的bitmap（非源图）
            if (scaledBitmap !== source) {
                scaledBitmap.recycle()
            }

            // 4. 四周圆角
            val roundedBitmap = createBitmap(width, height)
            val canvas = Canvas(roundedBitmap)
            val paint = Paint().apply {
                isAntiAlias = true
                isDither = true
                shader = BitmapShader(croppedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }

            // 构造圆角矩形路径
            val path = Path()
            // Each corner takes an x,y radius pair, going clockwise from top-left; the shader is
            // anchored at the origin, so cropped pixels map one-to-one into the path.
            val radii = floatArrayOf(
                topRadius.toFloat(), topRadius.toFloat(), // 左上
                topRadius.toFloat(), topRadius.toFloat(), // 右上
                bottomRadius.toFloat(), bottomRadius.toFloat(), // 右下
                bottomRadius.toFloat(), bottomRadius.toFloat()  // 左下
            )
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, radii, Path.Direction.CW)

            // 绘制圆角图片
            canvas.drawPath(path, paint)

            return roundedBitmap
        } catch (e: Exception) {
            // Failures end here, for example createBitmap throwing on a zero output width or
            // height.
            return null
        }
    }

    fun blurBitmap(bitmap: Bitmap?, context: Activity): Bitmap? {
        if (bitmap == null) {
            return null
        }
        //        we create an empty bitmap with same with and height.
        val outBitmap = createBitmap(bitmap.width, bitmap.height)
        // A RenderScript context is created and destroyed on every call. The input bitmap is only
        // read, and U8_4 matches four-byte pixels such as the ARGB_8888 output.
        val rs: RenderScript = RenderScript.create(context)
        val blurInPut: Allocation = Allocation.createFromBitmap(rs, bitmap)
        val blurOutPut: Allocation = Allocation.createFromBitmap(rs, outBitmap)
        val scriptIntrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        scriptIntrinsicBlur.setInput(blurInPut)
        //        value must be in range 0 to 25
        scriptIntrinsicBlur.setRadius(25f)
        //        finally create our blur transiformations on bitmap
        scriptIntrinsicBlur.forEach(blurOutPut)
        //        reset bitmap value to new bitmap values
        blurOutPut.copyTo(outBitmap)
        rs.destroy()
        return outBitmap
    }

    fun captureView(view: View): Bitmap? {
        try {
            // A view that has not been laid out has zero size, and createBitmap would throw, so
            // the method returns null early.
            if (view.width == 0 || view.height == 0) return null
            val b = createBitmap(view.width, view.height)
            val c = Canvas(b)
            view.draw(c)
            return b
        } catch (e: Exception) {
            return null
        }
    }

    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        // A null drawable fails at !! with a NullPointerException. The size comes from the
        // intrinsic dimensions, and the bounds are set to fill the whole bitmap.
        val bitmap = createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun captureRecyclerView(recyclerView: RecyclerView): Bitmap? {
        val adapter = recyclerView.adapter ?: return null
        val size = adapter.getItemCount()
        val paint = Paint()
        // 内存占用的总容量为运行内存除于4  否则会OutOfMemoryError
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val itemHeight = DisplayUtil.dpToPx(130f)
        val cache = LruCache<String, Bitmap>(maxMemory / 4)
        var totalWidth = 0
        for (position in 0..<size) {
            // Each item gets a freshly created and bound holder instead of its on-screen view, so
            // items outside the viewport are captured too; each is measured at exactly 30dp wide
            // and 130dp tall.
            val holder: RecyclerView.ViewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            // Create the bitmap
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DisplayUtil.dpToPx(30f), View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    itemHeight, View.MeasureSpec.EXACTLY
                )
            )
            holder.itemView.layout(
                0, 0, holder.itemView.measuredWidth, holder.itemView
                    .measuredHeight
            )
            val bitmap = captureView(holder.itemView)
            // Cache them
            if (bitmap != null) cache.put(position.toString(), bitmap)
            // The width is summed from measurements, even for items whose capture returned null.
            totalWidth += holder.itemView.measuredWidth
        }

        // An empty adapter, or items with zero width, give null here instead of a zero-width
        // bitmap.
        if (totalWidth == 0) return null
        val b = createBitmap(
            totalWidth, itemHeight
        )
        val bigCanvas = Canvas(b)

        var x = 0
        // Items are drawn left to right and top-aligned, each at the running sum of the earlier
        // widths; each item bitmap is recycled once drawn, leaving only the strip.
        for (position in 0..<size) {
            val bitmap: Bitmap = cache.get(position.toString()) as Bitmap
            bigCanvas.drawBitmap(bitmap, x.toFloat(), 0f, paint)
            x += bitmap.width
            // Reduce the memory usage
            bitmap.recycle()
        }

        return b
    }
}
