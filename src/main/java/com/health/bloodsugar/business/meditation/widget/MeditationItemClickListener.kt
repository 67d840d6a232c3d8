/*
 * Routes a tap on a child view of a meditation row by its entity's lock type. An ad-locked entry
 * shows AdUnlockDialog, whose callback refreshes that row and then opens
 * MeditationDetailsActivity; a VIP-locked entry opens the flavor's sleep page; any other entry
 * opens the details at once.
 */
package com.health.bloodsugar.business.meditation.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.MeditationDetailsActivity
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

class MeditationItemClickListener(
    val adapter: MeditationView.MeditationAdapter,
    val context: Context,
    val meditationView: MeditationView
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the constructor adapter, not the callback's parameter, so this
        // listener must be set on that same adapter; a row with a null entity is ignored.
        this.adapter.data[position].entity?.let { entity: MeditationEntity ->
            if (entity.lock() == LockType.AD) {
                // Context must be an AppCompatActivity, because the cast for
                // supportFragmentManager throws otherwise.
                AdUnlockDialog.show("Meditation", {
                    this.adapter.notifyItemChanged(position)
                    MeditationDetailsActivity.start(
                        context,
                        meditationView.meditationCategory,
                        entity.id,
                        OpenFrom.Aids
                    )
                }, OpenFrom.Meditation).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else if (entity.lock() == LockType.VIP) {
                CustomApp.getFlavorCommon().openSleepPage(context, OpenFrom.Meditation)
            } else {
                MeditationDetailsActivity.start(context, meditationView.meditationCategory, entity.id, OpenFrom.Aids)
            }
        }
    }

}
