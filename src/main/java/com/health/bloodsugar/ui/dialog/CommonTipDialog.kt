/*
 * Shows a titled message dialog with an OK button and an optional close button, built through
 * CommonTipDialog.Builder. Title, content and the OK background go into the fragment arguments and
 * are read lazily. The button texts and actions are plain fields that build copies in. The content
 * is rendered as HTML and hidden when empty. Button clicks go to TipDialogClickListener, with code
 * 0 for OK and 1 for close, and an explicit dismiss also runs dismissAction.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.DialogCommonTipBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R

class CommonTipDialog() : BaseDialogFragment() {
    /** Kept in the arguments, so the dialog the system restores can be built and shows the same texts. */
    constructor(
        title: String,
        content: String,
        @DrawableRes okBtnBgRes: Int?,
    ) : this() {
        arguments = Bundle().apply { putString("title", title); putString("content", content); okBtnBgRes?.let { putInt("okBtnBgRes", it) } }
    }
    /**
     * Missing arguments give an empty title or content. okBtnBgRes stays null unless the key was
     * stored.
     */
    private val title: String by lazy { arguments?.getString("title") ?: "" }
    private val content: String by lazy { arguments?.getString("content") ?: "" }
    private val okBtnBgRes: Int? by lazy { arguments?.takeIf { it.containsKey("okBtnBgRes") }?.getInt("okBtnBgRes") }

    lateinit var mViewBind: DialogCommonTipBinding
    /**
     * These texts and actions are not stored in the arguments. A restored instance has them null,
     * so OK falls back to App_Confirm and the close button stays hidden.
     */
    private var confirmText: String? = null
    var confirmAction: (() -> Unit)? = null
    private var closeText: String? = null
    var closeAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    /**
     * dismissAction runs after the fragment's own dismiss, but only when dismiss() itself is
     * called on this fragment.
     */
    override fun dismiss() {
        super.dismiss()
        dismissAction?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Inflated without the container; the binding is lateinit and is first read in initView.
        mViewBind = DialogCommonTipBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(bundleIn: Bundle?) {
        mViewBind.apply {
            tvTitle.text = title
            // 支持 <font> 等富文本标签
            val htmlString = Html.fromHtml(content)
            // 支持:  <b>, <i>, <u>, <h1> ~ <h6>, <p>,<br>, <div>, <span>, <a>,
            // <img>, <font>, <big>,<small>, <ul>, <ol>, <li>, <sub>, <sup>,<tt>, <strong>, <em>, <font
            tvContent.text = htmlString
            tvContent.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

            // 确认按钮
            tvOk.text = confirmText ?: getString(R.string.App_Confirm)
            tvOk.setOnClickListener(TipDialogClickListener(this@CommonTipDialog, 0))

            // 取消按钮
            if (closeText != null) {
                // When a close text is set, the spacer is swapped for the close button.
                tvClose.visibility = View.VISIBLE
                space.visibility = View.GONE
                tvClose.text = closeText
                tvClose.setOnClickListener(TipDialogClickListener(this@CommonTipDialog, 1))
            } else {
                space.visibility = View.VISIBLE
                tvClose.visibility = View.GONE
            }

            // Without a custom background, the OK button keeps the one from the layout.
            okBtnBgRes?.let { res ->
                tvOk.setBackgroundResource(res)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    /**
     * Gathers the texts and actions, then build creates a fresh dialog and copies every field onto
     * it.
     */
    class Builder(
        @DrawableRes private val okBtnBgRes: Int?,
        private val title: String,
        private val content: String,
    ) {
        var confirmText: String? = null
        var confirmAction: (() -> Unit)? = null
        var closeText: String? = null
        var closeAction: (() -> Unit)? = null
        var dismissAction: (() -> Unit)? = null
        /**
         * Always true, so every dialog built here can be cancelled.
         */
        val cancelable = true

        companion object {
            @JvmStatic
            fun setCloseText(builder: Builder, @StringRes cancelTextRes: Int) {
                builder.closeText = CTX.getAppContext().getString(cancelTextRes)
                builder.closeAction = null
            }
        }

        /**
         * String resources are resolved at once through the application context, so the builder
         * holds the final text.
         */
        constructor(@StringRes title: Int, @StringRes content: Int, @DrawableRes okBtnBgRes: Int?) : this(
            okBtnBgRes,
            CTX.getAppContext().getString(title),
            CTX.getAppContext().getString(content)
        )

        fun setConfirmText(@StringRes confirmTextRes: Int, confirmAction: (() -> Unit)?) {
            confirmText = CTX.getAppContext().getString(confirmTextRes)
            this.confirmAction = confirmAction
        }

        /**
         * 创建弹窗实例
         */
        fun build(): CommonTipDialog {
            // The title, content and background go through the argument-storing constructor. The
            // rest is assigned straight onto the new instance.
            val dialog = CommonTipDialog(title, content, okBtnBgRes)
            dialog.confirmAction = this.confirmAction
            dialog.confirmText = this.confirmText
            dialog.closeAction = this.closeAction
            dialog.closeText = this.closeText
            dialog.dismissAction = this.dismissAction

            dialog.isCancelable = this.cancelable
            return dialog
        }
    }
}
