/*
 * Shows the start screen for a breathing exercise. It reads the current breathing type from
 * BreathRepository, lets the user change the type in a bottom-sheet dialog and the duration in a
 * picker, and passes both to BreatheGoActivity when Start is tapped. During setup it clears three
 * interstitial scene records, stores a flag in MMKV, reports analytics events and loads a native
 * ad into the layout. curBreatherType is filled by updateBreatherType, while durType starts at
 * DUR1 and changes only through the picker.
 */
package com.health.bloodsugar.business.breath.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.viewmodel.BreatheViewModel
import com.health.bloodsugar.databinding.ActivityBreatheReadyBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.onClick
import jp.wasabeef.glide.transformations.BlurTransformation
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BreatheReadyActivity : BaseActivity<BreatheViewModel>() {

    companion object {

        /**
         * Returns true only when AdControl reports a show count of zero for all three scenes, the
         * same three whose records initView removes.
         */
        fun isAdsReady(): Boolean {
            val count1 = AdControl.getInterShowCount("BreathListBack")
            val count2 = AdControl.getInterShowCount("Breath_Complete")
            val count3 = AdControl.getInterShowCount("Breath_Back")
            return count1 == 0 && count2 == 0 && count3 == 0
        }

        /**
         * Sends no extras, because this screen takes its breathing type from the repository and
         * its duration from durType's default.
         */
        fun launch(context: Activity) {
            val intent = Intent(context, BreatheReadyActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in createContentView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBreatheReadyBinding

    override fun createContentView(): View {
        binding = ActivityBreatheReadyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun afterInit() {
        viewModel.loadBreatheSound()
    }

    /**
     * Reading it before updateBreatherType has run throws, and every click handler below reads it
     * through updateBreatherType's assignment.
     */
    lateinit var curBreatherType: BreathRepository.BreatherType
    var durType = BreathRepository.DurType.DUR1

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        AdControl.removeSceneRecord("BreathListBack")
        AdControl.removeSceneRecord("Breath_Complete")
        AdControl.removeSceneRecord("Breath_Back")

        MMKVUtils.putBoolean("key_use_Breathe", true,true)

        EventReport.reportPageEvent("Breath")
        EventReport.reportEvent("Breathe_Home_Show")

        // The back arrow calls this same callback, so a system back and a tap on the arrow report
        // the same event and then finish.
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.reportEvent("Breathe_Home_Back_Click")
            finish()
        }
        binding.ivBack.onClick {
            callback.handleOnBackPressed()
        }

        binding.ivSetting.onClick {
            EventReport.reportEvent("Breathe_Home_Set_Click")
            settingLauncher.launch(Intent(this, BreatheSettingActivity::class.java))
        }

        binding.ivAsk.onClick {
            EventReport.reportEvent("Breathe_Home_Skill_Click")
            EventReport.reportEventWithParams("Breathe_Home_Instruction_Click", "from" to BreathRepository.typeName(curBreatherType))
            BreatheIntroductionDetailActivity.start(this, curBreatherType, false)
        }
        binding.tvStart.onClick {
            EventReport.reportEvent("Breathe_Home_Start_Click")
            startBreathing()
        }

        // Runs before any click can arrive, so curBreatherType is set by the time the handlers
        // read it.
        updateBreatherType()
        // The dialog returns no value. Its dismiss listener re-reads the repository, so a type
        // chosen inside the dialog reaches this screen through BreathRepository.
        binding.llBreatheType.onClick {
            EventReport.reportEvent("Breathe_Home_ChangeMode_Click")
            val dialog = BreatheTypeSelectDialog()
            dialog.dismissListener = object : BreatheTypeSelectDialog.OnBottomSheetDismissListener {
                override fun onBottomSheetDismiss() {
                    updateBreatherType()
                }
            }
            dialog.showInManager(supportFragmentManager)
        }
        binding.llDurType.onClick {
            // Maps durType to a picker row, where DUR3 and any other value fall to row 2. The row
            // labels are fixed numbers and are not read from durType.duration. For example,
            // picking row 1 sets DUR2, and the text then shows DUR2's own duration.
            val dialogFragment = TimePickerDialog(selectedPosition = when (durType) {
                BreathRepository.DurType.DUR1 -> 0
                BreathRepository.DurType.DUR2 -> 1
                else -> 2
            }, times = arrayListOf(
                getString(com.healthapplines.healthsense.bloodsugarhub.R.string.App_Sleep_Content58, 1.toString()),
                getString(com.healthapplines.healthsense.bloodsugarhub.R.string.App_Sleep_Content58, 4.toString()),
                getString(com.healthapplines.healthsense.bloodsugarhub.R.string.App_Sleep_Content58, 6.toString())
            ), onTimeSelected = { index ->
                durType = when (index) {
                    0 -> BreathRepository.DurType.DUR1
                    1 -> BreathRepository.DurType.DUR2
                    else -> BreathRepository.DurType.DUR3
                }
                updateDurationText()
            })
            dialogFragment.show(supportFragmentManager, "TextPickerDialog")
        }

        updateDurationText()
        // The lambda hides the whole ad container, and onAdDismissed shows it again. onAdClosed
        // hides only the placeholder view.
        AdControl.showNative(binding.nativeAd.rlAd, NativeType.Native1, "BreathStart",  {
            binding.nativeAd.root.visibility = View.GONE
        }, object : SimpleAdShowCallBack() {
            override fun onAdDismissed() {
                binding.nativeAd.root.visibility = View.VISIBLE
            }

            override fun onAdClosed(
                platform: Platform,
                adId: String,
                ecpm: Double,
                isBidding: Boolean,
                type: ADType?
            ) {
                super.onAdClosed(platform, adId, ecpm, isBidding, type)
                binding.nativeAd.placeholderAd.visibility = View.GONE
            }
        })
    }

    fun startBreathing() {
        BreatheGoActivity.start(this, curBreatherType, durType)
    }

    fun updateDurationText() {
        binding.tvDur.text = getString(com.healthapplines.healthsense.bloodsugarhub.R.string.App_Sleep_Content58, durType.duration.toString())
    }


    /**
     * Updates the name, cover and selection label. It then loads a blurred, center-cropped copy of
     * the same icon into the background, with radius 25 and sampling 1.
     */
    fun updateBreatherType() {
        curBreatherType = BreathRepository.currentBreatherType()
        binding.tvBreatheName.text = getString(curBreatherType.nameRes)
        binding.ivBreatheCover.setImageResource(curBreatherType.iconRes)
        binding.tvSelect.text = getString(curBreatherType.nameRes)
        // Blurred cover image as the page background
        Glide.with(this)
            .load(curBreatherType.iconRes)
            .transform(CenterCrop(), BlurTransformation(25, 1))
            .into(binding.ivBg)
    }

    /**
     * Registered as fields so that registration happens while the activity is being constructed,
     * before it is started, as the Activity Result API requires. Both result callbacks are empty,
     * so returning from settings triggers no refresh here.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onDestroy() {
        // Unregisters both launchers before the base class tears down.
        activityLauncher.unregister()
        settingLauncher.unregister()
        super.onDestroy()

    }
}
