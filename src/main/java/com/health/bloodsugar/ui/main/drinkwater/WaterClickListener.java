/*
 * Click listener whose caseId chooses the action. 0 opens WaterSettingActivity, 1 only reads the
 * DevelopingActivity companion, and any other value starts WaterActivity with WaterFromType.HOME
 * as its source. Both launches go through the application from CTX, not through the clicked view's
 * context, so they do not depend on which screen holds the view.
 */
package com.health.bloodsugar.ui.main.drinkwater;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.health.bloodsugar.CTX;
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType;
import com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity;
import com.health.bloodsugar.ui.widget.HomeWaterCardView;

public final class WaterClickListener implements View.OnClickListener {
    public final int caseId;

    public WaterClickListener(int i) {
        this.caseId = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                WaterActivity.Companion companion = WaterActivity.Companion;
                WaterSettingActivity.Companion.getClass();
                CTX.Companion companion2 = CTX.companion;
                companion2.getClass();
                Application application = CTX.Companion.getApplication();
                // The Intent targets the Application context rather than an Activity. Its flags
                // are set on the next line before it is passed to startActivity on that same
                // application.
                Intent intent = new Intent(application, WaterSettingActivity.class);
                intent.setFlags(872415232);
                CTX.Companion.getApplication().startActivity(intent);
                break;
            case 1:
                com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity.Companion companion3 = DevelopingActivity.Companion;
                break;
            default:
                int i = HomeWaterCardView.INITIAL_VALUE;
                WaterActivity.Companion companion4 = WaterActivity.Companion;
                WaterFromType waterFromType = WaterFromType.HOME;
                companion4.getClass();
                // WaterActivity.Companion.start receives only the source type. The INITIAL_VALUE
                // read and the clicked view play no part in the launch.
                WaterActivity.Companion.start(waterFromType);
                break;
        }
    }
}
