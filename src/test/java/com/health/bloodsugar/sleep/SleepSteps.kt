/*
 * Drives the sleep hub of the app under Robolectric for the sleep tests. fresh() resets the
 * process-wide database handle, the cached monitor flags and the permissions. hub() starts the
 * server and the main screen, then taps into the sleep tab. The seed functions write nights and
 * snore clips straight through the Room DAOs. Row lookups scroll and lay out the hub's
 * RecyclerView again until the wanted holder exists. Every tap helper idles the main looper
 * afterwards, so clicks, dialogs and started screens settle before the next step. fresh() has to
 * run before hub() or any seeding, since that is where the database singleton is cleared.
 */
package com.health.bloodsugar.sleep

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.ui.dialog.SleepContinueDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepPermissionGuideDialog
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Steps the sleep tests share: the hub from the main screen, its rows, dialogs and permission answers. */
object SleepSteps {
    /**
     * A getter read on each use, so it always gives the application of the test that is running.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** The Room database, the cached monitor state and granted permissions outlive a test in the JVM: the next use
     *  opens the database again in this test's app, no night is running and nothing is granted. */
    fun fresh() {
        // Permissions granted in an earlier test are taken back, so every permission flow starts
        // unanswered.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACTIVITY_RECOGNITION)
        SQLDatabase.instance = null
        CacheControl.sleepMonitorRunning = false
        CacheControl.sleepCurrentEntityId = -1
        CacheControl.pendingText = ""
    }

    /**
     * Returns whatever activity the sleep tab tap leaves in front, cast so the fragment-manager
     * helpers below can work on it.
     */
    fun hub(): AppCompatActivity {
        AppDriver.startServer()
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        return AppDriver.tap(main, R.id.fl_home_sleep_tab) as AppCompatActivity
    }

    /** An 8-hour night that ended at [end] (by default earlier today), as monitoring stores it: 48 sleep events, 42 of them asleep. */
    fun seedNight(end: Long = System.currentTimeMillis().let { (DateUtils.getStartOfDay(it) + it) / 2 }): Long = runBlocking {
        val dao = SQLDatabase.getDatabase().sleepDao
        val start = end - 8 * 3_600_000L
        // The insert returns the new ids, and the first one is the night's id, which every event
        // below refers to.
        val id = dao.insetSleepEntityWithLimit(SleepEntity(startTime = start, endTime = end, isEmptyEvent = false)).first()
        // The events come 10 minutes (600 000 ms) apart, and 48 of them cover exactly 8 hours.
        // Indices 3 to 44 inclusive (42 events) carry confidence 80 and the rest carry 10, so the
        // night opens and closes with 30 minutes of low confidence.
        dao.insertOrUpdateSleepClassifyEvent(*(0 until 48).map {
            SleepClassifyEventEntity(sleepId = id, timestamp = start + it * 600_000L, confidence = if (it in 3..44) 80 else 10, motion = 1, light = 1)
        }.toTypedArray())
        id
    }

