/*
 * Home-screen banner that opens the system notification settings when tapped. On the callback from
 * those settings it either shrinks the banner to one pixel with no top margin, if notifications
 * are now on, or restores wrap-content height and an 8dp top margin.
 */
package com.health.bloodsugar.ui.main.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.databinding.LayoutHomeAlarmBinding
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.ui.basers.setOnClick

class HomeNoticeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutHomeAlarmBinding.inflate(LayoutInflater.from(context), this, true)

    fun attach() {
        binding.root.setOnClick {
            NotificationUtils.openNotificationSettings(context as Activity) {
                binding.root.apply {
                    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
                    // Collapse the guide once notifications are enabled
                    if (NotificationUtils.areNotificationsOn(context)) {
                        lp.height = 1
                        lp.topMargin = 0
                    } else {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.topMargin = DisplayUtil.dpToPx(8f)
                    }
                    // Reassigning the params is what applies the changed height and margin;
                    // editing the object alone does not trigger a new layout.
                    layoutParams = lp
                }
            }
        }
    }
}
