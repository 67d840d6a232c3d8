/*
 * Detects the soft keyboard for an activity. It compares the content's expected height with the
 * visible display frame whenever android.R.id.content changes layout or the tree lays out
 * globally. Listeners are told only on show/hide transitions, tracked by keyboardShown. The bottom
 * stable inset is read once by reflection, and the layout-change listener is removed when the
 * lifecycle is destroyed.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.lifecycle.BaseSimpleLifecycleObserver
import com.health.bloodsugar.utils.logDebugWithTag

/**
 * 测量键盘的高度帮助类
 */
class KeyboardStateHelper(fragmentActivity: FragmentActivity) :
  BaseSimpleLifecycleObserver(fragmentActivity), View.OnLayoutChangeListener {

  private val contentView = fragmentActivity.findViewById<View>(android.R.id.content)
  /**
   * Tolerance that absorbs measurement error; gaps under 50 dp count as no keyboard.
   */
  private val threshold = 50f.dpToPx()

  private var viewInsetBottom = 0//客户端可视区域和屏幕的差异，可以认为是状态栏和导航栏的高度
  /**
   * The navigation bar height is fixed when the helper is constructed.
   */
  private val navigationBarHeight = getNavigationBarHeight()
  private val statusBarHeight = NewBarUtils.getStatusBarHeight(fragmentActivity)
  private var keyboardShown = false
  /**
   * Being a set, a listener added twice gets one callback.
   */
  val listeners = HashSet<KeyBoardListener>()

  interface KeyBoardListener {
    fun onKeyboardChanged(height: Int, show: Boolean)
  }

  init {
    contentView.addOnLayoutChangeListener(this)
    // Global layout passes also trigger measurement, alongside the layout-change listener.
    contentView.viewTreeObserver.addOnGlobalLayoutListener {
      measureKeyboard()
    }
  }

  fun measureKeyboard() {
    //测量客户端可视区域和屏幕的差异
    if (viewInsetBottom == 0) {
      // viewInsetBottom stays 0 until this lookup succeeds, so it is retried on every call. Only
      // NoSuchFieldException and IllegalAccessException are caught.
      try {
        val attachInfo = contentView.let {
          // Reads View.mAttachInfo; when it is null the inset is left at 0.
          val attachInfo = View::class.java.getDeclaredField("mAttachInfo")
          attachInfo.isAccessible = true
          val mAttachInfo = attachInfo[it]
          mAttachInfo
        }

        if (null != attachInfo) {
          val stableInsets = attachInfo.javaClass.getDeclaredField("mStableInsets")
          stableInsets.let {
            it.isAccessible = true
            val mStableInsets = it[attachInfo] as Rect
            viewInsetBottom = mStableInsets.bottom
          }
        }
      } catch (e: NoSuchFieldException) {
        logDebugWithTag("field reflection error when measuring view inset", "BooldLog")
      } catch (e: IllegalAccessException) {
        logDebugWithTag("access reflection error when measuring view inset", "BooldLog")
      }
    }

    //计算键盘的高度
    val rootView = contentView.rootView
    // From API 34 the navigation bar height is subtracted as well.
    val oldHeight = if (Build.VERSION.SDK_INT >= 34) {
      rootView.height - statusBarHeight - navigationBarHeight
    } else {
      rootView.height - statusBarHeight
    }

    val rect = let {
      val rect = Rect()
      contentView.getWindowVisibleDisplayFrame(rect)
      rect
    }
    // Example: root 2400, status bar 80 and API below 34 give 2320. With a visible frame 80..1500
    // (1420), the guess is 900, so the keyboard is shown. With a frame 80..2400 the guess is 0.
    val guessHeight = (oldHeight - viewInsetBottom) - (rect.bottom - rect.top)
    //键盘弹起，因为上面获取高度计算的误差，此处暂定一个可以脱离误差范围。
    if (guessHeight > threshold) {
      // A later show with a different height sends no new callback until a hide occurs in between.
      if (!keyboardShown) {
        keyboardShown = true
        for (listener in listeners) {
          listener.onKeyboardChanged(guessHeight, true)
        }
      }
    } else {
      //键盘隐藏
      if (keyboardShown) {
        keyboardShown = false
        for (listener in listeners) {
          // The hide callback receives the current small guess, not the previous keyboard height.
          listener.onKeyboardChanged(guessHeight, false)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Only the layout-change listener is removed here.
    contentView.removeOnLayoutChangeListener(this)
  }

  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    measureKeyboard()
  }

  companion object {
    /**
     * 获取底部导航栏的高度
     */
    fun getNavigationBarHeight(): Int {
      // Returns the navigation_bar_height resource only when displayMetrics height differs from
      // the real screen height (for example 2340 vs 2400), otherwise 0.
      val context = CTX.getContext().applicationContext
      //获取屏幕可显示区域的高度
      val realDisplayHeight = context.resources.displayMetrics.heightPixels
      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val defaultDisplay = windowManager.defaultDisplay
      val realSize = Point()
      defaultDisplay.getRealSize(realSize)
      val realScreenHeight = realSize.y
      // 计算出导航栏的高度
      val barHeight = if (realDisplayHeight != realScreenHeight) {
        getNavigationRealBarHeightByMetrics()
      } else {
        0
      }
      return barHeight
    }

    /**
     * 通过资源获取导航栏高度
     */
    private fun getNavigationRealBarHeightByMetrics(): Int {
      try {
        // Looks up the platform dimen "navigation_bar_height" and returns 0 when it is missing or
        // the lookup throws.
        val res = CTX.getContext().resources
        val resourceId = res.getIdentifier(
          "navigation_bar_height",
          "dimen",
          "android"
        )
        if (resourceId > 0) {
          return res.getDimensionPixelSize(resourceId)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return 0
    }
  }
}
