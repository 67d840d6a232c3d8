/*
 * Shows a tip with text from the caller and a remember toggle, then reports the toggle state back.
 * Confirming calls confirmListener and suppresses dismissListener. Closing clears the toggle
 * first. The close and not-needed buttons report the state through dismissListener from the
 * dismiss override.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogSleepMusicUnSingleCycleTipBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.ui.basers.click
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepMusicUnSingleCycleTipDialog() : BaseDialogFragment() {
    /** Kept in the arguments, so the dialog the system restores can be built and shows the same text. */
    constructor(content: String) : this() { arguments = Bundle().apply { putString("content", content) } }
    /**
     * Empty when the dialog was created without arguments.
     */
    val content: String by lazy { arguments?.getString("content") ?: "" }
    lateinit var mViewBind: DialogSleepMusicUnSingleCycleTipBinding

    var confirmListener: ((Boolean) -> Unit)? = null

    var dismissListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogSleepMusicUnSingleCycleTipBinding.inflate(layoutInflater)
        return mViewBind.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvContent.text = content
        mViewBind.tvOk.click {
            // Clearing dismissListener when a confirm listener exists keeps the dismiss() override
            // below from reporting the same choice a second time.
            confirmListener?.let {
                dismissListener = null
            }
            confirmListener?.invoke(mViewBind.ivSelect.isSelected)
            dismiss()
        }
        mViewBind.ivClose.click {
            // Closing discards the toggle, so dismissListener receives false.
            mViewBind.ivSelect.isSelected = false
            dismiss()
        }
        mViewBind.tvNotNeed.click {
            dismiss()
        }
        mViewBind.llyRemember.click {
            mViewBind.ivSelect.isSelected = !mViewBind.ivSelect.isSelected
        }
    }

    /**
     * The listener runs after super.dismiss() and reads mViewBind, so this needs the view to have
     * been created.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke(mViewBind.ivSelect.isSelected)
    }
}
