/*
 * Shows the stored result of a personality-style health test. initView reads the "from" extra,
 * binds the two adapters and asks the view model to load the stored result. The observer
 * registered in observeNetworkState then fills the header views and both lists each time the
 * loaded signal fires. The retest and back actions each log an event, then close the screen. When
 * the list screen's back-ad flag is on, they close it only from an interstitial callback.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.databinding.ActivityHealthTestResultMbtiBinding
import com.health.bloodsugar.network.entity.resp.Analysis
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick

class HealthTestResultMBTIActivity : BaseActivity<HealthTestResultViewModel>() {

    lateinit var binding: ActivityHealthTestResultMbtiBinding

    /**
     * Stays at this default when the launching intent has no "from" extra. It is sent as the
     * "from" parameter of the result-shown event.
     */
    var fromSource = "Test_Answering"

    /**
     * These are lazy, so the instances attached in initView are the same ones the observer later
     * fills.
     */
    val typeAdapter by lazy { RvTypeAdapter() }
    val featureAdapter by lazy { RvFeatureAdapter() }

    companion object {
        @JvmField
        val lineSeparator = "\n"

        // Prefix stripped from each feature line before display
        @JvmField
        val featureMarker = "#"

        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, HealthTestResultMBTIActivity::class.java).putExtra("from", from))
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Each emission reports the event and rebinds every view. A null analysis list leaves the
        // type list as it was.
        viewModel.ui.loaded.observe(this) {
            EventReport.logEventWithParams(
                "HealthTest_Result_Show",
                "from" to fromSource,
                "style" to viewModel.quizTopicInfo.title.orEmpty()
            )
            val data = viewModel.quizResult
            Glide.with(binding.ivType)
                .load(data.imgUrl)
                .into(binding.ivType)

            binding.tvScore.text = data.score
            binding.tvPersonality.text = data.personality
            binding.tvConclusion.text = data.testConclusion
            binding.tvIntroduction.text = data.testDesc

            data.analysis?.let {
                typeAdapter.setList(it)
            }

            val character = data.feature
            // A null or blank feature leaves the feature list unfilled. Otherwise the text is
            // split on "\n" and one leading "#" is dropped per item, so "#Calm\n#Kind" becomes
            // ["Calm", "Kind"] and "Calm" stays ["Calm"].
            if (!character.isNullOrBlank()) {
                val listCharacter = ArrayList<String>()

                if (character.contains(lineSeparator)) {
                    val items = character.split(lineSeparator)
                    listCharacter.addAll(items.map {
                        // substring(1) removes exactly the marker because the marker is a single
                        // character.
                        if (it.startsWith(featureMarker)) it.substring(1) else it
                    })
                } else {
                    var singleItem = character
                    if (singleItem.startsWith(featureMarker)) singleItem =
                        singleItem.substring(1)
                    listCharacter.add(singleItem)
                }

                featureAdapter.setList(listCharacter)
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityHealthTestResultMbtiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)
        fromSource = intent.getStringExtra("from")
            ?: "Test_Answering"

        // Only starts the load. Views are filled by the loaded observer, not here.
        viewModel.loadResultFromMMKV(1)

        binding.tvReTest.setOnClick {
            EventReport.logEvent("HealthTest_Result_Retest_Click")
            // With the flag on, opening the test with the same topic and finishing wait for the ad
            // callback. Otherwise both happen at once.
            if (HealthTestListActivity.isBackAdEnabled()) {
                showInterstitialAd("SleepTest_Restart") {
                    HealthTestingActivity.start(this, viewModel.quizTopicInfo)
                    finish()
                }
            } else {
                HealthTestingActivity.start(this, viewModel.quizTopicInfo)
                finish()
            }
        }

        binding.rvType.adapter = typeAdapter
        binding.rvType.isNestedScrollingEnabled = false
        binding.rvCharacter.adapter = featureAdapter
        binding.rvCharacter.isNestedScrollingEnabled = false
        // A 6 dp divider, converted to pixels, is added only to the feature list.
        val decoration = VerticalDividerItemDecoration(this, DisplayUtil.dpToPx(6f), null)

        binding.rvCharacter.addItemDecoration(decoration)

        binding.ivBack.setOnClick {
            // Sends the header back button through onBackPressed, so it logs the same event and
            // shows the same ad as the system back.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // super is not called, so finish is the only way out. When the ad flag is on, finish waits
        // for the ad callback.
        EventReport.logEvent("HealthTest_Result_Back_Click")
        if (HealthTestListActivity.isBackAdEnabled()) {
            showInterstitialAd("SleepTest_Back") {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Binds each Analysis entry's tip, title and description to the three text views of one row.
     */
    inner class RvTypeAdapter :
        BaseQuickAdapter<Analysis, BaseViewHolder>(R.layout.item_quiz_mbti_type) {
        override fun convert(holder: BaseViewHolder, item: Analysis) {
            holder.setText(R.id.tvTip, item.tip)
            holder.setText(R.id.tvTypeTitle, item.tipTitle)
            holder.setText(R.id.tvTypeContent, item.tipDesc)
        }
    }

    /**
     * Each row shows one feature line with its leading marker already removed.
     */
    inner class RvFeatureAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quiz_mbti_character) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvCharacter, item)
        }
    }
}
