/*
 * Shows news pages in a WebView set up for scripts, DOM and database storage, and reports
 * scrolling and load progress to listeners. The init block fixes the settings and installs a page
 * client that defers to the base class. setProgressListener installs a chrome client that reports
 * progress and handles fullscreen video by moving the player view into the activity's decor view.
 * The custom-view fields hold the player and the window state captured on show, which
 * onHideCustomView restores. destroy detaches the view and clears its state before the base
 * teardown.
 */
package com.health.bloodsugar.ui.news.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.http.SslError
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

class NewsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    WebView(context, attrs, defStyleAttr) {
    /**
     * Called with no arguments on every scroll change. It can also be set through
     * setOnScrollChangedCallback.
     */
    var scrollChangedCallback: OnScrollChangedCallback? = null

    /**
     * Non-null while a fullscreen view is tracked. onShowCustomView checks it to choose between
     * showing and hiding.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Captured on show and restored on hide. They are not reset after hide, so the next show
     * overwrites them.
     */
    private var savedOrientation: Int? = null
    private var savedSystemUiVisibility: Int? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
        }

        setLayerType(
            LAYER_TYPE_HARDWARE, null
        )

        settings.databaseEnabled = true
        settings.setSupportMultipleWindows(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false;

        setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Returning the base result leaves navigation to the WebView, so followed links
                // load in this view.
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
    }


    override fun destroy() {
        // A missing or non-ViewGroup parent makes the cast throw. The exception is printed and
        // teardown continues.
        try {
            (parent as ViewGroup).removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Loading is stopped before history and cache are cleared. super.destroy runs last, even
        // if a step here throws.
        try {
            stopLoading()
            clearHistory()
            clearCache(true)
            onPause()
            removeAllViews()
            destroyDrawingCache()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedCallback?.onScroll()

    }

    fun setOnScrollChangedCallback(scrollChangedCallback: OnScrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback
    }

    fun setProgressListener(progressListener: WebCallBack?) {
        // Replaces any earlier chrome client. Passing null still installs the fullscreen handling
        // and only skips the callbacks.
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Fires each time a title arrives, so it can run more than once per page.
                progressListener?.isReady()
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // A poster bitmap is decoded only while a custom view is showing; returning null
                // leaves the WebView's default poster.
                return if (customView == null) {
                    null
                } else BitmapFactory.decodeResource(context.applicationContext.resources, 2130837573)
            }


            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // a custom view is already showing: hide it instead of showing the new one
                if (customView != null) {
                    onHideCustomView()
                    return
                }
                customView = view
                if (context is Activity) {
                    // The current UI flags and orientation are saved first so onHideCustomView can
                    // restore them.
                    savedSystemUiVisibility = (context as Activity).window.decorView.systemUiVisibility
                    savedOrientation = (context as Activity).requestedOrientation
                    val decorView = (context as Activity).window.decorView
                    customViewCallback = callback
                    if (decorView is FrameLayout) {
                        // The player fills the decor view in both dimensions, and it is attached
                        // only when the decor view is a FrameLayout.
                        decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))
                    }

                    // The immersive flags hide both bars and let content lay out beneath them. The
                    // screen is then locked to landscape.
                    decorView.systemUiVisibility =  (View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }

            override fun onHideCustomView() {
                if (context is Activity) {
                    val decorView = (context as Activity).window.decorView
                    if (decorView is FrameLayout) {
                        // The view is removed and cleared only for a FrameLayout decor view. The
                        // saved UI flags and orientation are restored either way.
                        if (customView != null) decorView.removeView(customView)
                        customView = null
                    }
                    savedSystemUiVisibility?.let {
                        decorView.systemUiVisibility = it
                    }
                    savedOrientation?.let { (context as Activity).requestedOrientation = it }
                    (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                }
                // Tells the web content the fullscreen view is gone. This runs even without an
                // Activity context.
                customViewCallback?.onCustomViewHidden()
                customView = null
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Forwards the page's load progress, from 0 to 100, on every change.
                progressListener?.onProgress(newProgress)
            }
        }
    }
}
