/*
 * Bottom-sheet tip dialog with a don't-remind toggle and two actions. Each control reports through
 * the optional agentReport; the main button persists the toggle and runs callback, while the VIP
 * button persists it and opens the sleep page instead. Closing via the icon dismisses without
 * persisting the toggle or running callback.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogVipTipBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

class VipTipDialog(
    val callback: (() -> Unit)? = null,
    val agentReport: IAgentReport? = null
) : BaseBottomDialogFragment() {

    // 是否勾选了不再提示
    var selected = false

    lateinit var mViewBind: DialogVipTipBinding


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Must run before initContent, which reads mViewBind; the lateinit field throws if it is
        // read earlier.
        mViewBind = DialogVipTipBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        mViewBind.apply {
            agentReport?.onShow()
            ivClose.click {
                agentReport?.onClose()
                dismiss()
            }
            llySelect.click {
                agentReport?.onHide()
                // Stays local until a button is pressed; closing via the icon discards it.
                selected = !selected
                ivSelect.setBackgroundResource(
                    if (selected)
                        R.drawable.svg_adopt_1 else
                        R.drawable.svg_adopt_0_1
                )
            }
            llVipBtn.click {
                agentReport?.onDismiss()
                // Writes CacheControl.adPlayedFlag and the stored preference only when the choice
                // differs, e.g. flag false and selected true writes true; equal values skip the
                // write.
                if (CacheControl.adPlayedFlag != selected) {
                    CacheControl.adPlayedFlag = selected
                    MMKVUtils.putBoolean(
                        "key_vip_tip_dialog_not_show",
                        CacheControl.adPlayedFlag,
                        true
                    )
                }
                // Skipped when the dialog is no longer attached, since context is null then;
                // dismiss still runs.
                context?.let {
                    CustomApp.flavorCommon.openSleepPage(it, OpenFrom.MoodRecord)
                }
                dismiss()
            }
            shimmerOpen.click {
                agentReport?.onClick()
                if (CacheControl.adPlayedFlag != selected) {
                    CacheControl.adPlayedFlag = selected
                    MMKVUtils.putBoolean(
                        "key_vip_tip_dialog_not_show",
                        CacheControl.adPlayedFlag,
                        true
                    )
                }
                callback?.invoke()
                dismiss()
            }
        }
    }
}
