/*
 * Handles bottom navigation selection. It reports a Report tab view unless a one-shot skip flag is
 * set, swaps the visible fragment with a hide plus add-or-show transaction, and posts a
 * MainSwitched event carrying the item id. It then stops audio playback and hides the current
 * child's bottom view when that is enabled.
 */
package com.health.bloodsugar.ui.main

import android.view.MenuItem
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.navigation.NavigationBarView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.event.MainSwitched
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.widget.IBottomView
import com.healthapplines.healthsense.bloodsugarhub.R

class NavItemSelectedListener(private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        CustomApp.getFlavorCommon().bindMainActivity(activity)

        if (!activity.skipReportOnce && item.itemId == R.id.navigation_report) {
            EventReport.report("Report_Show", "From" to "Tab")
        }
        // The flag is cleared on every selection, so it suppresses at most one report.
        activity.skipReportOnce = false
        activity.fragmentMap[item.itemId]?.let {
            if (activity.activeFragment != it) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // A fragment is added to the container the first time it is selected and only
                // shown afterwards, so it keeps its state across tab switches.
                if (!it.isAdded) {
                    transaction.hide(activity.activeFragment).add(R.id.fragment_container, it)
                } else {
                    transaction.hide(activity.activeFragment).show(it)
                }.commit()
                activity.activeFragment = it
            }
        }
        (ApplicationScopeViewModelProvider.a() as EventBusCore).e(
            MainSwitched(item.itemId),
            MainSwitched::class.java.name
        )
        AudioPlayManager.getInstance().stopPlay()
        if (activity.bottomViewEnabled && activity.currentChildView() is IBottomView) {
            (activity.currentChildView() as IBottomView).hide()
        }
        // Returning true lets the bar mark the item as selected.
        return true
    }
}
