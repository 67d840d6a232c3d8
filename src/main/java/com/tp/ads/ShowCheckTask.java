/*
 * Moves to the main thread and shows the activity's close controls once its visibleCount has
 * reached the valid count for its impression setting. Below that count it does nothing and does
 * not reschedule itself.
 */
package com.tp.ads;

import android.util.Log;
import android.view.View;

import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.common.InnerImpressionUtils;

public final class ShowCheckTask implements Runnable {
    public final InnerActivity activity;

    public ShowCheckTask(InnerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        InnerTaskManager.getInstance().runOnMainThread(new Runnable() {
            public final void run() {
                Log.i("InnerSDK", "valid count  = " + InnerImpressionUtils.getValidCount(ShowCheckTask.this.activity.impressionSetting));
                if (ShowCheckTask.this.activity.visibleCount >= InnerImpressionUtils.getValidCount(ShowCheckTask.this.activity.impressionSetting)) {
                    // This task only makes the close views visible; nothing here hides them again.
                    ShowCheckTask.this.activity.closeLayout.setVisibility(View.VISIBLE);
                    ShowCheckTask.this.activity.closeView.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
