/*
 * Wraps an inflated layout holding a CoverImageView, a background view and a shimmer overlay, and
 * drives them while a cover loads. The constructor applies two styled attributes to the cover as
 * its corner radius and its background paint color. loadCover shows the placeholder at once for an
 * empty URL; otherwise it starts the shimmer and lets Glide's listener stop it and switch the
 * placeholder off on success or on on failure.
 */
package com.health.bloodsugar.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.health.bloodsugar.databinding.ShimmerCoverViewBinding
import com.health.bloodsugar.ext.getColor
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 基于布局文件的组合封装：带闪烁加载效果的封面 [CoverImageView]
 */
class CoverShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; binding
     * refers to the same object.
     */
    val inflate: ShimmerCoverViewBinding =
        ShimmerCoverViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    val binding: ShimmerCoverViewBinding = inflate
    val cover: CoverImageView get() = binding.ivCover

    init {
        // 读取自定义属性
        val styled = context.obtainStyledAttributes(
            /* set = */attrs,
            /* attrs = */com.health.bloodsugar.R.styleable.CoverShimmerView,
            /* defStyleAttr = */defStyleAttr,
            /* defStyleRes = */0
        )

        // 封面背景圆角
        val radius = styled.getDimensionPixelSize(
            1,
            ConvertUtils.dp2px(12.0f)
        )

        // 封面背景色
        val coverBackgroundColor = styled.getColor(
            0,
            getColor(R.color.c3)
        )
        // A nonzero cornerRadius makes the cover's onDraw keep this value instead of reading the
        // shape's corner size; the shape model gets the same radius so that image and background
        // corners match.
        binding.ivCover.run {
            cornerRadius = radius.toFloat()
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(
                CornerFamily.ROUNDED,
                cornerRadius
            ).build()
            postInvalidate()
            setPaintColor(coverBackgroundColor)
        }
    }

    /**
     * 加载封面
     * @param url String?
     *
     * 闪烁逻辑: 1. loadCover 显示动画，
     *             2. 成功回调 移除动画 然后显示图片
     *             3. 失败显示 占位图
     */
    fun loadCover(url: String?) {
        // TextUtils.isEmpty treats null and an empty string alike, and neither starts a Glide
        // request.
        if (TextUtils.isEmpty(url)) {
            binding.ivCover.run {
                showPlaceholder = true
                postInvalidate()
            }
            // 停止闪烁
            binding.shimmerOverlay.hideShimmer()
            return
        }
        // 开始闪烁
        binding.shimmerOverlay.showShimmer(true)
        // Both listener callbacks run the same overlay block. onLoadFailed leaves the placeholder on and
        // onResourceReady turns it off.
        Glide.with(binding.ivCover)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    binding.shimmerOverlay.hideShimmer()
                    binding.ivCover.run {
                        showPlaceholder = true
                        postInvalidate()
                    }
                    // Returning false leaves Glide to finish normally, so the target still
                    // receives its drawable.
                    return false
                }
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.shimmerOverlay.hideShimmer()
                    binding.ivCover.run {
                        showPlaceholder = false
                        postInvalidate()
                    }
                    return false
                }
            }).into(binding.ivCover)
    }

    /**
     * 设置封面背景
     * @param color Int
     */
    fun setCoverBackground(color: Int) {
        // Colors the separate background view, not the paint color that the cover draws behind its
        // image.
        binding.ivCoverBg.setBackgroundColor(color)
    }
}
