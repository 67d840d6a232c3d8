/*
 * Lets the user choose one of eight breathing types and toggle sound, vibration and screen flags.
 * The chosen type and the flags live in BreathRepository, and this screen only reads and writes
 * them there. Each type row selects its type and then redraws the check icons. Each switch flips
 * its flag, saves it to MMKV under its own key, and then shows the stored value. afterInit draws
 * the starting state, and finish always returns RESULT_OK, so the caller learns the new choices by
 * reading BreathRepository.
 */
package com.health.bloodsugar.business.breath.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.databinding.ActivityBreatheSettingBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.onClick
import kotlinx.coroutines.launch

class BreatheSettingActivity : BaseActivity<BaseViewModel>() {
    companion object {}

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBreatheSettingBinding
    override fun createContentView(): View {
        binding = ActivityBreatheSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing false turns light mode off, so the status bar icons are light.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.backIcon)
        binding.backIcon.onClick {
            finish()
        }
        // The repository is updated before refreshTypeIcons runs because that method reads
        // currentType(). In the other order, the icons would still mark the previous type.
        binding.balanceText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_BALANCE)
            refreshTypeIcons()
        }
        binding.fseText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_FSE)
            refreshTypeIcons()
        }
        binding.boxText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_BOX)
            refreshTypeIcons()
        }
        binding.resonantText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_RESONANT)
            refreshTypeIcons()
        }
        binding.nadiText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_NADI)
            refreshTypeIcons()
        }
        binding.diaphragmaticText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC)
            refreshTypeIcons()
        }
        binding.hawaiianText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_HAWAIIAN)
            refreshTypeIcons()
        }
        binding.pursedText.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_PURSEDLIP)
            refreshTypeIcons()
        }

        // The flag is flipped and saved first, and isChecked is then set from the flag. This keeps
        // the switch in step with the stored value rather than with whatever state the click left
        // it in.
        binding.soundSwitch.onClick {
            BreathRepository.soundEnabled = !BreathRepository.soundEnabled
            MMKVUtils.putBoolean("BREATHER_SOUND", BreathRepository.soundEnabled, false)
            binding.soundSwitch.isChecked = BreathRepository.soundEnabled
        }
        binding.vibrationSwitch.onClick {
            BreathRepository.vibrationEnabled = !BreathRepository.vibrationEnabled
            MMKVUtils.putBoolean(
                "BREATHER_VIBRATION",
                BreathRepository.vibrationEnabled,
                useDefault = false
            )
            binding.vibrationSwitch.isChecked = BreathRepository.vibrationEnabled
        }
        binding.screenSwitch.onClick {
            BreathRepository.screenEnabled = !BreathRepository.screenEnabled
            MMKVUtils.putBoolean("BREATHER_SCREEN", BreathRepository.screenEnabled, false)
            binding.screenSwitch.isChecked = BreathRepository.screenEnabled
        }
    }

    /**
     * This draws the saved state once the listeners are wired. The switch states are set inside a
     * lifecycleScope coroutine, which is cancelled if the activity is destroyed before it runs.
     */
    override fun afterInit() {
        refreshTypeIcons()
        lifecycleScope.launch {
            binding.soundSwitch.isChecked = BreathRepository.soundEnabled
            binding.vibrationSwitch.isChecked = BreathRepository.vibrationEnabled
            binding.screenSwitch.isChecked = BreathRepository.screenEnabled
        }
    }

    /**
     * Each icon is VISIBLE only when its row's type equals currentType(), and GONE otherwise. At
     * most one icon shows, and none do if the current type matches none of the eight.
     */
    fun refreshTypeIcons() {
        binding.balanceIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BALANCE) View.VISIBLE else View.GONE
        binding.fseIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_FSE) View.VISIBLE else View.GONE
        binding.boxIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BOX) View.VISIBLE else View.GONE
        binding.resonantIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_RESONANT) View.VISIBLE else View.GONE
        binding.nadiIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_NADI) View.VISIBLE else View.GONE
        binding.diaphragmaticIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC) View.VISIBLE else View.GONE
        binding.hawaiianIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_HAWAIIAN) View.VISIBLE else View.GONE
        binding.pursedIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_PURSEDLIP) View.VISIBLE else View.GONE
    }

    /**
     * The back icon and any other finish() call pass through here. The caller always gets
     * RESULT_OK with an empty Intent, whether or not anything changed.
     */
    override fun finish() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
