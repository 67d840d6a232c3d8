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

/**
 * Settings screen for the breathing type and the sound, vibration and screen options. Every tap
 * writes straight to BreathRepository, so leaving the screen never discards or commits anything.
 */
class BreatheSettingActivity : BaseActivity<BaseViewModel>() {
    companion object

    lateinit var binding: ActivityBreatheSettingBinding
    override fun createContentView(): View {
        binding = ActivityBreatheSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useImmersiveMode(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        binding.ivBack.onClick {
            finish()
        }
        binding.tvBalance.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_BALANCE)
            refreshTypeIcons()
        }
        binding.tvFse.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_FSE)
            refreshTypeIcons()
        }
        binding.tvBox.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_BOX)
            refreshTypeIcons()
        }
        binding.tvResonant.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_RESONANT)
            refreshTypeIcons()
        }
        binding.tvNadi.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_NADI)
            refreshTypeIcons()
        }
        binding.tvDiaphragmatic.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC)
            refreshTypeIcons()
        }
        binding.tvHawaiian.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_HAWAIIAN)
            refreshTypeIcons()
        }
        binding.tvPursed.onClick {
            BreathRepository.selectType(type = BreathRepository.BreatherType.TYPE_PURSEDLIP)
            refreshTypeIcons()
        }

        // Each toggle flips the repository flag, saves it, and then sets the switch from that
        // flag. The switch always shows the stored value, not its own click state.
        binding.switchSound.onClick {
            BreathRepository.soundEnabled = !BreathRepository.soundEnabled
            // Renaming this key would leave values saved under the old key unread.
            MMKVUtils.putBoolean("BREATHER_SOUND", BreathRepository.soundEnabled, false)
            binding.switchSound.isChecked = BreathRepository.soundEnabled
        }
        binding.switchVibration.onClick {
            BreathRepository.vibrationEnabled = !BreathRepository.vibrationEnabled
            MMKVUtils.putBoolean(
                "BREATHER_VIBRATION",
                BreathRepository.vibrationEnabled,
                isSync = false
            )
            binding.switchVibration.isChecked = BreathRepository.vibrationEnabled
        }
        binding.switchScreen.onClick {
            BreathRepository.screenEnabled = !BreathRepository.screenEnabled
            MMKVUtils.putBoolean("BREATHER_SCREEN", BreathRepository.screenEnabled, false)
            binding.switchScreen.isChecked = BreathRepository.screenEnabled
        }
    }

    /**
     * Icons and switches are filled from repository state, so reopening the screen shows the last
     * saved choices.
     */
    override fun afterInit() {
        refreshTypeIcons()
        lifecycleScope.launch {
            binding.switchSound.isChecked = BreathRepository.soundEnabled
            binding.switchVibration.isChecked = BreathRepository.vibrationEnabled
            binding.switchScreen.isChecked = BreathRepository.screenEnabled
        }
    }

    /**
     * At most one check mark is visible: the one matching currentType(). The others are GONE, so
     * they take no layout space.
     */
    fun refreshTypeIcons() {
        binding.ivBalance.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BALANCE) View.VISIBLE else View.GONE
        binding.ivFse.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_FSE) View.VISIBLE else View.GONE
        binding.ivBox.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BOX) View.VISIBLE else View.GONE
        binding.ivResonant.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_RESONANT) View.VISIBLE else View.GONE
        binding.ivNadi.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_NADI) View.VISIBLE else View.GONE
        binding.ivDiaphragmatic.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC) View.VISIBLE else View.GONE
        binding.ivHawaiian.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_HAWAIIAN) View.VISIBLE else View.GONE
        binding.ivPursed.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_PURSEDLIP) View.VISIBLE else View.GONE
    }

    /**
     * Every finish() call reports RESULT_OK with an empty Intent, so the caller must read the
     * chosen values from BreathRepository.
     */
    override fun finish() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
