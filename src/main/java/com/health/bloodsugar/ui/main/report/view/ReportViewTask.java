/*
 * Runnable that finishes setting up a report view, chosen by caseId. 0 hooks a ReportWeekView's
 * calendar-select listener onto its binding's calendarView. 1 runs the bar animation of a
 * SleepSoundAssemblyView through its companion. Any other value runs
 * SleepStagesAssemblyView.setBarAnimation. The layout must be the class that caseId expects, or
 * the cast throws ClassCastException.
 */
package com.health.bloodsugar.ui.main.report.view;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReportViewTask implements Runnable {
    public final int caseId;
    public final ConstraintLayout layout;

    public ReportViewTask(ConstraintLayout constraintLayout, int i) {
        this.caseId = i;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ReportWeekView reportWeekView = (ReportWeekView) this.layout;
                reportWeekView.getBinding().calendarView.setOnCalendarSelectListener(reportWeekView.getListener());
                break;
            case 1:
                SleepSoundAssemblyView.Companion.setBarAnimation((SleepSoundAssemblyView) this.layout);
                break;
            default:
                ((SleepStagesAssemblyView) this.layout).setBarAnimation();
                break;
        }
    }
}
