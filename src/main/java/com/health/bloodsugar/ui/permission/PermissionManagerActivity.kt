/*
 * Lists the app's permissions and lets the user grant each one. `onResume` either loads the list
 * through the view model or re-checks the statuses of the rows already shown. Three view model
 * LiveData streams drive the screen: `permissions` replaces the list through a diff,
 * `updatedPermission` redraws matching rows, and `changedPermission` opens the app's permission
 * settings. A row click arrives from the adapter's `permissionInfo` stream and is routed to a
 * system settings screen or a runtime request. Request results change the row's `status` in place
 * and are passed back through `resetPermission`.
 */
package com.health.bloodsugar.ui.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.databinding.ActivityPermissionManagerBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.PermissionUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ui.basers.single_click

class PermissionManagerActivity : BaseActivity<PermissionManagerViewModel>() {

    companion object

    private lateinit var mViewBind: ActivityPermissionManagerBinding

    private val permissionAdapter by lazy {
        PermissionManagerAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.ui.value.run {
            permissions.observe(this@PermissionManagerActivity) {
                // `toMutableList` hands the adapter a new list rather than the one held by the
                // LiveData.
                permissionAdapter.setDiffNewData(it.toMutableList())
            }
            updatedPermission.observe(this@PermissionManagerActivity) { updatePer ->
                permissionAdapter.data.forEachIndexed { index, permissionInfo ->
                    if (permissionInfo.name == updatePer.name) {
                        // Adapter positions count header views before the data rows, so with one
                        // header, data index 2 maps to position 3. The loop does not stop at the
                        // first match.
                        permissionAdapter.notifyItemChanged(index + permissionAdapter.headerLayoutCount)
                    }
                }
            }
            changedPermission.observe(this@PermissionManagerActivity) {
                XXPermissions.startPermissionActivity(this@PermissionManagerActivity, it.permission)
            }
        }

        permissionAdapter.ui.value.run {
            // Routing: below Android 13, `NoticeAllow` opens the notification settings, while from
            // Android 13 on it falls through to the runtime request. `IgnoreBattery` and
            // `FullScreen` open their own settings screens, and every other row is requested
            // through `XXPermissions`.
            permissionInfo.observe(this@PermissionManagerActivity) { permissionInfo ->
                if (permissionInfo.name == PermissionInfoName.NoticeAllow
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ) {
                    NotificationUtils.openNotificationSettings(this@PermissionManagerActivity, null)
                } else if (permissionInfo.name == PermissionInfoName.IgnoreBattery) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // The `package:` URI names this app as the one to exempt from battery
                        // optimization.
                        data = Uri.parse("package:$packageName")
                    }
                    startActivity(intent)
                } else if (permissionInfo.name == PermissionInfoName.FullScreen) {
                    startActivity(PermissionUtils.getFullScreenSettingsIntent(this@PermissionManagerActivity))
                } else {
                    XXPermissions.with(this@PermissionManagerActivity)
                        .permission(permissionInfo.permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                AppHelper.reportPermission(
                                    CTX.context,PermissionReportHelper,false
                                )
                                // Mutates the row object held by the adapter, then asks the view
                                // model to apply the new status.
                                permissionInfo.status = 1
                                viewModel.resetPermission(permissionInfo, false)
                                if (permissionInfo.name == PermissionInfoName.NoticeAllow) {
                                    EventReport.reportEvent(
                                        "AllowNotice_Opened",
                                        Pair("From", "Me")
                                    )
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                super.onDenied(permissions, never)
                                // `never` marks a permanent denial, after which the request dialog
                                // can no longer appear, so the settings page is opened instead;
                                // for any other denial the status is reset to 0.
                                if (never) {
                                    XXPermissions.startPermissionActivity(
                                        this@PermissionManagerActivity,
                                        permissions
                                    )
                                } else {
                                    permissionInfo.status = 0
                                    viewModel.resetPermission(permissionInfo, false)
                                }
                            }
                        })
                }
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityPermissionManagerBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Light status bar icons over a transparent bar; the back button gets a matching top
        // margin on the next line so it sits below the bar.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.transparentStatusBar(this)

        mViewBind.run {
            back.run {
                NewBarUtils.fitSystemBarWithMargin(0, this)
                single_click {
                    finish()
                }
            }

            permissionList.run {
                adapter = permissionAdapter

                // Adds 12dp of vertical spacing between rows.
                addItemDecoration(
                    VerticalDividerItemDecoration(
                        this@PermissionManagerActivity,
                        DisplayUtil.dpToPx(12f),
                        0
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads the full list; later resumes, such as returning from a settings
        // screen, only re-query the statuses of the current rows.
        if (permissionAdapter.data.isEmpty()) {
            viewModel.getPermissionInfo()
        } else {
            viewModel.queryPermissionStatus(permissionAdapter.data)
        }
    }

}
