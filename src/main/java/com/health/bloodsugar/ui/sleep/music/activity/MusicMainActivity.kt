/*
 * Hosts the sleep-audio screen: it reads an optional MusicPageLocation from the launching intent,
 * puts MusicMainFragment in the container, sets up the play-control bar and may open the
 * white-noise dialog. The sleep-monitor entry is a Lottie-style animated view plus a text button,
 * and at most one of them is shown. That entry is refreshed at setup and on every
 * MusicPlayControlState or SleepEvent. Tapping it opens SleepMonitorActivity with a source that
 * matches the page currently shown in the fragment's view pager. Event reports made through this
 * activity carry the location's fromType.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.MeditationFragment
import com.health.bloodsugar.business.story.ui.StoryFragment
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityMusicMainBinding
import com.health.bloodsugar.event.MusicPlayControlState
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dream.DreamFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.sleep.music.fragment.MusicMainFragment
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers

class MusicMainActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityMusicMainBinding

    /**
     * Evaluated once on first access. It is null when no page was passed, so every use is
     * null-safe.
     */
    private val locationPageInfo = lazy {
        intent.getSerializableExtra(KEY_LOCATION_PAGE) as MusicPageLocation?
    }

    override fun createObserver() {
        super.createObserver()

        // Collected from CREATED, so the sleep entry also follows changes while the activity is
        // stopped. Both handlers touch views, so they run on the main dispatcher.
        collectEvent<MusicPlayControlState>(
            minActiveState = Lifecycle.State.CREATED,
            dispatcher = Dispatchers.Main.immediate
        ) {
            updateSleepViews()
        }
        collectEvent<SleepEvent>(
            minActiveState = Lifecycle.State.CREATED,
            dispatcher = Dispatchers.Main.immediate
        ) {
            updateSleepViews()
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityMusicMainBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isStatusBarTransparent(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment receives the same location, which may be null.
        val startFragment = MusicMainFragment.newInstance(locationPageInfo.value)
        // This commits even after state has been saved, at the risk of losing the transaction on
        // restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flyContainer, startFragment)
            .commitAllowingStateLoss()

        mViewBind.viewPlayControl.setup(this, OpenFrom.HealingMusic)

        // The dialog opens only for this exact ext value and only when at least one multi-player
        // instance exists.
        if (locationPageInfo.value?.ext == "ext_white_noise_dialog_show" &&
            MultiplePlayersManager.getPlayerCount() > 0
        ) {
            val dialog: BaseBottomDialogFragment = WhiteNoiseDialog(null)
            dialog.show(supportFragmentManager, "")
        }

        // Sets the entry's state before any event has arrived.
        updateSleepViews()
        // The animated view delegates to the text button, so both share one click handler.
        // performClick runs that handler even while the text is GONE.
        mViewBind.lavSleep.onClick {
            mViewBind.tvSleep.performClick()
        }
        mViewBind.tvSleep.onClick {
            // The pager position is read at click time and used as an index into the fragment's
            // list. For example, if item 1 is a WhiteNoiseFragment, the monitor opens with
            // WhiteNoise. Unknown page types fall back to HealingMusic.
            val currentItem = startFragment.mViewBind.viewPager.currentItem
            SleepMonitorActivity.start(
                this,
                when (startFragment.fragments[currentItem]) {
                    is MusicFragment -> SleepMonitorActivity.OpenFrom.HealingMusic
                    is WhiteNoiseFragment -> SleepMonitorActivity.OpenFrom.WhiteNoise
                    is MeditationFragment -> SleepMonitorActivity.OpenFrom.Meditation
                    is StoryFragment -> SleepMonitorActivity.OpenFrom.SleepStories
                    is DreamFragment -> SleepMonitorActivity.OpenFrom.Dream
                    else -> SleepMonitorActivity.OpenFrom.HealingMusic
                }
            )
        }
    }

    fun stopAnimation() {
        mViewBind.viewPlayControl.stopAnimation()
    }

    /**
     * Scrolling content stops the play-control animation.
     */
    fun onContentScrolled() = stopAnimation()

    /**
     * Nothing is sent when no location was passed.
     */
    fun onSubPageShow(eventId: String) = reportEvent(eventId)

    private fun updateSleepViews() {
        // While monitoring runs, both entries stay hidden and the animation is cancelled.
        if (CacheControl.sleepMonitorRunning) {
            mViewBind.tvSleep.visibility = View.GONE
            mViewBind.lavSleep.cancelAnimation()
            mViewBind.lavSleep.visibility = View.GONE
            return
        }
        // The sleep entry is only offered on Android 10+ with Google Play services available
        val showAnimation =
            !(MusicPlayerManager.playState.isPlaying && MultiplePlayersManager.playState.isPlaying) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(CTX.getApplication()) == ConnectionResult.SUCCESS
        // The animation shows unless both players are playing at once. The device must also run
        // Android 10+ with Play services. Example: music playing and noise stopped shows the
        // animation.
        if (showAnimation) {
            mViewBind.lavSleep.playAnimation()
            mViewBind.lavSleep.visibility = View.VISIBLE
        } else {
            mViewBind.lavSleep.cancelAnimation()
            mViewBind.lavSleep.visibility = View.GONE
        }
        // The text appears only when the animation is hidden on a qualifying device. Example: with
        // both players playing, the text takes its place. Without Play services, neither is shown.
        val showText = mViewBind.lavSleep.visibility != View.VISIBLE &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(CTX.getApplication()) == ConnectionResult.SUCCESS
        mViewBind.tvSleep.visibility = if (showText) View.VISIBLE else View.GONE
    }

    /**
     * Sends eventId with a "from" parameter equal to the location's fromType.
     */
    fun reportEvent(eventId: String) {
        locationPageInfo.value?.let { page ->
            EventReport.report(eventId, "from" to page.fromType)
        }
    }

    companion object {
        private const val KEY_LOCATION_PAGE = "key_location_page"
        /**
         * A null page yields an activity with no location, so no events are reported.
         */
        fun start(context: Context, page: MusicPageLocation?) {
            context.startActivity(Intent(context, MusicMainActivity::class.java).apply {
                putExtra(KEY_LOCATION_PAGE, page)
            })
        }
    }
}
