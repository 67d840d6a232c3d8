/*
 * A bottom overlay panel that starts GONE, is shown by attachToActivity and slides away in hide.
 * preHideOrShowAction fires before a show or hide begins. hideOrShowAction fires after a show or
 * hide completes. Every dismissal goes through ivClose, either directly, from a tap outside
 * clContent, or 500 ms after an out-click in an embedded section.
 */
package com.health.bloodsugar.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.LayoutMainBottomAssemblyViewBinding
import com.health.bloodsugar.ui.main.MainActivity
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainBottomAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IBottomView {
    /**
     * Passing attachToParent true makes the layout's views children of this panel.
     */
    val binding: LayoutMainBottomAssemblyViewBinding = LayoutMainBottomAssemblyViewBinding.inflate(LayoutInflater.from(context), this, true)
    var preHideOrShowAction: ((Boolean)->Unit)? = null
    /**
     * Receives false after the hide animation and true from AnimatorShowEndListener.
     */
    var hideOrShowAction: ((Boolean)->Unit)? = null
    init {
        // Taps outside the content reuse the close button, so they take the same hide path.
        binding.root.click {
            binding.ivClose.performClick()
        }
        binding.ivClose.click {
            hide()
        }
        // Swallow clicks on the content so they don't reach the root's close handler
        binding.clContent.click {
        }
        // Skipped silently when context is not an AppCompatActivity.
        binding.includeBs.rootView.outClickAction = {
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                delay(500)
                binding.ivClose.performClick()
            }
        }
        (context as LifecycleOwner).run {
            binding.includeHr.rootView.attach(this) {
                (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                    delay(500)
                    binding.ivClose.performClick()
                }
            }
            binding.includeBp.rootView.outClickAction = {
                (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                    delay(500)
                    binding.ivClose.performClick()
                }
            }
        }
        // This goes through the overridden setVisibility, but GONE skips the includeHr refresh.
        visibility = View.GONE
    }

    override fun hide() {
        preHideOrShowAction?.invoke(false)
        // Slides the content down by its own height, so 600 px content ends 600 px lower.
        // Unmeasured content has height 0 and does not move.
        val translationY = ObjectAnimator.ofFloat(binding.clContent, "translationY", 0f, binding.clContent.height.toFloat())
        translationY.duration = 300
        translationY.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                binding.clContent.visibility = View.INVISIBLE
                hideOrShowAction?.invoke(false)
                // The panel becomes GONE only here, so attachToActivity ignores calls made while
                // the slide is still running.
                this@MainBottomAssemblyView.visibility = View.GONE
            }
        })
        translationY.start()
    }

    override fun setOnVisibilityChange(callback: (Boolean) -> Unit) {
        preHideOrShowAction = callback
    }

    override fun attachToActivity(lifecycleOwner: MainActivity) {
        // This keeps preHideOrShowAction(true) to once per show.
        if (visibility == View.VISIBLE) return
        preHideOrShowAction?.invoke(true)
        this.visibility = View.VISIBLE
        postDelayed(BottomAssemblyRunnable(binding, this, 0), 0)
    }

    override fun setOnCloseListener(callback: (Boolean) -> Unit) {
        hideOrShowAction = callback
    }

    /**
     * Each change to VISIBLE refreshes includeHr, which needs an AppCompatActivity context.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            binding.includeHr.rootView.refreshRate(context as AppCompatActivity)
        }
    }
}
