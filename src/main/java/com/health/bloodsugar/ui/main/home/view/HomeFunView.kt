/*
 * A panel of home-screen tiles. Building it inflates the layout and wires click handlers that open
 * the breathing, meditation, white-noise, sleep-music or heart-rate screens, most of them
 * reporting an analytics event first. The heart-rate tile reads the last 30 days of records on a
 * background dispatcher, then switches to the main thread to choose between the measuring screen
 * and the tracker screen. The sleep fragment calls attach separately to hide the heart-rate tile
 * and the placeholder and to fill up to three cover images with recommended music.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionActivity
import com.health.bloodsugar.databinding.LayoutHomeFunctionBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.HeartRateTrackerActivity
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.ui.basers.appScope
import com.ui.basers.setOnClick
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFunView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attach set to true adds the layout to this view as soon as it is constructed,
     * so the init block can already reach every child view through binding.
     */
    val binding = LayoutHomeFunctionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.breatheLayout.setOnClick {
            EventReport.report("Home_Breathe_Click")
            context.startActivity(Intent(context, BreatheIntroductionActivity::class.java))
        }
        binding.meditationLayout.setOnClick {
            MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.MEDITATION, "Home"))
        }
        binding.noiseLayout.setOnClick {
            EventReport.report("Home_WhiteNoise_Click")
            // Opens the white-noise section with the mixes category already selected, and "Home"
            // as the page location.
            MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.WHITE_NOISE, "Home", noiseCategory = NoiseCategory.MIXES))
        }
        binding.musicLayout.setOnClick {
            EventReport.report("Home_SleepMusic_Click")
            MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "Home"))
        }
        binding.heartRateLayout.setOnClick {
            EventReport.report("Health_HeartRate_Click")
            // The database query runs on the IO dispatcher, and the screen change runs only after
            // the query's result returns on the main dispatcher.
            appScope.launch (Dispatchers.IO) {
                // The window runs from 30 days before now up to now, and each bound reads the
                // clock separately.
                val data = SQLDatabase.getDatabase().heartRateDao.query(
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30), System.currentTimeMillis()
                )
                withContext(Dispatchers.Main) {
                    // Without records from the last 30 days, start a measurement; otherwise show the tracker
                    if (data == null || data.isEmpty()) {
                        // The cast requires the view's context to be an AppCompatActivity; any
                        // other context throws ClassCastException.
                        HeartRateActivity.start((context as AppCompatActivity), true, HeartRateActivity.Companion.Source.Health)
                    } else {
                        (context as AppCompatActivity).startActivity(Intent(context, HeartRateTrackerActivity::class.java))
                    }
                }
            }
        }
    }

    fun attach(lifecycleOwner: SubSleepMainFragment) {
        binding.run {
            heartRateLayout.visibility = View.GONE
            placeHolder.visibility = View.GONE
            // Tying the load to the fragment's lifecycleScope cancels it when that lifecycle is
            // destroyed.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val list = MusicRepository.getRecommendData(3, true)
                withContext(Dispatchers.Main) {
                    // All three covers are hidden first, and then only covers with a matching item
                    // are shown: two items show cover1 and cover2, while a null or empty list
                    // leaves all three hidden.
                    cover1.visibility = View.GONE
                    cover2.visibility = View.GONE
                    cover3.visibility = View.GONE
                    list?.let {
                        if (it.isNotEmpty()) {
                            cover1.visibility = View.VISIBLE
                            cover1.loadCover(it[0].iconUrl)
                        }
                        if (it.size > 1) {
                            cover2.visibility = View.VISIBLE
                            Glide.with(context).load(it[1].iconUrl).into(cover2)
                        }
                        if (it.size > 2) {
                            cover3.visibility = View.VISIBLE
                            Glide.with(context).load(it[2].iconUrl).into(cover3)
                        }
                    }
                }
            }
        }
    }
}
