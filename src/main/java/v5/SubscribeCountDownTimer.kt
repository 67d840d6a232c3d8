/*
 * Shows the remaining time of the sale countdown, updating every 100 ms.
 */
package v5

import android.os.CountDownTimer
import com.health.bloodsugar.business.pay.ui.SaleSubscribeActivity

/**
 * Counts the discount offer down on tvDownTime as hours:minutes:seconds and tenths, e.g. 23:59:599.
 */
class SubscribeCountDownTimer(private val activity: SaleSubscribeActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 100) {

    override fun onTick(millisUntilFinished: Long) {
        activity.mViewBind.tvDownTime.text = format(millisUntilFinished)
    }

    override fun onFinish() {
        // Ends on 00:00:000.
        activity.mViewBind.tvDownTime.text = format(0)
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        // 86,399,950 ms gives 86,399 s, so 23, 59 and 59 with tenth 9; hours are not wrapped, so
        // 90,000,000 ms shows 25:00:000.
        return String.format("%02d:%02d:%02d%d", seconds / 3600, seconds / 60 % 60, seconds % 60, millis % 1000 / 100)
    }
}
