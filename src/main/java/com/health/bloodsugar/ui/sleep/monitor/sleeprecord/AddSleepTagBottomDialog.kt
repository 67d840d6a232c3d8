/*
 * Bottom sheet dialog for entering a single-line sleep tag. initContent depends on
 * createContentView having run first, because mViewBind is only assigned there. A text watcher
 * strips newlines and switches the save button between a dimmed style and an active style,
 * depending on whether the trimmed text is empty. Saving dismisses the dialog and hands the
 * trimmed text to confirmCallback. onDismiss then runs dismissCallback, so it fires after a save
 * as well as after closing.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.DialogAddSleepTagBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

/**
 * Both callbacks default to null and are only invoked through ?., so either can be left out.
 */
class AddSleepTagBottomDialog(private val dismissCallback: (() -> Unit)? = null, private val confirmCallback: ((String) -> Unit)? = null) :
    BaseBottomDialogFragment() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the returned root is
        // not attached to container.
        mViewBind = DialogAddSleepTagBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    private lateinit var mViewBind: DialogAddSleepTagBinding

    override fun initContent(savedInstanceState: Bundle?) {
        mViewBind.closeIcon.onClick {
            dismiss()
        }
        mViewBind.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Tags are single-line, so line breaks are stripped
                    val text = it.toString().replace("\n", "")
                    // Rewrites only when a newline was actually removed. setText triggers
                    // afterTextChanged again, and on that second pass the texts match, so the
                    // rewrite stops there. The cursor is then put back at the end.
                    if (text != it.toString()) {
                        mViewBind.inputEditText.setText(text)
                        mViewBind.inputEditText.setSelection(text.length)
                    }
                    // Whitespace-only input counts as empty, the same test the save handler uses.
                    // The dimmed style therefore shows exactly when tapping save would do nothing.
                    if(mViewBind.inputEditText.text.toString().trim().isEmpty()) {
                        mViewBind.backgroundImage.background = Utils.getApp().getDrawable(R.drawable.bg_radius60_c2)
                        // Falls back to the application context when no activity is on top.
                        val ctx = CtxActivityManger.getTopActivity()?: CTX.getInstance().applicationContext
                        mViewBind.saveText.setTextColor(ContextCompat.getColor(ctx, R.color.t4))
                    } else {
                        mViewBind.backgroundImage.background = Utils.getApp().getDrawable(R.drawable.bg_radius60_c5)
                        val ctx = CtxActivityManger.getTopActivity()?: CTX.getInstance().applicationContext
                        mViewBind.saveText.setTextColor(ContextCompat.getColor(ctx, R.color.t1))
                    }
                }
            }
        })
        mViewBind.saveText.onClick {
            val text = mViewBind.inputEditText.text.toString().trim()
            // Empty or whitespace-only text is ignored and the dialog stays open.
            if (text.isNotEmpty()) {
                dismiss()
                confirmCallback?.invoke(text)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
