/*
 * Lets the user pick a gender and keeps it in CacheControl.userGender. The screen starts from
 * UserInfoManager's gender; taps only change the local gender field and redraw the four checks,
 * and the choice is saved only on OK. The from type, passed as an ordinal extra, sets both layout
 * and exit: from SPLASH the skip text shows and OK or skip goes on to AgeActivity, from ME the age
 * row shows and OK just closes.
 */
package com.health.bloodsugar.ui.main.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityGenderBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.ui.basers.onClick
import poly.ad.core.NativeType

/**
 * Gender choice, first of the new-user steps after the language (FromType.SPLASH: then AgeActivity) and a profile
 * setting from Me (FromType.ME: saves and closes).
 */
class GenderActivity : BaseActivity<BaseViewModel>() {

    companion object {
        enum class FromType { SPLASH, ME }

        fun start(context: Context, fromType: FromType, extras: Bundle?) {
            val intent = Intent(context, GenderActivity::class.java)
            extras?.let { intent.putExtras(it) }
            // Put after the extras so it overrides any from type they carry; it is stored as an
            // ordinal and read back by index.
            intent.putExtra("key_from_type", fromType.ordinal)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGenderBinding

    private var gender = UserInfoManager.gender

    override fun createContentView(): View {
        binding = ActivityGenderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra reads as 0, which is SPLASH.
        val type = FromType.values()[intent.getIntExtra("key_from_type", 0)]
        val isSplash = type == FromType.SPLASH
        // The guide event is logged only while CtxActivityManger knows of no MainActivity.
        if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
            EventReport.logEvent("NewUserGuide_Gender_Show")
        }
        binding.skipText.visibility = if (isSplash) View.VISIBLE else View.GONE
        binding.ageLayout.visibility = if (isSplash) View.GONE else View.VISIBLE
        binding.ageText.text = UserInfoManager.userAge.toString()
        showGender()

        binding.maleImage.onClick { select(UserInfoManager.Gender.Male) }
        binding.maleCheck.onClick { select(UserInfoManager.Gender.Male) }
        binding.femaleImage.onClick { select(UserInfoManager.Gender.FeMale) }
        binding.femaleCheck.onClick { select(UserInfoManager.Gender.FeMale) }
        binding.ageLayout.onClick { next(type) }
        binding.skipText.onClick { next(type) }
        binding.okButton.onClick {
            // Saved as the ordinal; before OK, a selection only changes the local field.
            CacheControl.userGender = gender.ordinal
            if (isSplash) next(type) else finish()
        }

        AdControl.showNative(binding.adContainer.rlAd, NativeType.Native1, "Select_Gender", {
            binding.adContainer.root.visibility = View.GONE
        }, null)
    }

    private fun select(selected: UserInfoManager.Gender) {
        gender = selected
        showGender()
    }

    private fun showGender() {
        // Every value except FeMale, Other included, shows the male option as checked.
        val male = gender != UserInfoManager.Gender.FeMale
        binding.maleCheck.isSelected = male
        binding.selectMaleImage.isSelected = male
        binding.femaleCheck.isSelected = !male
        binding.selectFemaleImage.isSelected = !male
    }

    /** New users go on to their age with the extras that came with them; from Me the age screen opens on its own. */
    private fun next(type: FromType) {
        val intent = Intent(this, AgeActivity::class.java)
        // All incoming extras are passed on, then the from type is set again.
        intent.putExtras(this.intent)
        intent.putExtra("key_from_type", type.ordinal)
        startActivity(intent)
        // From Me this screen stays beneath the age screen; from the new-user flow it closes, so
        // back from the age screen does not return here.
        if (type == FromType.SPLASH) {
            finish()
        }
    }

    override fun shouldCheckRemoveAdGuide() = false
}
