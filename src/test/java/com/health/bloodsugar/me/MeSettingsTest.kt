/*
 * Robolectric tests that change profile settings from the Me rows and use the partner program and
 * contact rows. Each test opens MainActivity through MeKit.main(), shows the Me tab, then taps
 * rows one after another. Every tap is followed by a check of CacheControl or of the row's hint,
 * and the settings stored by one step stay in place for the next.
 */
package com.health.bloodsugar.me

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ui.dialog.ContactInfoDialog
import com.health.bloodsugar.ui.dialog.TimeUnitSelectDialog
import com.health.bloodsugar.ui.main.me.GenderActivity
import com.health.bloodsugar.ui.partnerprogram.PartnerProgramActivity
import com.health.bloodsugar.ui.permission.PermissionManagerActivity
import com.health.bloodsugar.ui.splash.LangSelectActivity
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.ui.walk.BodyActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifiers fix the screen size and density, so the layout, and with it the rows that exist
 * as list children, is the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MeSettingsTest {
    /**
     * The stub server starts before each test, so the login and uploads reach it.
     */
    @Before
    fun server() = AppDriver.startServer()

    /** Job 31: gender, time format, body, permissions and language, each changed from its Me row. */
    @Test
    fun profileSettingsFromMe() {
        // The controller is kept so the test can pause and resume the main screen below.
        val c = MeKit.main()
        val main = c.get()
        val me = MeKit.meTab(main)

        // !! requires the row to start an activity. The cast fails unless that activity is the
        // gender screen.
        val gender = AppDriver.start(MeKit.tapRow(main, R.string.App_Me_Gender)!!) as GenderActivity
        MeKit.click(gender.window.decorView, R.id.iv_female)
        MeKit.click(gender.window.decorView, R.id.tv_ok)
        assertTrue(gender.isFinishing)
        // The hint is checked after the main screen goes through pause and resume, the point at
        // which it comes back to the front from the gender screen.
        c.pause().resume()
        AppDriver.idle(300)
        assertEquals(main.getString(R.string.App_Female), MeKit.hint(main, R.string.App_Me_Gender))

        // This row starts no activity. It shows a dialog in the Me fragment's child manager, found
        // on the next line.
        MeKit.tapRow(main, R.string.App_Me_Time_Format)
        val unit = MeKit.dialog<TimeUnitSelectDialog>(me.childFragmentManager)!!
        MeKit.click(unit.dialog!!.window!!.decorView, R.id.ll_24hour_container)
        assertEquals(1, CacheControl.timeFormat24h)
        // The hint is App_Hour_Format filled with "24", the format string applied to that
        // argument.
        assertEquals(main.getString(R.string.App_Hour_Format, "24"), MeKit.hint(main, R.string.App_Me_Time_Format))

        // The weight is read first so that the check is relative. For example, a stored 60 must
        // become 70 after one tap on the add button.
        val weight = CacheControl.userWeightOrDefault()
        val body = Robolectric.buildActivity(BodyActivity::class.java, MeKit.tapRow(main, R.string.App_Me_Body)).setup()
        MeKit.click(body.get().window.decorView, R.id.iv_weight_add)
        // The weight is asserted only after the body screen pauses, so the test expects it to be
        // stored by then.
        body.pause()
        assertEquals(weight + 10, CacheControl.userWeight, 0.01f)

        val perms = AppDriver.start(MeKit.tapRow(main, R.string.App_Me_Permission)!!) as PermissionManagerActivity
        AppDriver.idle(500)
        // The English labels match because MeKit.main() set the language to en.
        assertTrue(AppDriver.texts(perms).containsAll(listOf("Notifications", "Microphone")))

        val langIntent = MeKit.tapRow(main, R.string.App_Me_Language)!!
        // The intent marks that the language screen was opened from Me.
        assertEquals(LangSelectActivity.FROM_ME, langIntent.getStringExtra(LangSelectActivity.EXTRA_FROM))
        val lang = AppDriver.start(langIntent)
        val list = lang.findViewById<RecyclerView>(R.id.recycler_lan)!!
        (0 until list.childCount).map { list.getChildAt(it)!! }
            .first { row -> MeKit.texts(row).contains("Español") }.performClick()
        MeKit.click(lang.window.decorView, R.id.iv_confirm)
        // Choosing Español and confirming stores the code es_la.
        assertEquals("es_la", CacheControl.selectedLanguage)
        // The app starts over from its launcher in the new language.
        assertEquals(SplashActivity::class.java.name, shadowOf(MeKit.app).nextStartedActivity.component!!.className)
    }

    /** Job 35: the partner program's contact writes to support; Contact Us copies the address. */
    @Test
    fun partnerProgramAndContact() {
        // Only the activity is needed here; no pause or resume follows.
        val main = MeKit.main().get()
        val me = MeKit.meTab(main)
        val partner = AppDriver.start(MeKit.tapRow(main, R.string.App_Me_Partner)!!) as PartnerProgramActivity
        MeKit.click(partner.window.decorView, R.id.tv_contact_us)
        // The contact button starts a mail intent. It is taken from the application's queue.
        val mail = shadowOf(MeKit.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.data.toString().startsWith("mailto:support@mail.example?subject="))
        // The subject is URL-encoded in the mailto data, so it is decoded before its text is
        // searched.
        assertTrue(android.net.Uri.decode(mail.data.toString()).contains("AppVersion : "))

        MeKit.tapRow(main, R.string.App_Me_Contact)
        val contact = MeKit.dialog<ContactInfoDialog>(me.childFragmentManager)!!
        // Copying the email puts it on the clipboard and closes the dialog.
        MeKit.click(contact.view, R.id.tv_copy_email)
        val clip = (MeKit.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("support@mail.example", clip.getItemAt(0).text)
        // Depending on whether the removal has run yet, the dialog is either being removed or no
        // longer added.
        assertTrue(contact.isRemoving || !contact.isAdded)
    }
}
