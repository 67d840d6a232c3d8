/*
 * Covers sign-in, sign-out and data sync from the Me tab against the local server, which is
 * started before every test. Blood pressure rows are written straight to the Room table with a
 * chosen cid. Reading their syncStatus back shows whether an upload or download reached them, and
 * every test expects 2 once a row is synced. The tests drive the Me tab's login, sync and sign-out
 * buttons and their dialogs. They also call MeViewModel's upload and download directly, check the
 * sync chooser's VIP rows, and sync a mood record uploaded as if from another device.
 */
package com.health.bloodsugar.me

import androidx.core.view.isVisible
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.model.ThirdAccountInfo
import com.health.bloodsugar.network.entity.req.MoodIconInfo
import com.health.bloodsugar.network.entity.req.RecordInfo
import com.health.bloodsugar.network.entity.req.TagInfo
import com.health.bloodsugar.network.entity.req.UploadRecordMoodReq
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodSynRepository
import com.health.bloodsugar.ui.dialog.ExitSyncHintDialog
import com.health.bloodsugar.ui.dialog.SignOutDialog
import com.health.bloodsugar.ui.dialog.SyncDataChooseDialog
import com.health.bloodsugar.ui.main.me.MeViewModel
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.pay.ui.SubscribeActivity
import org.robolectric.Shadows.shadowOf
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class AccountSyncTest {
    @Before
    fun server() = AppDriver.startServer()

    /**
     * The cid is the row's key and the current time is its record time. The third field, 121, is
     * the systolic value, laid out the same way the merge test reads 118 back.
     */
    private fun addPressure(cid: Long) = runBlocking {
        SQLDatabase.getDatabase().pressureDao.insertOrUpdate(arrayOf(PressureEntity(cid, 0, 121, 79, 70, System.currentTimeMillis())))
    }

    /**
     * single() fails if the cid matches no row, or several.
     */
    private fun syncStatus(cid: Long) = runBlocking { SQLDatabase.getDatabase().pressureDao.queryByCidList(listOf(cid)).single().syncStatus }

    /** Job 29: signing in from Me, and Sync Data, upload unsynced records and download; signing out with unsynced ones warns first. */
    @Test
    fun signInSyncsAndSignOutWarns() {
        val main = MeKit.main().get()
        val me = MeKit.meTab(main)
        // A user still signed in from an earlier test is signed out first, so the login button
        // below signs in.
        if (UserControl.isLogin()) runBlocking(Dispatchers.IO) { UserControl.signOut() }
        // The current time serves as the cid. cid + 1 and cid + 2 add later rows with distinct
        // keys.
        val cid = System.currentTimeMillis()
        addPressure(cid)

        // Signing in must also upload the row added just before, as the checks that follow show.
        MeKit.click(main.window.decorView, R.id.tv_login, 3000)
        assertTrue(UserControl.isLogin())
        assertEquals(main.getString(R.string.App_Me_Sign_Out), main.findViewById<android.widget.TextView>(R.id.tv_login)!!.text)
        assertTrue(main.findViewById<android.view.View>(R.id.ll_sync)!!.isVisible)
        // The recorded uploads are searched for the cid as a JSON field, showing the row went out
        // in a request body.
        assertTrue(MeKit.uploads().contains("\"cid\":$cid"))
        assertEquals(2, syncStatus(cid))
        assertTrue(MeKit.texts(me.view).any { it.startsWith("Last sync") })

        // This row is added after sign-in, so only Sync Data can upload it.
        addPressure(cid + 1)
        MeKit.click(main.window.decorView, R.id.ll_sync)
        val chooser = MeKit.dialog<SyncDataChooseDialog>(me.childFragmentManager)!!
        // Clicking the chooser's shimmerSubscribe view confirms the choice and starts the sync.
        chooser.binding!!.shimmerSubscribe.performClick()
        AppDriver.idle(3000)
        assertEquals(2, syncStatus(cid + 1))

        // A row left unsynced makes sign-out show ExitSyncHintDialog before SignOutDialog.
        addPressure(cid + 2)
        MeKit.click(main.window.decorView, R.id.tv_login, 500)
        val hint = MeKit.dialog<ExitSyncHintDialog>(me.childFragmentManager)!!
        // tv_exit goes on with signing out despite the warning, which leads to SignOutDialog.
        MeKit.click(hint.view, R.id.tv_exit)
        val signOut = MeKit.dialog<SignOutDialog>(me.childFragmentManager)!!
        MeKit.click(signOut.binding!!.root, R.id.tv_continue, 2000)
        assertFalse(UserControl.isLogin())
        assertEquals(main.getString(R.string.App_Me_Sign_In), main.findViewById<android.widget.TextView>(R.id.tv_login)!!.text)
    }

    /** Upload sends deleted rows and drops them locally; download restores what the server keeps, deletions left out. */
    @Test
    fun uploadThenDownloadMergesWithServer() = runBlocking(Dispatchers.IO) {
        val dao = SQLDatabase.getDatabase().pressureDao
        val kept = System.currentTimeMillis() + 500
        // kept is both the cid and the time of the first row. kept + 1 is a second row marked with
        // delStatus = 2.
        dao.insertOrUpdate(arrayOf(PressureEntity(kept, 0, 118, 76, 66, kept), PressureEntity(kept + 1, 0, 150, 95, 80, kept, delStatus = 2)))
        val vm = MeViewModel()
        vm.uploadData()
        // Only one status comes back: the row marked deleted was dropped locally after its upload,
        // and the kept row is now synced.
        assertEquals(listOf(2), dao.queryByCidList(listOf(kept, kept + 1)).map { it.syncStatus })

        // Deleting the kept row locally and resetting lastSyncSequence to 0 makes the download
        // start from the beginning. Only the server's copy can bring the row back.
        dao.deleteByCids(kept)
        CacheControl.lastSyncSequence = 0
        vm.downloadData()
        val back = dao.queryByCidList(listOf(kept, kept + 1))
        // Only the kept row returns, with systolic 118; the row marked deleted stays gone.
        assertEquals(listOf(kept to 118), back.map { it.cid to it.systolic })
        assertEquals(2, back.single().syncStatus)
        // The download moved the sequence past the value it was reset to.
        assertTrue(CacheControl.lastSyncSequence > 0)
    }

    /** The chooser: recordings and moods stay VIP rows (a tap opens the subscription), and nothing chosen hides confirm. */
    @Test
    fun syncChooserKeepsVipRows() {
        val main = MeKit.main().get()
        // An empty onConfirm lets the dialog be shown with no sync behind it.
        val dialog = SyncDataChooseDialog().apply { onConfirm = { _, _, _, _ -> } }
        dialog.show(main.supportFragmentManager, "sync")
        AppDriver.idle(300)
        val b = dialog.binding!!
        assertFalse(b.ivChooseSoundRecord.isSelected || b.ivChooseMood.isSelected)
        b.clMood.performClick()
        AppDriver.idle(300)
        // Tapping the mood row does not select it. The next started activity is the subscription
        // screen.
        assertFalse(b.ivChooseMood.isSelected)
        assertEquals(SubscribeActivity::class.java.name, shadowOf(MeKit.app).nextStartedActivity.component!!.className)
        // The health data row is tapped to leave no row chosen. The two checks below show this
        // hides shimmerSubscribe and shows tvUnable.
        b.clHealthData.performClick()
        AppDriver.idle(300)
        assertFalse(b.shimmerSubscribe.isVisible)
        assertTrue(b.tvUnable.isVisible)
    }

    /** Mood sync of a signed-in user: a record from another device, with an emoji and a tag this one lacks, keeps both tags on every sync. */
    @Test
    fun syncedMoodKeepsItsEmojiAndTag() = runBlocking(Dispatchers.IO) {
        // A user id of -1 makes the test create a user first. thirdLogin then binds a Google
        // account, and the test fails if that returns false.
        if (UserControl.getUserId() == -1L) UserControl.login()
        assertTrue(UserControl.thirdLogin(ThirdAccountInfo(ThirdAccountInfo.GOOGLE, "calm@example.com", null, null), "token"))
        val cid = System.currentTimeMillis()
        // The record is built as the server would hold it: the cid serves as both key and time,
        // and the local fields are left null.
        val record = RecordInfo(null, cid, null, "quiet day", listOf(TagInfo("calm", "Calm")), MoodIconInfo("calm", name = "Calm"), 1, cid)
        // Uploaded straight through the API, so the server holds the record while the local table
        // does not, as another device would leave it.
        NetApi.requestWithSimpleApi { uploadMoodRecord(UploadRecordMoodReq(listOf(record))) }
        // Run twice, so the second sync must neither duplicate the record nor drop its emoji or
        // tag.
        repeat(2) { assertTrue(RecordMoodSynRepository.syncLocalDataToServer()) }
        val stored = SQLDatabase.getDatabase().recordMoodDao.queryAllBySync().filter { it.cid == cid }
        // Exactly one local row for the cid after both syncs.
        assertEquals(1, stored.size)
        assertEquals("calm", stored.single().dbMoodIconBean.tag)
        assertEquals(listOf("calm"), stored.single().dbMoodTagBeans?.map { it.tag })
    }
}
