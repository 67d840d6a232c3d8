/*
 * Window and screen helpers. applyStatusBarColor paints a solid status bar. setSystemBarsHidden
 * lets content draw behind transparent system bars, then hides or shows the bars through the
 * insets controller; if the decor view is not attached yet, it waits until attachment. screenWidth
 * and screenHeight read the system display metrics rather than the receiver context's resources.
 */
package com.health.bloodsugar.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 设置状态栏颜色
 * @param color Int 颜色
 */
fun Window.applyStatusBarColor(@ColorInt color: Int) {
    // The platform uses statusBarColor only when translucent status is off and the window draws
    // its own bar backgrounds, so both flags must change first.
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = color
}


/**
 * 隐藏或显示系统栏，未附加到窗口时等附加后再处理
 */
fun Window.setSystemBarsHidden(
    hideStatusBars: Boolean,
    hideNavigationBars: Boolean
) {
    // Display cutout modes exist from API 28. Hiding the status bar selects short-edges mode so
    // content can extend into the cutout; showing it restores the default mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this@setSystemBarsHidden.attributes.apply {
            if (hideStatusBars) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        }
    }
    // Passing false while hiding lets the layout extend under the bars; showing the bars restores
    // normal fitting.
    WindowCompat.setDecorFitsSystemWindows(this, !hideStatusBars)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT

    // Acts at once when the decor view is attached; otherwise the same steps run from the attach
    // listener below.
    if (ViewCompat.isAttachedToWindow(decorView)) {
        ViewCompat.getWindowInsetsController(this.decorView)?.also { windowInsetsController ->
            if (hideStatusBars) {
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                // Navigation bars change only when hideNavigationBars is true. In the show branch
                // the same flag gates showing them, so false leaves them untouched.
                if (hideNavigationBars) {
                    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                }
                // Hidden bars can be brought back briefly with an edge swipe and then hide again.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                if (hideNavigationBars) {
                    windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    } else {
        decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so the bar change runs only on the first
                // attach.
                decorView.removeOnAttachStateChangeListener(this)
                // Repeats the attached-branch choices using the flags captured when the function
                // was called.
                ViewCompat.getWindowInsetsController(this@setSystemBarsHidden.decorView)
                    ?.also { windowInsetsController ->
                        if (hideStatusBars) {
                            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                            if (hideNavigationBars) {
                                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                            }
                            windowInsetsController.systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        } else {
                            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                            if (hideNavigationBars) {
                                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                            }
                        }
                    }
            }

            // Detaching needs no action because the listener is already removed.
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * 获取屏幕的宽度px
 */
val Context.screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * 获取屏幕的高度px
 */
val Context.screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
