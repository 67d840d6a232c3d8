/*
 * Drops clicks that come within intervalMillis of the last accepted click, keeping that time in a
 * passed-in LongRef that several listeners can share.
 */
package app.ui.click

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: (v : View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Zero means no click has been accepted yet. With last 1000, now 1300 and interval 500,
        // the click is ignored.
        val startTime = lastClickTime.element
        // Ignore clicks that come within the interval after the last accepted one
        if (startTime != 0L && currentTime - startTime > 0 && currentTime - startTime < intervalMillis) {
            return
        }
        // Only accepted clicks move the stored time.
        lastClickTime.element = currentTime

        action(v!!)
    }
}
