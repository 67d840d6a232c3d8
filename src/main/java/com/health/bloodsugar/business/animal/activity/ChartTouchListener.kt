package com.health.bloodsugar.business.animal.activity

import android.view.MotionEvent
import android.view.View
import com.health.bloodsugar.databinding.ActivitySleepAnimalAnalyzeBinding

class ChartTouchListener(private val binding: ActivitySleepAnimalAnalyzeBinding) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        try {
            // forward the touch to the scroll container; the event is never consumed here
            binding.nsvContent.onTouchEvent(event)
        } catch (e: Exception) {
        }
        // Returning false leaves the event to the touched view's own handling. Any exception from
        // forwarding the event is dropped.
        return false
    }
}