    /** A snore clip of the night at [sleepId], recorded an hour after it began, with its loudness. */
    fun seedSnore(sleepId: Long): File = runBlocking {
        val db = SQLDatabase.getDatabase()
        // The !! fails the test at once when no night has that id.
        val night = db.sleepDao.query(sleepId)!!
        val at = night.startTime + 3_600_000L
        // The clip lives under filesDir/record/<sleepId>. Its parent folders are made first, then
        // it is filled with 32044 zero bytes.
        val file = File(app.filesDir, "record/$sleepId/snore.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(32044)) }
        // One sound event lasting one second, starting one hour into the night.
        val soundId = db.sleepSoundDao.insertSleepSound(arrayOf(SleepSoundEntity(sleepId = sleepId, startTime = at, endTime = at + 1000))).first()
        // The file row points at the clip by path and is dated at the end of the sound.
        val fileId = db.sleepSoundDao.insertSleepSoundFile(arrayOf(SleepSoundFileEntity(soundId = soundId, filePath = file.path,
            createTime = at + 1000, snoreScore = 0.9f, originSnoreType = 1, snoreType = 1, delStatus = 1))).first()
        // Ten volume samples 100 ms apart, loudness 60 to 69, spread over the clip's one second.
        db.sleepSoundDao.insertSleepSoundVolume(Array(10) { SleepSoundVolumeEntity(soundFileId = fileId, sleepId = sleepId, volume = 60 + it, sleepIndex = 0, time = at + it * 100) })
        file
    }

    /** What the app uploaded to the stand-in backend, as it lists it. */
    fun uploads(): String = URL(StubServer.url() + "stub/uploads").readText()

    /** [view] is shown and lies within its window. */
    fun onScreen(view: View): Boolean {
        val rect = android.graphics.Rect()
        // A view counts only if it is shown, has a visible part of nonzero height, and that part
        // ends no lower than the root's height. A rect ending at 900 in a root 780 high fails.
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.bottom <= view.rootView.height
    }

    /** The text of view [id] in [root]. */
    fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    /** Lays [list] out again with the row at [position] on top (waiting for it to load), and returns that row's view. */
    fun row(list: RecyclerView, position: Int): View {
        // Up to 30 tries of 100 ms each, about 3 s of looper time, for the adapter to get its data
        // and bind the row. After that it gives up with an error.
        repeat(30) {
            (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)
            AppDriver.idle(100)
            // Measuring at the current size and laying out at the current bounds applies the
            // scroll, so the holder for the position can be bound before it is looked up.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // This non-local return leaves row() with the item view as soon as the holder exists.
            list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        }
        error("no row $position")
    }

    /** The hub's row of view type [type]. */
    fun hubRow(hub: AppCompatActivity, type: Int): View {
        // Takes the first SubSleepMainFragment in the hub. binding!! fails if its view is already
        // gone.
        val list = hub.supportFragmentManager.fragments.filterIsInstance<SubSleepMainFragment>().first().binding!!.viewRecycler
        // indexOfFirst gives -1 when no item has that type. row() then never finds a holder and
        // fails after its tries.
        return row(list, (list.adapter as SubSleepMainFragment.RvAdapter).data.indexOfFirst { it.itemType == type })
    }

    /** The hub's "sleep" entry, the go-on hint and the activity-recognition explanation, up to the system's ask.
     *  The entry shows only where Play services run; it is tapped all the same. */
    fun askToSleep(hub: AppCompatActivity) {
        hubRow(hub, 0).findViewById<View>(R.id.tv_sleep)!!.performClick()
        AppDriver.idle(300)
        // Each dialog has to be showing by then. dialog() takes the first fragment of its type and
        // throws when there is none.
        tapIn<SleepContinueDialog>(hub, R.id.tvContinue)
        tapIn<SleepPermissionGuideDialog>(hub, R.id.tv_next)
    }

    /**
     * Finds a dialog already added to the activity's fragment manager. first() throws when none of
     * type T is there.
     */
    inline fun <reified T : DialogFragment> dialog(activity: AppCompatActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** Taps the view [id] of the shown dialog [T]. */
    inline fun <reified T : DialogFragment> tapIn(activity: AppCompatActivity, id: Int) {
        dialog<T>(activity).requireView().findViewById<View>(id)!!.performClick()
        AppDriver.idle(300)
    }

    /** Taps the view [id] of [activity] without following what it starts. */
    fun tapOn(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppDriver.idle(300)
    }

    /** The user answers the last permission request of [activity]. */
    fun answer(activity: Activity, grant: Boolean) {
        // The shadow records the activity's latest permission request. The !! fails when none was
        // made.
        val req = shadowOf(activity).lastRequestedPermission!!
        // The grant goes to the app shadow before the callback, so checks made inside
        // onRequestPermissionsResult see the permission as held.
        if (grant) shadowOf(app).grantPermissions(*req.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer, under the request's own code so the
        // activity matches it to its request.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { result })
        AppDriver.idle(100)
    }

    /** Starts the next app screen that was asked for (system pages such as the permission prompt are passed over). */
    fun next(ms: Long = 1000): AppCompatActivity {
        // Idling first lets pending work start its screen before the queue of started intents is
        // read.
        AppDriver.idle(ms)
        val started = shadowOf(app)
        while (true) {
            // Each call pops one intent from the queue. When the queue runs dry the test fails.
            val intent = started.nextStartedActivity ?: error("no screen was started")
            // Only intents whose component is in this app's package are started. Others, and
            // intents with no component, are dropped and the loop goes on.
            if (intent.component?.packageName == app.packageName) return AppDriver.start(intent) as AppCompatActivity
        }
    }

    /** The user leaves [activity] for a system page and comes back to it. */
    fun comeBack(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause followed by resume without a stop, as when a page covers the screen only partly.
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnResume(activity)
        AppDriver.idle(300)
    }

    /** The user comes back from the settings page that [activity] opened for a result. */
    fun returnFromSettings(activity: Activity) {
        // Takes the activity's next start-for-result. The !! fails if it started none.
        val req = shadowOf(activity).nextStartedActivityForResult!!
        // RESULT_OK with no data is delivered back for that request's intent, so it reaches the
        // activity's result handling for that request.
        shadowOf(activity).receiveResult(req.intent, Activity.RESULT_OK, null)
        AppDriver.idle(300)
    }
}
