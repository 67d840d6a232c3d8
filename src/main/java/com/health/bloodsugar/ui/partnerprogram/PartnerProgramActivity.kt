/*
 * Shows the partner program details screen and its contact button. `createContentView` inflates
 * the binding, and `initView` then reads it, because `mViewBind` is `lateinit`. `initView` logs a
 * show event, switches the status bar to light icons, pushes the back button below the status bar
 * and scales the top banner to the screen width. It fills two texts with the app name and wires
 * the contact button. That button opens a mail composer with a prefilled subject and a diagnostic
 * body, or shows `ContactInfoDialog` when no app can handle the mail intent.
 */
package com.health.bloodsugar.ui.partnerprogram

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.ScreenUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityPartnerProgramBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.ContactInfoDialog
import com.health.bloodsugar.utils.AppUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.report.gaid.UniqueIdUtil
import com.ui.basers.single_click

class PartnerProgramActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivityPartnerProgramBinding

    override fun createContentView(): View {
        mViewBind = ActivityPartnerProgramBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            EventReport.logEvent("PartnersDetails_Show")

            // set status bar text style
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false

            // back
            back.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The system `status_bar_height` dimension is looked up by name;
                    // `getIdentifier` returns 0 when it is not found, and the margin then falls
                    // back to 0.
                    val statusBarHeightId = this@PartnerProgramActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                    topMargin = if (statusBarHeightId > 0) this@PartnerProgramActivity.resources.getDimensionPixelSize(statusBarHeightId) else 0
                }
                single_click {
                    finish()
                }
            }

            topBg.run {
                layoutParams.width = ScreenUtils.getScreenWidth()
                // Keeps the banner at a 1080:876 width-to-height ratio using integer division, so
                // a 720px wide screen gives 720 * 876 / 1080 = 584px.
                layoutParams.height = layoutParams.width * 876 / 1080
                // The layout params were mutated in place rather than reassigned, so a layout pass
                // has to be requested explicitly.
                requestLayout()
            }

            contentPartner3.text = getString(R.string.App_Partners3, getString(R.string.app_name))

            contentPartner5.text = getString(R.string.App_Partners5, getString(R.string.app_name))

            contactUs.single_click {
                EventReport.logEvent("PartnersDetails_ContactUs_Click")
                val subject = getString(R.string.App_Partners9, getString(R.string.app_name))
                // The body holds the UID when a user is logged in, otherwise the advertising ID,
                // followed by the app version; each entry ends with a newline.
                val body = run {
                    var info = ""
                    if (UserControl.isLogin()) {
                        info += "UID :  ${UserControl.getUid()}\n"
                    } else {
                        info += "DeviceID : ${UniqueIdUtil.getAdvertisingId2()}\n"
                    }
                    info += "AppVersion : ${AppUtil.getVersionName(this@PartnerProgramActivity)}\n"
                    info
                }
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // Subject and body are URI-encoded so that spaces, newlines or '&' in them
                    // cannot break the mailto query.
                    data = Uri.parse("mailto:${CustomApp.instance.getSupportEmail()}?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}")
                }
                // `startActivity` throws when no installed app handles `ACTION_SENDTO` with a
                // mailto URI, and the catch shows the contact info dialog instead.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    ContactInfoDialog().show(supportFragmentManager, "ContactInfoDialog")
                }
            }
        }
    }
}
