/*
 * Runs a bottom sheet that pages through feature cards in a ViewPager2 and shows a native ad
 * beneath them. initContent first wires the close and arrow buttons, then builds two index-aligned
 * lists: the card fragments and their name and icon pairs. It adds every card once each feature's
 * stored used flag is true, and otherwise only the unused ones. bind copies both lists into the
 * lateinit fields, gives every card goNextPageClosePage as its close callback, starts the pager at
 * the stored page and records which page to start at next time.
 */
package com.health.bloodsugar.ui.exit

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.DialogFuncBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.init
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.visibleClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class FuncDialog : BaseBottomDialogFragment() {

    /**
     * Cleared in onDestroy. goNextPageClosePage treats a non-null value as the sign that the sheet
     * is still alive.
     */
    private var binding: DialogFuncBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val dialogBinding = DialogFuncBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.ivClose.setOnClickListener {
                dismiss()
            }

            // These handlers read the lateinit fields, not the local lists built below. Those
            // fields are filled in bind(), which runs inside initContent before any tap can be
            // handled.
            binding.ivLeft.visibleClick {
                // Steps back with wrap-around. With 5 pages, from item 0 left is -1, so newLeft
                // becomes 4, and maxOf and the modulo leave 4 unchanged.
                val left = binding.vp.currentItem - 1
                val newLeft = if (left < 0) fragments.size - 1 else left
                binding.vp.currentItem = maxOf(0, newLeft) % fragments.size
            }

            binding.ivRight.visibleClick {
                // Steps forward with wrap-around. With 5 pages, item 4 gives (4 + 1) % 5 = 0,
                // which is the first card.
                binding.vp.currentItem = (binding.vp.currentItem + 1) % fragments.size
            }
        }

        // fragments and funcPages are filled in the same order, so index i in one always matches
        // index i in the other. onPageSelected relies on this to find the icon and name for a
        // position.
        val fragments = ArrayList<Fragment>()
        val funcPages = ArrayList<Pair<String, Int>>()

        // Adds every page once all of them have been used, otherwise only the pages not used yet
        fun addPage(useAll: Boolean) {
            // Each block checks one stored used flag and appends a card plus its name and icon.
            // The name is also the value later saved under FuncPage.
            if (useAll || !MMKVUtils.getBoolean("key_use_sleep_monitor", false, true)) {
                fragments.add(FuncSleepMonitorFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("SleepMonitor", R.drawable.svg_sleep3))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_music", false, true)) {
                // The four FuncAidsFragment cards share one class and differ only by the name
                // passed to newInstance.
                fragments.add(FuncAidsFragment.newInstance("Music", this@FuncDialog::goNextPageClosePage))
                funcPages.add(Pair("Music", R.drawable.svg_white_noise))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_WhiteNoise", false, true)) {
                fragments.add(
                    FuncAidsFragment.newInstance("WhiteNoise", this@FuncDialog::goNextPageClosePage)
                )
                funcPages.add(Pair("WhiteNoise", R.drawable.svg_playlist))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_HR", false, true)) {
                fragments.add(FuncHrFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("HR", R.drawable.svg_heart_rate))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_BP", false, true)) {
                fragments.add(FuncBpFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("BP", R.drawable.svg_blood_pressure))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Dreams", false, true)) {
                fragments.add(FuncDreamsFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Dreams", R.drawable.svg_dream))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Aofbook", false, true)) {
                fragments.add(FuncAnswerFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Aofbook", R.drawable.svg_book_quiz))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Steps", false, true)) {
                fragments.add(FuncStepFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Steps", R.drawable.svg_health_item_running_shoe))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Story", false, true)) {
                fragments.add(FuncAidsFragment.newInstance("Story", this@FuncDialog::goNextPageClosePage))
                funcPages.add(Pair("Story", R.drawable.svg_story))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_SleepTest", false, true)) {
                fragments.add(FuncSleepTestFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("SleepTest", R.drawable.svg_question))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Meditate", false, true)) {
                fragments.add(
                    FuncAidsFragment.newInstance("Meditate", this@FuncDialog::goNextPageClosePage)
                )
                funcPages.add(Pair("Meditate", R.drawable.svg_meditation2))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Breathe", false, true)) {
                fragments.add(FuncBreathFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Breathe", R.drawable.svg_breathe_otus_3))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Water", false, true)) {
                fragments.add(FuncWaterFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Water", R.drawable.svg_water))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Science", false, true)) {
                fragments.add(FuncScienceFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Science", R.drawable.svg_sleep_info))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_BloodSugar", false, true)) {
                fragments.add(FuncBloodSugarFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("BloodSugar", R.drawable.svg_blood_sugar))
            }
            if (useAll || !MMKVUtils.getBoolean("key_use_Horoscope", false, true)) {
                fragments.add(FuncHoroscopeFragment().apply { closeAction = this@FuncDialog::goNextPageClosePage })
                funcPages.add(Pair("Horoscope", R.drawable.svg_horoscope))
            }
        }

        // True only when all sixteen used flags are set. addPage checks the same sixteen keys, so
        // a false value here still adds at least one card. As a result, the pager is never empty
        // and the modulo in the arrow handlers never divides by zero.
        val useAll =
            MMKVUtils.getBoolean("key_use_sleep_monitor", false, true) &&
                MMKVUtils.getBoolean("key_use_music", false, true) &&
                MMKVUtils.getBoolean("key_use_WhiteNoise", false, true) &&
                MMKVUtils.getBoolean("key_use_HR", false, true) &&
                MMKVUtils.getBoolean("key_use_BP", false, true) &&
                MMKVUtils.getBoolean("key_use_Dreams", false, true) &&
                MMKVUtils.getBoolean("key_use_Aofbook", false, true) &&
                MMKVUtils.getBoolean("key_use_Steps", false, true) &&
                MMKVUtils.getBoolean("key_use_Story", false, true) &&
                MMKVUtils.getBoolean("key_use_SleepTest", false, true) &&
                MMKVUtils.getBoolean("key_use_Meditate", false, true) &&
                MMKVUtils.getBoolean("key_use_Breathe", false, true) &&
                MMKVUtils.getBoolean("key_use_Water", false, true) &&
                MMKVUtils.getBoolean("key_use_Science", false, true) &&
                MMKVUtils.getBoolean("key_use_BloodSugar", false, true) &&
                MMKVUtils.getBoolean("key_use_Horoscope", false, true)

        addPage(useAll)

        // Name of the card to show first, defaulting to SleepMonitor when nothing has been saved.
        val funcPageName = MMKVUtils.getStringOrDefault("FuncPage", "SleepMonitor", true)

        // indexOfFirst yields -1 when the saved name is not among this session's cards, for
        // example because that card was used and filtered out. coerceAtLeast(0) turns -1 into the
        // first card.
        val initIndex = funcPages.indexOfFirst { it.first ==funcPageName }.coerceAtLeast(0)

        fun bind() {
            this@FuncDialog.fragments = fragments
            this@FuncDialog.funcPages = funcPages
            // Pages the system restored with this sheet lost their close callback; they get this one.
            requireActivity().supportFragmentManager.fragments.filterIsInstance<GoFuncMainAction>()
                .forEach { it.closeAction = this@FuncDialog::goNextPageClosePage }

            // The fields and close callbacks above are set even when the view is gone. Only the
            // pager and ad setup are skipped.
            val binding = binding ?: return

            val viewPager = binding.vp
            viewPager.increaseTouchSlop()
            // Keeps one neighbouring card on each side created beyond the visible one.
            viewPager.offscreenPageLimit = 1

            // The pager gets its own list instance, so later changes to the fragments list do not
            // reach the adapter.
            viewPager.init(requireActivity(), ArrayList(fragments))
            // With a single card the arrows have nothing to switch to, so both are hidden.
            if (fragments.size == 1) {
                binding.ivLeft.isVisible = false
                binding.ivRight.isVisible = false
            }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val data = funcPages[position]

                    // Remember which page to open first the next time the dialog is shown
                    if (position == funcPages.size - 1) {
                        MMKVUtils.putString("FuncPage", funcPages.last().first, true)
                    } else {
                        MMKVUtils.putString("FuncPage", funcPages[position + 1].first, true)
                    }
                    // The header icon follows the card currently on screen.
                    binding.ivIcon.setImageResource(data.second)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Passing false jumps to the saved card without the scroll animation.
            viewPager.setCurrentItem(initIndex, false)

            NewBarUtils.fitNavigationBarWithMargin(binding.llAd)
            val adBinding = binding.viewAd

            adBinding.clAd.setBackgroundColor(getColor(R.color.c1))

            // Requests a large native ad for the exit_Sleep_app placement into rlAd. The lambda
            // hides the whole ad block when AdControl invokes it, and the callback hides the
            // placeholder once the ad is dismissed or closed.
            AdControl.showNative(
                adBinding.rlAd,
                NativeType.NativeBig1,
                "exit_Sleep_app",
                {
                    binding.viewAd.root.isVisible = false
                },
                object : SimpleAdShowCallBack() {
                    override fun onAdDismissed() {
                        adBinding.placeholderAd.isGone = true
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        price: Double,
                        hasShow: Boolean,
                        type: ADType?
                    ) {
                        super.onAdClosed(platform, adId, price, hasShow, type)
                        adBinding.placeholderAd.isGone = true
                    }
                }
            )

        }
        bind()

    }

    /**
     * Passed to every card as closeAction. The binding check stops it from calling dismiss after
     * onDestroy has cleared the view.
     */
    private fun goNextPageClosePage() {
        if (binding != null) {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object

    /**
     * Set in bind(). The arrow handlers read fragments from here, and reading either field before
     * bind runs throws UninitializedPropertyAccessException.
     */
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var funcPages: ArrayList<Pair<String, Int>>
}
