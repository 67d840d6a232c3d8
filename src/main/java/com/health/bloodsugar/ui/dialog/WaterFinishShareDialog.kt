/*
 * Congratulation sheet for reaching the water goal, with a button to share a picture of it. The
 * caller passes the amount drunk. It is shown next to the target from CacheControl.waterCapacity
 * and the cup count from CacheControl.waterCup, and CapacityUnitUtil formats both volumes. The
 * share button draws the content view into a PNG in the external cache and sends it with an
 * ACTION_SEND intent. The onDismiss callback runs after dismiss().
 */
package com.health.bloodsugar.ui.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogWaterFinishShareBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.DateUtils
import com.tradplus.ads.core.R
import com.ui.basers.clickWithDebounce
import java.io.File
import java.io.FileOutputStream

/**
 * drinkCapacity is only displayed; this class makes no goal check, so the caller decides when the
 * dialog appears.
 */
class WaterFinishShareDialog(private val drinkCapacity: Float, private val onDismiss: (() -> Unit)?) : BaseBottomDialogFragment() {
    companion object {
        const val defaultValue = 0
    }
    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), which the close and not-now buttons both call once they have
        // reported their own event.
        onDismiss?.invoke()
    }


    private var binding: DialogWaterFinishShareBinding? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogWaterFinishShareBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.apply {
            val cupTimes = CacheControl.waterCup
            val waterCapacity = CacheControl.waterCapacity
            drinkText.setText(CapacityUnitUtil.formatVolume(drinkCapacity))
            capacityText.setText(CapacityUnitUtil.formatVolume(waterCapacity))
            // The code places the cup count directly before the App_Water7 text and adds no space
            // between them.
            cupText.setText("${cupTimes}" + getText(com.healthapplines.healthsense.bloodsugarhub.R.string.App_Water7))
            ivClose.clickWithDebounce {
                EventReport.report("Sum_WaterGoalAchieveDialoge_Close_Click")
                dismiss()
            }
            tvNotNow.clickWithDebounce {
                EventReport.report("Sum_WaterGoalAchieveDialoge_NotNow_Click")
                dismiss()
            }
            tvShare.clickWithDebounce {
                EventReport.report("Sum_WaterGoalAchieveDialoge_Share_Click")
                val bitmap = Bitmap.createBitmap(clContent.width, clContent.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                clContent.draw(canvas)
                if (bitmap != null) {
                    // The file name holds only the app name and the date, so shares on the same
                    // day reuse one file.
                    val file_name = "${getString(R.string.app_name)}_${DateUtils.formatMillis(System.currentTimeMillis(),"yyy-MM-dd")}.png"
                    // Without a context, the handler returns before any file is written or any
                    // intent is sent.
                    val act = context ?: return@clickWithDebounce
                    val file = File(act.externalCacheDir, file_name)
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    val uri = FileProvider.getUriForFile(act, act.packageName.toString() + ".fileprovider", file)
                    val it = Intent()
                    it.setAction("android.intent.action.SEND");
                    it.putExtra("android.intent.extra.STREAM", uri)
                    it.setType("image/png");
                    // The read grant lets the receiving app open the FileProvider content URI.
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(it);
                }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
