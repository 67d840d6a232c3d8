/*
 * Lists audio files from two folders under the public Downloads directory, one for snoring and one
 * for other sounds, and classifies a file when its name is tapped. initView loads the snore model
 * file and gives each list adapter its own AudioClassifyHelper on an IO coroutine. Separately, it
 * requests storage-management permission. Once granted, it reads both folders on IO and hands the
 * lists to the adapters on Main. Each row's result text is filled in from the classifier callback.
 */
package com.health.bloodsugar.ui.sleep.snore.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.databinding.ActivitySnoreAiDetectBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.record.snore.AudioClassifyHelper
import com.health.bloodsugar.record.snore.AudioClassifyListener
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.tensorflow.lite.support.label.Category
import java.io.File

class SnoreDetectActivity : BaseActivity<BaseViewModel>() {

    companion object

    override fun useImmersiveStatusBar(): Boolean =true

    lateinit var mViewBind: ActivitySnoreAiDetectBinding

    /**
     * Both lists use the same inner adapter type; classifyHelper stays null until the IO coroutine
     * in initView assigns it, and taps before that do nothing.
     */
    val snoreAdapter = RvSnoreAdapter()
    val otherAdapter = RvSnoreAdapter()

    override fun createContentView(): View {
        mViewBind = ActivitySnoreAiDetectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setSystemBarsHidden(false, false)

        mViewBind.rvSnoreFile.adapter = snoreAdapter
        mViewBind.rvOtherFile.adapter = otherAdapter

        // snoreModelFile is only set inside the loadSnoreModel callback; if that branch is not
        // taken, both helpers are built with a null model file.
        lifecycleScope.launch (Dispatchers.IO){
            var snoreModelFile: File? = null
            SleepConfigRepository.loadSnoreModel(null) {
                // Both conditions must hold: a non-empty model URL and snoreFileExist() returning
                // true.
                if (it?.snoreModelUrl.isNullOrEmpty().not() && it?.snoreFileExist() == true) {
                    snoreModelFile = it.getSnoreFile()
                }
            }

            // each adapter gets its own classifier instance
            snoreAdapter.classifyHelper = AudioClassifyHelper(CTX.getApp(), snoreModelFile)
            otherAdapter.classifyHelper = AudioClassifyHelper(CTX.getApp(), snoreModelFile)
        }
        // This request is not ordered after the model-loading coroutine, so file lists can be
        // shown before the adapters have their classifiers.
        XXPermissions.with(this)
            .permission(arrayOf(Permission.MANAGE_EXTERNAL_STORAGE))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    AppHelper.reportPermission(CTX, PermissionReportHelper, false)

                    lifecycleScope.launch (Dispatchers.IO){
                        val downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        val snoreFiles = File(downloadsDirectory, "/pcm/snore")
                        val otherFiles = File(downloadsDirectory, "/pcm/other")

                        // Each folder is read on its own; the emptiness checks below decide
                        // whether that folder's list is filled or a toast is shown.
                        val snorePairs = FileUtils.listFilesInDir(snoreFiles)
                        val otherPairs = FileUtils.listFilesInDir(otherFiles)
                        val pairs = Pair(snorePairs, otherPairs)

                        // setList changes the RecyclerView data, so it runs on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            if (pairs.first.isNotEmpty()) {
                                snoreAdapter.setList(pairs.first)
                            } else {
                                // The two folders are checked independently, so if both are empty
                                // two toasts with import instructions are shown.
                                ToastUtils.showShort("请使用\"adb push D:\\xxx\\archive\\pcm  /storage/emulated/0/Music\" 导入音频文件")
                            }

                            if (pairs.second.isNotEmpty()) {
                                otherAdapter.setList(pairs.second)
                            } else {
                                ToastUtils.showShort("请使用\"adb push D:\\xxx\\archive\\pcm  /storage/emulated/0/Music\" 导入音频文件")
                            }
                        }
                    }
                }

                // Denial only forwards to the default callback, so both lists stay empty.
                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    inner class RvSnoreAdapter : BaseQuickAdapter<File, BaseViewHolder>
        (R.layout.item_snore_ai_detect_file, null) {

        var classifyHelper: AudioClassifyHelper?=null

        /**
         * A new click listener is set each time a row is bound, so a recycled row always
         * classifies the file it currently shows.
         */
        override fun convert(holder: BaseViewHolder, item: File) {
            val itemData = item
            val tvFileName = holder.getView<TextView>(R.id.tvFileName)
            val tvResult = holder.getView<TextView>(R.id.tvResult)
            tvFileName.text = itemData.name

            tvFileName.click {
                // Only names ending in .pcm are passed to the classifier; any other file shows a
                // format toast and no result.
                if (itemData.name.endsWith(".pcm")) {
                    // The file at absolutePath is loaded into the form that classify takes, and
                    // the empty tag is returned unchanged in onResult.
                    classifyHelper?.classify("", AudioClassifyHelper.loadAudioFile(itemData.absolutePath), object : AudioClassifyListener {
                        override fun onResult(tag: String, results: List<Category>) {
                            // The check asks whether the top label is a substring of "snoring". A
                            // label of "snoring" matches, while "speech" goes to the else branch.
                            if (results.isNotEmpty() && "snoring".contains(results[0].label)) {
                                holder.itemView.post { tvResult.text = "snoring" }
                            } else {
                                // With no match, all labels are joined with ", ". An empty result
                                // list leaves the text empty.
                                holder.itemView.post { tvResult.text = results.joinToString { it.label } }
                            }
                        }
                    })
                }else {
                    ToastUtils.showShort("格式错误，请先转为pcm格式")
                }
            }
        }
    }
}
