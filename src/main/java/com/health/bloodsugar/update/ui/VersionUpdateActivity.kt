/*
 * Displays an update prompt built from the response cached in VersionManager and hands the user's
 * choice to the static callback in the companion object. initView reads the cache once, keeps the
 * response and its full-force flag in fields, fills the views and wires both buttons, and
 * onKeyDown later reuses those same fields. The callback must be set before the activity starts,
 * and the activity itself never clears it after finishing.
 */
package com.health.bloodsugar.update.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.ActivityVersionUpdateBinding
import com.health.bloodsugar.network.entity.resp.VersionResp
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.update.VersionManager
import com.tradplus.ads.core.R

/**
 * Shows the cached version info. OK runs the callback's confirm (store page or in-app update),
 * close its cancel; both finish the activity.
 */
class VersionUpdateActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityVersionUpdateBinding
    private var versionResp: VersionResp? = null
    /**
     * Copied in initView so onKeyDown can block back without reading the cache again; it stays
     * false when the cached response or its info is null.
     */
    private var fullForce = false

    override fun createContentView(): View {
        binding = ActivityVersionUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,!isDarkMode())
        EventReport.reportEvent("Update_Dialoge_Show")
        versionResp = VersionManager.getCachedVersionResp()
        // With no cached response or info, nothing is bound and neither button gets a listener, so
        // the screen shows only layout defaults and back is the only way out.
        versionResp?.info?.apply {
            fullForce = isFullForce()
            binding.tvVersion.text = "V.$version"
            title?.let { binding.tvTitle.text = it }
            val content = content
            binding.tvContent.text = content
            // The string comes through the R class imported above from the com.tradplus.ads.core
            // package.
            val name =CTX.getAppContext().getString(R.string.app_name)
            binding.tvAppname.text = name
            // Long release notes scroll inside the TextView itself.
            binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            // Hiding close removes the only cancel button, and onKeyDown also blocks back, so OK
            // is the only exit.
            if (isFullForce()) {
                binding.tvClose.visibility = View.GONE
            }
            binding.tvClose.setOnClickListener {
                callback?.onCancel()
                finish()
            }
            binding.tvOk.setOnClickListener {
                callback?.onConfirm()
                finish()
            }
        }
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    fun atLaunchAppActivity(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Returning false without calling super skips the default back handling, so the
            // activity stays open.
            if (fullForce) {
                return false
            }
            // Back on an optional update records the version as cancelled and then finishes
            // through super; callback.onCancel is not called on this path.
            versionResp?.info?.apply {
                VersionManager.recordCancelledVersion(this)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    companion object{
        /**
         * Exposed as a plain static field, so Java callers can assign it directly.
         */
        @JvmField
        var callback: Callback? = null
    }
}
