/*
 * Hosts a two-tab white-noise screen: a top tab bar and a ViewPager2 holding an "all" page and a
 * "mixes" page, kept in matching order in categories and pages. initData rebuilds both lists,
 * gives each page the source string, wires the tab bar to follow pager scrolling, and after a 300
 * ms delay jumps to the requested category. Ad checks flow down: the host sets parentAdCheck, the
 * mixes page gets this fragment as its adCheck, and onAdChecked forwards to whichever page is
 * showing.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentWhiteNoiseBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.setupPager
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.MultiActionClickListener
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import androidx.core.content.ContextCompat
import android.content.Context

class WhiteNoiseFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    private lateinit var binding: FragmentWhiteNoiseBinding
    /**
     * Set by the host; while it is null, isAdAvailable returns false.
     */
    var parentAdCheck: IAdCheck? = null
    /**
     * Read only in initData, so it must be set before the view is built.
     */
    var transparentBackground = false
    /**
     * Null unless newInstance was given a category; the delayed jump then falls back to MIXES.
     */
    val locationPage: NoiseCategory? by lazy { arguments?.getSerializable(KEY_LOCATION_PAGE) as NoiseCategory? }
    private val source: String by lazy {
        arguments?.getString("source")
            ?: MusicFragment.DEFAULT_SOURCE
    }

    /**
     * Index i here must match index i of pages and the tab order, which isAdAvailable and the
     * delayed jump rely on.
     */
    val categories: ArrayList<NoiseCategory> = arrayListOf(NoiseCategory.ALL, NoiseCategory.MIXES)
    private var pages = arrayListOf<Fragment>()

    /**
     * The guards cover calls made before the view is inflated or pages are filled; after that,
     * only the page at the current index is told, and only if it implements IAdCheck.
     */
    override fun onAdChecked() {
        if (!::binding.isInitialized) return
        if (pages.isEmpty()) return
        pages[binding.vpNoise.currentItem].also {
            if (it is IAdCheck) {
                it.onAdChecked()
            }
        }
    }

    /**
     * MIXES's strId gives index 1, so this passes only on the mixes tab and only when the parent
     * allows an App_Music1 ad. An unknown strId gives indexOf(null) = -1, which never matches.
     */
    override fun isAdAvailable(strId: Int): Boolean {
        return (parentAdCheck?.isAdAvailable(R.string.App_Music1) == true)
                && binding.vpNoise.currentItem == categories.indexOf(categories.firstOrNull { it.strId == strId })
    }

    override fun onReady() {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentWhiteNoiseBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MusicMainActivity)?.reportEvent("Aid_WhiteNoise_Show")
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding
        if (transparentBackground) {
            binding.topBar.setBackgroundColor(Color.TRANSPARENT)
        } else binding.topBar.setBackgroundColor(getColor(R.color.c1))

        val categoryList = categories
        val fragmentList = pages
        // Clearing before re-adding keeps both lists at two entries if initData runs again for a
        // new view.
        categoryList.clear()
        fragmentList.clear()
        categoryList.add(NoiseCategory.ALL)
        categoryList.add(NoiseCategory.MIXES)

        // Pages are built from categoryList in the same order, so ALL maps to index 0 and MIXES to
        // index 1.
        fragmentList.addAll(categoryList.map { category ->
            val source = source
            if (category == NoiseCategory.ALL) {
                WhiteNoiseAllFragment().apply {
                    arguments = Bundle().apply { putString("source", source) }
                }
            } else {
                WhiteNoiseMixesFragment().apply {
                    arguments = Bundle().apply { putString("source", source) }
                    // Gives the mixes page this fragment as its IAdCheck, which links it to the
                    // parent check.
                    adCheck = this@WhiteNoiseFragment
                }
            }
        })

        binding.topBar.apply {
            navigator = CommonNavigator(hostActivity).apply {
                isAdjustMode = false
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return categories.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val view = SimplePagerTitleView(context)
                            .apply {
                                text = getString2(categories[index].strId)
                                textSize = 14f
                                normalColor = ContextCompat.getColor(context, R.color.t1)
                                selectedColor = ContextCompat.getColor(context, R.color.c5)
                                // Each tab's click handler gets its own index along with this
                                // fragment and the binding.
                                setOnClickListener(MultiActionClickListener(index, this@WhiteNoiseFragment, binding))
                            }
                        return view
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context)
                            .apply {
                                lineHeight = DisplayUtil.dpToPx(32f).toFloat()
                                // The line is transparent, so the selected tab shows only through
                                // its title color.
                                setColors(ContextCompat.getColor(context, R.color.transparent))
                            }
                    }
                }
            }
        }

        binding.vpNoise.apply {
            increaseTouchSlop()
            // A limit equal to the page count keeps both pages alive while they are off screen.
            offscreenPageLimit = pages.size
            // A copy is passed, so clearing pages in a later initData leaves the pager's list
            // unchanged.
            setupPager(this@WhiteNoiseFragment, ArrayList(pages))


            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.topBar.onPageSelected(position)
                    // Selecting a page runs the ad check again, so the newly shown page is
                    // notified.
                    onAdChecked()
                }
            })

            // The posted delay puts the jump after this setup pass; with no location page it lands
            // on MIXES, at index 1.
            postDelayed({
                val category = locationPage ?: NoiseCategory.MIXES
                logDebug("locationPage:$locationPage")
                currentItem = categories.indexOf(category)
            }, 300)
        }

    }

    companion object {

        private const val KEY_LOCATION_PAGE = "key_location_page2"
        @JvmStatic
        fun newInstance(source: String, locationPage: NoiseCategory?) = WhiteNoiseFragment().apply {
            // The source is always stored but the category only when it is non-null, which leaves
            // locationPage null and the start tab at MIXES.
            arguments = bundleOf("source" to source).apply {
                if (locationPage != null) {
                    putSerializable(KEY_LOCATION_PAGE, locationPage)
                }
            }
        }
    }

}
