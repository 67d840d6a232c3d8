/*
 * Builds an ATSplashNativeView around a splash root view and reports the result to a
 * BackNavigationListener, passing either the new view or a fixed error message. showSplash first
 * picks a context, preferring the root view's own.
 */
package com.anythink.expressad.splash.render;

import android.content.Context;

import com.anythink.core.common.manager.SdkContextHolder;
import com.anythink.expressad.splash.listener.BackNavigationListener;
import com.anythink.expressad.splash.task.ProgressRunnable;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

public class SplashViewFactory {
    /**
     * Same construction as showSplash, but it uses the caller's context and accepts a null
     * listener, in which case the outcome is dropped.
     */
    private static void renderNativeView(Context context,
                                         ATSplashView rootView,
                                         ProgressRunnable progressRunnable,
                                         BackNavigationListener backNavigationListener) {
        try {
            ATSplashNativeView atSplashNativeView = new ATSplashNativeView(context, rootView, progressRunnable);
            if (backNavigationListener != null) {
                backNavigationListener.onRenderSuccess(atSplashNativeView);
            }
        } catch (Throwable e) {
            if (backNavigationListener != null) {
                backNavigationListener.onRenderFailed("View render error.");
            }
        }
    }

    /**
     * rootView and backNavigationListener must be non-null, since neither is checked here.
     */
    public static void showSplash(ATSplashView rootView,
                                  ProgressRunnable progressRunnable,
                                  BackNavigationListener backNavigationListener) {
        Context current = rootView.getContext();
        // Fall back to the SDK-wide context when the view has none
        if (current == null) {
            current = SdkContextHolder.getInstance().getContext();
        }

        // Any Throwable, including one thrown by onRenderSuccess itself, leads to onRenderFailed,
        // so a listener can receive both callbacks.
        try {
            ATSplashNativeView atSplashNativeView = new ATSplashNativeView(current, rootView, progressRunnable);
            backNavigationListener.onRenderSuccess(atSplashNativeView);
        } catch (Throwable e) {
            backNavigationListener.onRenderFailed("View render error.");
        }
    }

}
