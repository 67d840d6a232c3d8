/*
 * Lets an activity's content draw under the status and navigation bars, then pushes chosen views
 * clear of those bars. The hide and full-screen methods change the window's system UI flags and
 * bar colors. The fit methods add a bar height to a view's top padding, top margin or bottom
 * margin. They do this at once if the view is attached, or otherwise from an attach listener that
 * runs once, because root window insets can only be read from an attached window. Bar heights come
 * from getStatusBarHeight and getNavigationBarHeight, which keep the first positive inset in this
 * object's fields and otherwise fall back to the platform dimen resources.
 */
package com.health.bloodsugar.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ConvertUtils

object NewBarUtils {

    /**
     * Status bar height in pixels, shared by every caller for the life of the process; 0 means not
     * yet measured, and once positive getStatusBarHeight returns it without reading insets again.
     */
    var statusBarHeight = 0
    /**
     * Navigation bar height cache in pixels; getNavigationBarHeight runs its full-screen size
     * check before reading this, so a stored value is bypassed whenever the display reports no
     * reserved bar area.
     */
    var navigationBarHeight = 0
    var enabled = true

    /**
     * 获取Activity
     */
    fun getActivity(context: Context): Activity? {
        // Unwraps the baseContext chain until an Activity turns up, for example a theme wrapper
        // around an activity resolves after one step; an application context or a non-wrapper
        // context ends the loop and yields null.
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext;
        }
        return null
    }

    /**
     * 让布局延伸到状态栏下方，并设置透明状态栏
     */
    fun hideStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        // ORs the new flags into the current visibility so flags set earlier, such as hidden
        // navigation, are kept while layout extends under the status bar.
        val uiOptions = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
        // Color 0 is fully transparent ARGB, so the content under the bar shows through.
        activity.window.statusBarColor = 0

        // The framework action bar is hidden when present; otherwise it would cover content that
        // now starts at the very top of the window.
        val actionBar = activity.actionBar
        if (null != actionBar) {
            actionBar.hide()
        }
    }

    /**
     * 隐藏导航栏，让应用全屏显示
     */
    fun hideNavigationBar(activity: Activity) {
        val decorView = activity.window.decorView
        // IMMERSIVE_STICKY keeps the bar hidden after a swipe reveals it for a moment, instead of
        // clearing the hide flag.
        val uiOptions = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
        activity.window.navigationBarColor = 0
        val actionBar = activity.actionBar
        if (null != actionBar) {
            actionBar.hide()
        }
    }


    /**
     * 绑定监听如果导航栏显示则为bottomMargin增加映射尺寸大小的实际高度
     * @param view 需要可以访问到像素参数的布局
     * @param margin 以dp为单位的额外边距
     */
    fun fitNavigationBarWithMargin(view: ViewGroup, margin: Int = 0) {
        // Insets are read from the activity's decor view, so a view without an activity context is
        // left unchanged.
        val activity = getActivity(view.context) ?: return

        fun setMargin() {
            // Only views whose layout params carry margins are adjusted; other views are silently
            // skipped.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val nh = getNavigationBarHeight(view.context)
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is set, not added, so repeated calls do not stack; for example 8 dp
                // at density 2 gives 16 px, plus a 96 px bar, for 112 px.
                lp.bottomMargin = ConvertUtils.dp2px(margin.toFloat()) + nh
                view.layoutParams = lp
            }
        }

        // The margin is only applied while the navigation bar is reported visible, so a hidden or
        // absent bar leaves the existing bottom margin as it was.
        if (ViewCompat.isAttachedToWindow(view)) {
            val navigationBars = WindowInsetsCompat.Type.navigationBars()
            val w = ViewCompat.getRootWindowInsets(activity.window.decorView)
            if (w?.isVisible(navigationBars) == true) {
                setMargin()
            }
        } else {
            val force = false
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the check runs only on the first
                    // attach and not again when the view is reattached.
                    view.removeOnAttachStateChangeListener(this)
                    val navigationBars = WindowInsetsCompat.Type.navigationBars()
                    val w = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    if (w?.isVisible(navigationBars) == true || force) {
                        setMargin()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Replaces the top padding with the status bar height plus offset dp and keeps the other three
     * sides; for example offset 10 at density 3 with a 72 px bar gives 102 px.
     */
    fun fitSystemBar(offset: Int, viewGroup: View) {
        if (ViewCompat.isAttachedToWindow(viewGroup)) {
            val statusBarHeight = getStatusBarHeight(viewGroup.context)
            viewGroup.setPadding(
                viewGroup.paddingLeft,
                statusBarHeight + ConvertUtils.dp2px(offset.toFloat()),
                viewGroup.paddingRight,
                viewGroup.paddingBottom
            )
        } else {
            // Waits for attachment because getStatusBarHeight reads the root insets of the
            // activity's window, which are not available before then.
            viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    viewGroup.removeOnAttachStateChangeListener(this)
                    val statusBarHeight = getStatusBarHeight(viewGroup.context)
                    viewGroup.setPadding(
                        viewGroup.paddingLeft,
                        statusBarHeight + ConvertUtils.dp2px(offset.toFloat()),
                        viewGroup.paddingRight,
                        viewGroup.paddingBottom
                    )
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }

    fun fitSystemBarDefault(viewGroup: ViewGroup) {
        fitSystemBar(0, viewGroup)
    }

    /**
     *把状态栏相同高度的顶部边距增加给当前的view
     */
    fun fitSystemBarWithMargin(offset: Int, view: View) {
        // The whole method does nothing when the view's params have no margins.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (ViewCompat.isAttachedToWindow(view)) {
                val statusBarHeight = getStatusBarHeight(view.context)
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                val top = statusBarHeight + ConvertUtils.dp2px(offset.toFloat())
                // ConstraintLayout uses goneTopMargin when the view's top anchor is gone, so both
                // margins get the same value and the offset holds in either case.
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.goneTopMargin = top
                }
                lp.topMargin = top
                view.layoutParams = lp
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        val statusBarHeight = getStatusBarHeight(view.context)
                        // Params are read again at attach time rather than captured earlier, so
                        // the margin goes onto whatever params the view holds then.
                        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                        val top = statusBarHeight + ConvertUtils.dp2px(offset.toFloat())
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneTopMargin = top
                        }
                        lp.topMargin = top
                        view.layoutParams = lp
                    }

                    override fun onViewDetachedFromWindow(v: View) {

                    }

                })
            }
        }
    }

    fun fitSystemBarWithMarginDefault(view: View) {
        fitSystemBarWithMargin(0, view)
    }

    /**
     * Resolution order is cached value, then root insets, then the resource dimen; only a positive
     * inset value is ever cached.
     */
    fun getStatusBarHeight(context: Context): Int {
        if (statusBarHeight > 0) {
            return statusBarHeight
        }
        // With no activity the resource value is returned but not cached, so a later call with an
        // activity context can still measure insets.
        val activity = getActivity(context) ?: return getStatusBarHeightFromResources(context)
        try {
            //通过根视图的WindowInsets获取状态栏高度
            if (statusBarHeight == 0) {
                // Null root insets, as before the decor view is attached, return the resource
                // value without caching, leaving the next call free to retry.
                val windowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return getStatusBarHeightFromResources(context)
                // Ignoring visibility gives the bar's height even while hideStatusBar has it
                // hidden, so fitted views keep the same offset.
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                statusBarHeight = insets.top
            }
        } catch (e: Exception) {
            // A thrown exception is only printed and falls through to the same
            // positive-or-resource return below.
            e.printStackTrace()
        }
        // A window without status bar insets (none reported) takes the system dimen, the height
        // of the bar that BarUtils draws over the content.
        return statusBarHeight.takeIf { it > 0 } ?: getStatusBarHeightFromResources(context)
    }

    fun getNavigationBarHeight(mContext: Context): Int {
        // Compares the usable display size with the real size; when they match, for example
        // 1080x2400 for both, no area is reserved for a navigation bar and 0 is returned before
        // the cache is touched.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        val point2 = Point()
        display.getSize(point)
        display.getRealSize(point2)
        if (point2.y == point.y && point2.x == point.x) {
            return 0 // 全面屏手势不显示
        }
        if (navigationBarHeight > 0) return navigationBarHeight
        val activity = getActivity(mContext) ?: return getNavigationBarHeightFromResources(mContext)
        try {
            if (navigationBarHeight == 0) {
                val windowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return getNavigationBarHeightFromResources(mContext)
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // Only the bottom inset is taken, so a bar the insets place on the left or right
                // side yields 0.
                navigationBarHeight = insets.bottom
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unlike the status bar path, a zero inset result is returned as 0 with no resource
        // fallback.
        return navigationBarHeight
    }

    fun getStatusBarHeightFromResources(context: Context): Int {
        return try {
            //获取status_bar_height资源的ID
            val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取NavigationBarHeight
     */
    fun getNavigationBarHeightFromResources(context: Context): Int {
        return try {
            //获取navigation_bar_height资源的ID
            val resourceId: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun setFullScreenWindow(window: Window) {
        // A translucent status flag would take precedence over statusBarColor, so it is cleared
        // before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Assigns instead of ORing, so any other visibility flags, such as hidden navigation from
        // hideNavigationBar, are dropped here.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.statusBarColor = Color.TRANSPARENT;
    }



    /** Draws the activity under a transparent status bar. */
    fun transparentStatusBar(activity: Activity) = setFullScreenWindow(activity.window)
    /**
     * Same effect as transparentStatusBar; both forward to setFullScreenWindow.
     */
    fun immersiveStatusBar(activity: Activity) = setFullScreenWindow(activity.window)

    /**
     * setStatusBarPadding sets padding, while the two aliases below both set a top margin through
     * fitSystemBarWithMargin.
     */
    fun setStatusBarPadding(offset: Int, view: View) = fitSystemBar(offset, view)
    fun addStatusBarMargin(offset: Int, view: View) = fitSystemBarWithMargin(offset, view)
    fun fitStatusBarHeight(offset: Int, view: View) = fitSystemBarWithMargin(offset, view)
}
