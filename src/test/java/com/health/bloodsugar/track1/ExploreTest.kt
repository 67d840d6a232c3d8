package com.health.bloodsugar.track1

import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.analyzer.RateAnalyzer
import com.health.bloodsugar.ui.rate.dialog.CameraPermissionDialog
import com.health.bloodsugar.ui.rate.record.RecordRateHistoryActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", instrumentedPackages = ["com.health.bloodsugar.ui.rate.analyzer"])
class ExploreTest {
    @Test fun noFinger() {
        val main = Track1.main().get()
        MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", false, false)
        shadowOf(Track1.app).grantPermissions(android.Manifest.permission.CAMERA)
        val hr = AppDriver.tap(main, R.id.layout_heart_rate) as HeartRateActivity<*>
        println("hr: ${AppDriver.texts(hr)}")
        val camera = RateAnalyzer::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(hr.analyzer) as Camera
        val frame = ByteArray(640 * 480 * 3 / 2)
        for (i in 0 until 400) { frame.fill(0); shadowOf(camera).invokePreviewCallback(frame); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33)) }
        println("after dark: ${AppDriver.texts(hr)} finishing=${hr.isFinishing} guide=${hr.binding.lottieHeartGuide.visibility}")
        println("next: ${shadowOf(Track1.app).peekNextStartedActivity()}")
    }
    @Test fun denied() {
        val main = Track1.main().get()
        MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", false, false)
        val hr = AppDriver.tap(main, R.id.layout_heart_rate) as HeartRateActivity<*>
        val d = Track1.dialog<CameraPermissionDialog>(hr)
        println("dialog shown ${d.isAdded}")
        Track1.tap(d, R.id.tv_get)
        println("requested ${shadowOf(hr).lastRequestedPermission?.requestedPermissions?.toList()} fragments ${hr.supportFragmentManager.fragments} ${hr.fragmentManager}")
    }
    @Test fun editStatus() {
        Track1.main()
        Track1.db { heartRateDao.insertOrUpdate(arrayOf(HeartRateEntity(1000L, 0L, 120, 0, System.currentTimeMillis()))) }
        val h = AppDriver.start(Intent(Track1.app, RecordRateHistoryActivity::class.java)); AppDriver.idle(500)
        println("hist: ${AppDriver.texts(h)}")
        val root = h.findViewById<android.view.View>(R.id.item_root)!!
        root.performClick()
        val edit = AppDriver.follow(h, 1000)
        println("edit: ${edit.javaClass.simpleName} ${AppDriver.texts(edit)}")
        AppDriver.tap(edit, R.id.ll_heart_status)
        val p = Track1.dialog<TextPickerDialog>(edit)
        p.requireView().findViewById<com.github.gzuliyujiang.wheelview.widget.WheelView>(R.id.wheel_view)!!.setSelectedPosition(2)
        Track1.tap(p, R.id.tv_ok)
        val r = AppDriver.tap(edit, R.id.tv_save)
        println("result: ${r.javaClass.simpleName} ${AppDriver.texts(r)} ${Track1.db { heartRateDao.queryLast() }}")
    }
}
