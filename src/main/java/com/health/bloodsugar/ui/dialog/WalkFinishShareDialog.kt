/*
 * Congratulation sheet for reaching the step goal, with a button to share a picture of it.
 * checkToShow shows it at most once per day, as judged by DateUtils.isSameDay, and only when the
 * current step count is above CacheControl.targetSteps; otherwise it calls onFinish at once.
 * initContent fills the step count, distance and a calorie figure from StepCountControl and
 * WalkUtil. The share button renders the content view to a PNG in the external cache and hands it
 * to another app with an ACTION_SEND intent.
 */
package com.health.bloodsugar.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogWalkFinishShareBinding
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.walk.util.WalkUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.tradplus.ads.core.R
import com.ui.basers.clickWithDebounce
import java.io.File
import java.io.FileOutputStream

class WalkFinishShareDialog(private val onDismiss: (() -> Unit)? = null) : BaseBottomDialogFragment() {
    companion object {
        fun checkToShow(fragmentManager: FragmentManager, onFinish:(() -> Unit)? = null) {
            val latestShowTime = MMKVUtils.decodeLong("WalkFinishShareDialogTime", false)
            val useStepCount = StepCountControl.getInstance().stepCount
            // The check is strictly greater: with a target of 6000, exactly 6000 steps does not
            // show the dialog.
            if (useStepCount > CacheControl.targetSteps) {
                val nowTime = System.currentTimeMillis()

                if (!DateUtils.isSameDay(nowTime, latestShowTime)) {
                    // The show time is saved before the dialog appears, so a second call on the
                    // same day falls through to onFinish even while this dialog is still open.
                    MMKVUtils.commitLong(System.currentTimeMillis(), "WalkFinishShareDialogTime", false)
                    // onFinish becomes the dialog's dismiss callback, so the caller's next step
                    // runs when this dialog closes, not now.
                    WalkFinishShareDialog {
                        onFinish?.invoke()
                    }.show(fragmentManager, "WalkFinishShareDialog")
                    return
                }
            }
            onFinish?.invoke()
        }
    }

    /**
     * The callback runs through dismiss(), as the close and not-now buttons call it, or
     * through onCancel() when the dialog is closed by back press or an outside tap.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss?.invoke()
    }


    /**
     * Set in createContentView and cleared in onDestroy; because initContent uses binding?.apply,
     * it skips all setup when the binding is null.
     */
    private var binding: DialogWalkFinishShareBinding? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogWalkFinishShareBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.apply {
            EventReport.report("Sum_StepGoalAchieveDialoge_Show")
            val steps = StepCountControl.getInstance().stepCount
            stepText.setText(steps.toString())
            // Calories are distance times user weight times 1.036, rounded to two decimals; for
            // example, a distance of 2.0 and a weight of 60 give 124.32.
            calorieText.setText((WalkUtil.calculateDistance(steps.toFloat())*CacheControl.userWeight*1.036f).roundFloat(2).toString())
            distanceText.setText((WalkUtil.calculateDistance(steps.toFloat())).toString())
            ivClose.clickWithDebounce {
                dismiss()
            }
            tvNotNow.clickWithDebounce {
                EventReport.report("Sum_StepGoalAchieveDialoge_NotNow_Click")
                dismiss()
            }
            tvShare.clickWithDebounce {
                EventReport.report("Sum_StepGoalAchieveDialoge_Share_Click")
                // Renders clContent at its current laid-out size; Bitmap.createBitmap needs a
                // width and height above zero.
                val bitmap = Bitmap.createBitmap(clContent.width, clContent.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                clContent.draw(canvas)
                if (bitmap != null) {
                    // The name holds only the app name and the date, so a second share on the same
                    // day writes over the earlier file.
                    val file_name = "${getString(R.string.app_name)}_${DateUtils.formatMillis(System.currentTimeMillis(),"yyy-MM-dd")}.png"
                    val act = context ?: return@clickWithDebounce
                    val file = File(act.externalCacheDir, file_name)
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    // FileProvider.getUriForFile needs a provider declared with the authority
                    // packageName plus ".fileprovider" that covers the external cache directory.
                    val uri = FileProvider.getUriForFile(act, act.packageName.toString() + ".fileprovider", file)
                    val it = Intent()
                    it.setAction("android.intent.action.SEND");
                    it.putExtra("android.intent.extra.STREAM", uri)
                    it.setType("image/png");
                    // The read grant lets the receiving app open the content URI without its own
                    // storage permission.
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
