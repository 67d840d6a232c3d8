/*
 * Shows an introduction screen for one breathing technique. The caller passes the technique and a
 * from-list flag as Intent extras through start, and initView reads them back, closing at once if
 * the technique is absent. For the chosen type, initView pairs four description strings with the
 * phases of that type's BreathRepository enum. The strings fill fixed text views, and each phase
 * becomes one row in llSteps. The confirm button reports an event and, only when opened from the
 * list, launches BreatheReadyActivity before closing; the back button only closes.
 */
package com.health.bloodsugar.business.breath.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.BreathRepository.BreatherType
import com.health.bloodsugar.business.breath.viewmodel.BreatheViewModel
import com.health.bloodsugar.databinding.ActivityBreatheIntroductionDetailBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener

/**
 * Both extras-derived fields are set at the top of initView, before any click listener that reads
 * them is attached.
 */
class BreatheIntroductionDetailActivity : BaseActivity<BreatheViewModel>() {
    companion object {
        /**
         * The only way shown to open this screen with the extras that initView expects; isFromList
         * decides whether confirming moves on to BreatheReadyActivity.
         */
        fun start(context: Activity, breatherType: BreatherType, isFromList: Boolean) {
            context.startActivity(Intent(context, BreatheIntroductionDetailActivity::class.java).apply {
                // These key strings must match the ones read in initView exactly, or the type
                // arrives as null and the screen closes immediately.
                putExtra("breatheType", breatherType)
                putExtra("fromList", isFromList)
            })
        }
    }

