// Stand-in for the XPopup library (not served): builds the popups the app shows.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** layoutId 0 uses the built-in look. */
        public LoadingPopupView asLoading(CharSequence title, int layoutId) {
            return new LoadingPopupView(context, layoutId).setTitle(title);
        }

        public LoadingPopupView asLoading(CharSequence title, LoadingPopupView.Style style) {
            return new LoadingPopupView(context, 0).setTitle(title).setStyle(style);
        }
    }
}
