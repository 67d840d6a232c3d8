/*
 * Bottom sheet offering four sleep-timer choices: cancel, 15, 30 and 60 minutes. createContentView
 * stores the binding, and initContent then wires each row and highlights the current choice; if
 * the binding is still null, initContent does nothing. Each row gets a TimerOptionClickListener
 * with a fixed index from 0 to 3. That listener reports the chosen MusicTimerType through onSel
 * and closes the sheet.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogMusicTimerBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R

class MusicTimerBottomDialog(
    private val cur: MusicTimerType,
    val onSel: (MusicTimerType) -> Unit,
) : BaseBottomDialogFragment() {
    private val onDismissCallback: (() -> Unit)? = null
    private var binding: DialogMusicTimerBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return DialogMusicTimerBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.apply {
            // The indexes 0, 1, 2 and 3 map to CANCEL, MIN15, MIN30 and MIN60 in
            // TimerOptionClickListener, so this order must match the rows.
            optionCancel.root.setOnClickListener(TimerOptionClickListener(this@MusicTimerBottomDialog, 0))
            option15.root.setOnClickListener(TimerOptionClickListener(this@MusicTimerBottomDialog, 1))
            option30.root.setOnClickListener(TimerOptionClickListener(this@MusicTimerBottomDialog, 2))
            option60.root.setOnClickListener(TimerOptionClickListener(this@MusicTimerBottomDialog, 3))

            optionCancel.tvTitle.text = getString(R.string.App_Sleep_Content62)
            // App_Sleep_Content58 takes the minute count as a format argument, so the three timed
            // rows share one string resource and differ only in "15", "30" or "60".
            option15.tvTitle.text = getString(R.string.App_Sleep_Content58, "15")
            option30.tvTitle.text = getString(R.string.App_Sleep_Content58, "30")
            option60.tvTitle.text = getString(R.string.App_Sleep_Content58, "60")

            val gb = getColor(R.color.c5_5)
            val tc = getColor(R.color.white)

            // Only the row matching cur is restyled, with the c5_5 background, the
            // svg_music_adopt_1 check icon and white text; the other rows keep their layout
            // defaults.
            when (cur) {
                MusicTimerType.CANCEL -> {
                    optionCancel.llClick.setBackgroundColor(gb)
                    optionCancel.ivCb.setImageResource(R.drawable.svg_music_adopt_1)
                    optionCancel.tvTitle.setTextColor(tc)
                }

                MusicTimerType.MIN15 -> {
                    option15.llClick.setBackgroundColor(gb)
                    option15.ivCb.setImageResource(R.drawable.svg_music_adopt_1)
                    option15.tvTitle.setTextColor(tc)
                }

                MusicTimerType.MIN30 -> {
                    option30.llClick.setBackgroundColor(gb)
                    option30.ivCb.setImageResource(R.drawable.svg_music_adopt_1)
                    option30.tvTitle.setTextColor(tc)
                }

                MusicTimerType.MIN60 -> {
                    option60.llClick.setBackgroundColor(gb)
                    option60.ivCb.setImageResource(R.drawable.svg_music_adopt_1)
                    option60.tvTitle.setTextColor(tc)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super.onDismiss runs first so the fragment's own dismissal handling finishes before the
        // optional callback.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    internal companion object {
        const val defaultCode = 0
    }
}