    /**
     * Stays null only when the extra is missing, in which case initView finishes before using it.
     */
    @JvmField
    var breatherType: BreatherType? = null
    /**
     * Defaults to false, so a missing extra behaves like an entry that did not come from the list.
     */
    @JvmField
    var isFromList = false
    /**
     * Assigned in createContentView; initView reads it, so the view must be created before
     * initView runs.
     */
    lateinit var binding: ActivityBreatheIntroductionDetailBinding

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createContentView(): View {
        // Inflating here is what makes the lateinit binding usable in initView.
        binding = ActivityBreatheIntroductionDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast yields null both when the extra is missing and when it holds some other
        // type, and both cases lead to the early finish below.
        breatherType = intent.getSerializableExtra("breatheType") as? BreatherType
        isFromList = intent.getBooleanExtra("fromList", false)
        // Every later use of breatherType!! depends on this early return having ruled out null.
        if (breatherType == null) {
            finish()
            return
        }
        // Written on every successful open, but not on the early-finish path above.
        MMKVUtils.putBoolean("key_use_Breathe", true, true)
        // The "from" parameter comes from BreathRepository.key for the type, so events from the
        // different techniques can be told apart.
        EventReport.reportEvent("Breath_Guid_Show", "from" to BreathRepository.key(breatherType!!))
        // Each named branch returns four description strings in a fixed order (title, first,
        // second and fourth text) plus one Triple per phase of that technique's enum: the phase's
        // own seconds, its label resource, and its phase's seconds.
        val (descriptions, patterns) = when (breatherType) {
            BreatherType.TYPE_BALANCE -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Meditation_30))
                        add(getString2(R.string.App_Meditation_31))
                        add(getString2(R.string.App_Meditation_33))
                        add(getString2(R.string.App_Meditation_35))
                    }, mutableListOf<Triple<Int, Int, Int>>().apply {
                        // values() returns the constants in declaration order, so the enum alone
                        // fixes both the order of the rows on screen and the step count shown in
                        // the subtitle.
                        BreathRepository.Balance.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_FSE -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Meditation_36))
                        add(getString2(R.string.App_Meditation_37))
                        add(getString2(R.string.App_Breathe_Type_478_Introduction_Third))
                        add(getString2(R.string.App_Meditation_42))
                    }, mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Fse.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_BOX -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Box_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Box_Introdution_Second))
                        add(getString2(R.string.App_Breathe_Type_Box_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Box_Introduction_Fourth))
                    }, mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Box.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_RESONANT -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Resonant_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Resonant_Introduction_Second))
                        add(getString2(R.string.App_Breathe_Type_Resonant_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Resonant_Introduction_Fourth))
                    }, mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Resonant.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_NADI -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Nadi_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Nadi_Introduction_Second))
                        add(getString2(R.string.App_Breathe_Type_Nadi_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Nadi_Introduction_Fourth))
                    },
                    mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Nadi.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_DIAPHRAGMATIC -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Deep_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Deep_Introduction_Second))
                        add(getString2(R.string.App_Breathe_Type_Deep_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Deep_Introduction_Fourth))
                    },
                    mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Diaphragmatic.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_HAWAIIAN -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Kahuna_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Kahuna_Introduction_Second))
                        add(getString2(R.string.App_Breathe_Type_Kahuna_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Kahuna_Introduction_Fourth))
                    },
                    mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.Hawaiian.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            BreatherType.TYPE_PURSEDLIP -> {
                Pair(
                    mutableListOf<String>().apply {
                        add(getString2(R.string.App_Breathe_Type_Pursed_Introduction_First))
                        add(getString2(R.string.App_Breathe_Type_Pursed_Introduction_Second))
                        add(getString2(R.string.App_Breathe_Type_Pursed_Introduction_Third))
                        add(getString2(R.string.App_Breathe_Type_Pursed_Introduction_Fourth))
                    },
                    mutableListOf<Triple<Int, Int, Int>>().apply {
                        BreathRepository.PursedLip.values().forEach { ent ->
                            val time = ent.seconds
                            val label = ent.labelRes
                            val interval = ent.phase.seconds
                            val t = Triple(time, label, interval)
                            add(t)
                        }
                    }.toList()
                )
            }
            else -> {
                // Types without a case fall through to an empty description list and no phases.
                Pair(mutableListOf<String>(), listOf<Triple<Int, Int, Int>>())
            }
        }
        // Passing false asks the status bar for light-coloured icons, matching the white text
        // drawn on this screen.
        BarUtils.setStatusBarLightMode(this, false)
        // Applies the system-bar spacing to the header as a margin, so the back button and title
        // are laid out below the bar area.
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)
        binding.ivImg.setImageResource(breatherType!!.imageRes)
        // The indices 0 to 3 rely on the branch above having added exactly four strings in this
        // order.
        binding.tvFirstTitle.text = descriptions[0]
        binding.tvFirstDesc.text = descriptions[1]
        binding.tvSecondDesc.text = descriptions[2]
        binding.tvFourthDesc.text = descriptions[3]
        // The label is treated as a format string whose placeholder receives the phase count; an
        // enum with 4 constants puts 4 into it.
        binding.tvThirdSubTitle.text = getString2(R.string.App_Breathe_Type_Circle_Steps_Label).format(patterns.size)
        // One row per step: step label followed by its duration in seconds
        patterns.forEachIndexed { index, triple ->
            val (second, label) = triple
            val container = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    // The first row gets no top margin, and each later row is pushed down by 20dp,
                    // so the spacing sits only between rows.
                    if (index > 0) {
                        it.topMargin = DisplayUtil.dpToPx(20f)
                    }
                }
            }
            val title = TextView(this).apply {
                text = getString2(label)
                gravity = Gravity.CENTER
                textSize = 16f
                setLines(1)
                setTextColor(Color.WHITE)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val time = TextView(this).apply {
                // A phase of 4 seconds shows as "4" followed directly by the seconds suffix
                // resource, with no space in between.
                text = "${second}${getString(R.string.App_Breathe_Time_Simple_Second)}"
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.WHITE)
                setTypeface(null, Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = DisplayUtil.dpToPx(10f)
                }
            }
            container.addView(title)
            container.addView(time)
            // Rows are appended, so the order in llSteps is the same as the order of the enum
            // values.
            binding.llSteps.addView(container)
        }
        binding.ivBack.setClickListener {
            finish()
        }
        // Confirming always closes this screen; the next screen is started first only when the
        // user came from the list, so the ready screen opens on top rather than after a gap.
        binding.tvIKnown.setClickListener {
            EventReport.reportEvent("Breath_Guid_IKnow_Click", "from" to BreathRepository.key(breatherType!!))
            // When the screen was not opened from the list, the user simply returns to whatever
            // screen opened it.
            if (isFromList) {
                BreatheReadyActivity.launch(this)
            }
            finish()
        }
        // The banner is requested last, after the whole layout is filled, with "BreathInfo" as the
        // placement argument.
        AdControl.showBannerSimple(binding.viewAd, "BreathInfo")
    }

    /**
     * A BaseActivity hook that this screen answers with true; its effect is decided by the base
     * class.
     */
    override fun isAnswerActivity(): Boolean {
        return true
    }
}
