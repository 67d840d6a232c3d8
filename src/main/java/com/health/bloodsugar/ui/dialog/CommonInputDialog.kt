/*
 * Collects one number from the user, such as a height or weight, and hands it to confirmCallback
 * as T. initView turns inputType and CacheControl.unitSystem into an internal type code. That code
 * picks the title, the upper limit and the unit label. Then initInput wires one field, or a feet
 * and inches pair, with a cleanup watcher and reduce and add buttons. The OK handler parses the
 * fields back into T, enforces a minimum of 1 and closes the dialog. binding exists only between
 * onCreateView and onDestroyView.
 */
package com.health.bloodsugar.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogCommonInputBinding
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clickWithTrigger
import kotlin.math.max

/**
 * T decides how the OK handler parses: a Float defaultValue takes the float path, and any other
 * Number is parsed with toInt.
 */
class CommonInputDialog<T : Number>(
    private val inputType: Int,
    val defaultValue: T,
    private val confirmCallback: ((T) -> Unit)?,
) : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through binding?. or
     * runs inside that window.
     */
    private var binding: DialogCommonInputBinding? = null

    /**
     * Runs from onDismiss unless the OK handler has cleared it first.
     */
    private var dismissCallback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = DialogCommonInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Codes 1 and 2 are rewritten here. Every later when reads the rewritten type, but the OK
     * handler still reads the raw inputType.
     */
    override fun initView(bundleIn: Bundle?) {
        // 根据单位制把身高(1)和体重(2)转换为具体的输入类型
        var type = inputType
        // For example, inputType 1 with unitSystem 1 becomes type 8, so the limit is 8 and the
        // field is split into feet and inches. inputType 2 with unitSystem 0 becomes type 2, with
        // limit 300 and unit "kg".
        if (type == 1) {
            type =
                if (CacheControl.unitSystem == 0)
                    7
                else 8
        } else if (type == 2) {
            type =
                if (CacheControl.unitSystem == 0)
                    2
                else 3
        }

        binding?.apply {
            val title = when (type) {
                1, 7, 8, 9 ->
                    getString(R.string.App_Step17)
                else ->
                    getString(R.string.App_Step18)

            }

            // The upper bound for the main field. The same value is also passed to initInput as
            // the step for the add button.
            val maxValue = when (type) {
                1 ->
                    250f
                2 ->
                    300f
                3 ->
                    550f
                7 -> {
                    250f
                }

                8 -> {
                    8f
                }

                9 -> {
                    12f
                }

                else -> {
                    250f
                }
            }

            // For types 2 and 3 the label is read again from unitSystem, not from the type code.
            val unit = when (type) {
                1 ->
                    "cm"
                2,
                3 -> {
                    if (CacheControl.unitSystem == 0)
                        "kg"
                    else
                        "lbs"
                }
                7 -> {
                    "cm"
                }

                8 -> {
                    "ft"
                }

                9 -> {
                    "in"
                }

                else -> {
                    "cm"
                }
            }

            tvTitle.setText(title)
            tvContent.visibility = View.GONE
            tvCompany.setText(unit)

            etInput.filters = arrayOf(InputFilterMinMax(maxValue))
            // The second field holds inches, so it is capped at 12 whatever the type.
            etInput2.filters = arrayOf(InputFilterMinMax(12f))


            // Because 1 was already remapped, this branch is taken for type 8. The stored value is
            // in inches: 70 splits into 70/12 = 5.83, truncated to 5 ft.
            if ((type == 1 && CacheControl.unitSystem == 1) || type == 8) {
                // 英制身高：英尺和英寸分开输入
                group2.visibility = View.VISIBLE
                tvCompany.setText("ft")
                tvCompany2.setText("in")

                initInput(
                    etInput,
                    ivReduce,
                    ivAdd,
                    maxValue,
                    (defaultValue.toFloat() / 12).toInt().toFloat()
                )
                // The remainder gives inches: 70 - 5*12 = 10. It is rounded to two decimals so
                // fractional inches survive.
                initInput(
                    etInput2,
                    ivReduce2,
                    ivAdd2,
                    12f,
                    (defaultValue.toFloat() - ((defaultValue.toFloat() / 12).toInt() * 12)).roundFloat(2)
                )
            } else {
                initInput(
                    etInput,
                    ivReduce,
                    ivAdd,
                    maxValue,
                    defaultValue.toFloat()
                )
            }


            tvCancel.clickWithTrigger {
                dismiss()
            }
            tvOk.clickWithTrigger {
                // Clearing this first means the dismiss below does not fire the dismiss callback
                // on a confirmed close.
                dismissCallback = null
                if (defaultValue is Float) {
                    // Here the feet field and the inches field are recombined as feet*12 + inches,
                    // for example 5*12 + 10 = 70. An empty field counts as 1, and the total is
                    // raised to at least 1.
                    if (inputType == 1 && CacheControl.unitSystem == 1) {
                        // 英尺 * 12 + 英寸
                        confirmCallback?.invoke(max(((if (etInput.text?.trim()?.isEmpty() == true) 1f else etInput.text.toString().toFloat()) * 12) + ((if (etInput2.text?.trim()?.isEmpty() == true) 1f else etInput2.text.toString().toFloat())), 1f) as T)
                    } else if (inputType == 7) {
                        confirmCallback?.invoke(max(if (etInput.text?.trim()?.isEmpty() == true) 1f else etInput.text.toString().toFloat(), 1f) as T)
                    } else if (inputType == 8) {
                        confirmCallback?.invoke(max(if (etInput.text?.trim()?.isEmpty() == true) 1f else etInput.text.toString().toFloat(), 1f) as T)
                    } else if (inputType == 9) {
                        confirmCallback?.invoke(max(if (etInput.text?.trim()?.isEmpty() == true) 1f else etInput.text.toString().toFloat(), 1f) as T)
                    } else {
                        confirmCallback?.invoke(max(if (etInput.text?.trim()?.isEmpty() == true) 1f else etInput.text.toString().toFloat(), 1f) as T)
                    }
                } else {
                    // Integer path: an empty field gives 1 and any result is clamped to at least
                    // 1. Text that does not parse as an Int throws here.
                    confirmCallback?.invoke(max(if (etInput.text?.trim()?.isEmpty() == true) 1 else etInput.text.toString().toInt(), 1) as T)
                }
                dismiss()
            }
        }
    }

    /**
     * Attaches a watcher that turns whole-number text such as "70.0" into "70", seeds the field
     * with value, and wires the reduce and add buttons to it.
     */
    fun initInput(
        text: AppCompatEditText,
        reduceIcon: AppCompatImageView,
        addIcon: AppCompatImageView,
        step: Float,
        value: Float
    ) {
        val textWatcher = object : TextWatcher {
            private val editText: EditText = text

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.trim().isNotEmpty()) {
                    // Detaching before setText keeps the rewrite from calling afterTextChanged
                    // again on its own change. Re-attaching afterwards restores normal watching.
                    editText.removeTextChangedListener(this)
                    try {
                        // 判断是否为整数，如果是则去除小数点及小数点后的部分
                        if (text.endsWith(".0")) {
                            editText.setText(text.toFloat().toInt().toString())
                            editText.setSelection(editText.text.length)
                        }
                    } catch (_: Exception) {
                    }
                    editText.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // The watcher is added before setText, so a seed like 70f, which Float.toString renders as
        // "70.0", is shown as "70".
        text.addTextChangedListener(textWatcher)

        text.setText(value.toString())

        // The reduce button gets the dialog, the field and the fixed arguments 1 and 0. The add
        // button gets the caller's step.
        reduceIcon.setOnClickListener(
            MultiActionClickListener(
                this,
                text,
                1,
                0
            )
        )
        addIcon.setOnClickListener(
            IncrementClickListener(
                this,
                text,
                step
            )
        )

    }

    /**
     * Runs on every dismissal, including the cancel button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view.
        binding = null
    }
}
