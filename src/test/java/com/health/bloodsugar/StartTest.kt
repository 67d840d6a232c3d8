/*
 * Drives the app from a cold launch with AppDriver, which follows the launch to the activity it
 * opens and taps views by id. The checks then read the screen that results and the values the
 * steps saved in CacheControl. The cached language picks the route: an empty one leads through
 * language, gender and age to MainActivity, and a set one goes straight to MainActivity. Each test
 * therefore sets CacheControl.selectedLanguage before it launches.
 */
package com.health.bloodsugar

import android.provider.Settings
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.home.HomeFragment
import com.health.bloodsugar.ui.main.me.AgeActivity
import com.health.bloodsugar.ui.main.me.GenderActivity
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.splash.LangSelectActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.mitavio.sdk.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The program's start: splash, the new-user steps, and the main screen with its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartTest {

    @Test
    fun firstRunGoesThroughLanguageGenderAndAgeToTheTabs() {
        // An empty language makes this launch a first run.
        CacheControl.selectedLanguage = ""
        var activity = AppDriver.follow(AppDriver.launch())
        assertTrue(activity is LangSelectActivity)
        activity = AppDriver.tap(activity, R.id.iv_confirm)
        assertTrue(CacheControl.selectedLanguage.isNotEmpty())
        assertTrue(activity is GenderActivity)
        // The female option is clicked before tv_ok, so that choice is what gets saved, as the
        // FeMale ordinal.
        activity.findViewById<android.view.View>(R.id.iv_female)!!.performClick()
        activity = AppDriver.tap(activity, R.id.tv_ok)
        assertEquals(UserInfoManager.Gender.FeMale.ordinal, CacheControl.userGender)
        assertTrue(activity is AgeActivity)
        activity = AppDriver.tap(activity, R.id.tv_sure)
        val main = activity as MainActivity
        assertTrue(main.activeFragment is HomeFragment)
        // Setting the selected item runs the bottom bar's listener. idle lets the fragment switch
        // finish before activeFragment is read.
        main.binding.bottomNav.selectedItemId = R.id.navigation_tracker
        AppDriver.idle()
        assertTrue(main.activeFragment is RecordFragment)
    }

    @Test
    fun laterStartsOpenTheMainScreen() {
        // A set language skips the new-user steps.
        CacheControl.selectedLanguage = "en"
        assertTrue(AppDriver.follow(AppDriver.launch()) is MainActivity)
    }

    /** The ad SDK is handed this device's id at start, though no id is stored yet. */
    @Test
    fun startHandsTheDeviceIdToTheAdSdk() {
        CacheControl.selectedLanguage = "en"
        val id = "5e2c9a7b41d08f36"
        // The id is written to the secure settings before the launch, so the start code can read
        // it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
        AppDriver.follow(AppDriver.launch())
        // The SDK gets the id after start, not during the launch, so the check waits for it.
        // waitFor returns false if the id never arrives.
        assertTrue(AppDriver.waitFor { SdkManager.deviceId != null })
        assertEquals(id, SdkManager.deviceId)
    }
}
