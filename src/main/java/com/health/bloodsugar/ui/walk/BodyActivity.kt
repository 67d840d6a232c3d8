/*
 * Lets the user view and edit body weight and height in metric or imperial units on the
 * step-setting screen, alongside a list of step targets and a banner ad. Weight is held as one kg
 * value, and height as a cm value plus derived feet and inches. Each of the five input fields has
 * a TextWatcher that writes back into those fields, so the plus and minus buttons and
 * updateUnitViews change state only by setting field text. The unit tabs store the chosen system
 * and call updateUnitViews, which shows one group of fields and refills it from the held values.
 * Range filters block out-of-range typing, focus-loss listeners clamp and reformat, and onPause
 * clamps both values again before persisting them.
 */
package com.health.bloodsugar.ui.walk

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityBodyBinding
import com.health.bloodsugar.ext.convertLength
import com.health.bloodsugar.ext.convertWeight
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.walk.adapter.StepTargetAdapter
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

class BodyActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityBodyBinding

    // KG /cm
    private val maxHeight = 304.8f
    /**
     * Upper bounds for the imperial height fields; the feet and inches fields are filtered against
     * these and the feet buttons stop at maxFeet.
     */
    private val maxFeet = 9
    private val maxInches = 12f
    private val heightStep = 1
    /**
     * Held height, read at construction from CacheControl and kept current by the etHeight, etFt
     * and etIn watchers.
     */
    private var height = CacheControl.userHeightOrDefault()
    /**
     * The value convertLength(0, 1) returns is treated as total inches, so its whole twelfths give
     * the feet count.
     */
    private var feet = (height.convertLength(0, 1) / 12f).toInt()
    /**
     * The remainder after removing whole feet, rounded to 2 places; for example, 70.0 total gives
     * feet 5 and inches 70 - 60 = 10.
     */
    private var inches = roundFloat(height.convertLength(0, 1) - (height.convertLength(0, 1) / 12f).toInt() * maxInches, 2)
    /**
     * Fallback restored when the metric height field is cleared, so an empty field never leaves
     * height at a stale partial entry.
     */
    private val defaultHeight = CacheControl.userHeightOrDefault()

    private val maxWeight = 500f
    /**
     * The kg and lbs buttons both move the kg value by this step, so one lbs tap changes weight by
     * 10 kg before conversion.
     */
    private val weightStep = 10
    private var weight = CacheControl.userWeightOrDefault()
    /**
     * Fallback used when either weight field is cleared.
     */
    private val defaultWeight = CacheControl.userWeightOrDefault()

    /** What the field focus listeners check: the weight in kg, its default, and the inches. */
    val defaultValue get() = defaultWeight
    val primaryValue get() = weight
    val secondaryValue get() = inches
    val weightValue get() = weight

    override fun observeNetworkState() {
        super.observeNetworkState()

    }

    override fun createContentView(): View {
        binding = ActivityBodyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun afterInit() {
        EventReport.logEvent("Steps_Setting_Show")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tbTitle.setTitle(getString(R.string.FunSteps_step_setting))

        EventReport.logEvent("Sum_StepSetting_Show")

        NewBarUtils.fitSystemBarWithMarginDefault(binding.tbTitle)

        // Nine fixed step targets, 2000 to 18000 in steps of 2000, shown in a vertical list.
        val adapter = StepTargetAdapter(arrayListOf(2000, 4000, 6000, 8000, 10000, 12000, 14000, 16000, 18000))
        val manager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.rvTarget.layoutManager = manager
        binding.rvTarget.adapter = adapter

        // tab切换
        updateUnitViews()
        // Each tab stores the system both in CacheControl and in MMKV under "key_company", then
        // refills the fields for the new system.
        binding.tvMetric.click {
            EventReport.logEvent("Steps_Setting_Metric_Click")

            CacheControl.unitSystem = 0
            MMKVUtils.putInt(0, "key_company", false)
            updateUnitViews()
        }
        binding.tvImperial.click {
            EventReport.logEvent("Steps_Setting_Imperial_Click")

            CacheControl.unitSystem = 1
            MMKVUtils.putInt(1, "key_company", false)
            updateUnitViews()
        }

        // 体重
        binding.viewWeight.click {
            // Tapping the row area moves focus into its field and opens the keyboard.
            binding.etWeight.requestFocus()
            DeviceUtils.showKeyboard(this)
        }
        binding.viewLbs.click {
            binding.etLbs.requestFocus()
            DeviceUtils.showKeyboard(this)
        }

        // 加减公斤
        binding.ivWeightAdd.click {
            EventReport.logEvent("Sum_StepSetting_Weight_Click")

            // Only the field text is set here; the etWeight watcher then updates weight from that
            // text.
            increaseValue(weight, maxWeight, weightStep, binding.etWeight, this)
        }
        binding.ivWeightMuti.click {
            EventReport.logEvent("Sum_StepSetting_Weight_Click")

            decreaseValue(weight, weightStep, binding.etWeight, this)
        }
        // The step is applied in kg and the result is written to the lbs field in converted form,
        // and that field's watcher converts it back into weight.
        binding.ivLbsAdd.click {
            EventReport.logEvent("Sum_StepSetting_Weight_Click")

            if (weight >= maxWeight) {
                return@click
            }
            // Capped at maxWeight; for example, 495 + 10 gives 500.
            var value = weight + weightStep
            if (value > maxWeight) {
                value = maxWeight
            }
            binding.etLbs.setText(value.convertWeight(0, 1).toString())
        }
        binding.ivLbsMuti.click {
            EventReport.logEvent("Sum_StepSetting_Weight_Click")

            // Decrementing stops at zero, so 5 - 10 is written as the converted form of 0.
            if (weight <= 0) {
                return@click
            }
            var value = weight - weightStep
            if (value < 0) {
                value = 0f
            }
            binding.etLbs.setText(value.convertWeight(0, 1).toString())
        }

        // Blocks any typed edit whose resulting number lies outside 0..maxWeight.
        binding.etWeight.setRangeFilter(maxWeight)
        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A cleared field restores the default weight instead of zero, and returns early
                // so the cursor is left alone.
                if (s.toString().isEmpty()) {
                    weight = defaultWeight
                    return
                }
                var text = s.toString()
                // Completes partial decimals before parsing: ".5" becomes "0.5" and "12." becomes
                // "12.0".
                if (text.startsWith(".")) {
                    text = "0$text"
                }
                if (text.endsWith(".")) {
                    text += "0"
                }
                weight = text.toFloat()
                // Keeps the cursor at the end after both typed and programmatic text changes.
                binding.etWeight.setSelection(binding.etWeight.text.length)
            }

        })
        // When focus leaves, the text is clamped to 0..maxWeight and rewritten through
        // roundFloat(value, 2), which runs the watcher again.
        binding.etWeight.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Text that does not parse as a number is left as it is.
                var value = binding.etWeight.text.toString().toFloatOrNull() ?: return@setOnFocusChangeListener
                if (value > maxWeight) {
                    value = maxWeight
                } else if (value < 0f) {
                    value = 0f
                }
                binding.etWeight.setText(roundFloat(value, 2).toString())
            }
        }

        // The lbs field is limited to the converted forms of 0 and maxWeight.
        binding.etLbs.setRangeFilter(maxWeight.convertWeight(0, 1), 0f.convertWeight(0, 1))
        binding.etLbs.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    weight = defaultWeight
                    return
                }
                var text = s.toString()
                if (text.startsWith(".")) {
                    text = "0$text"
                }
                if (text.endsWith(".")) {
                    text += "0"
                }
                // The typed value is converted back with the reversed arguments so weight stays in
                // the same unit as the metric field.
                weight = text.toFloat().convertWeight(1, 0)
                binding.etLbs.setSelection(binding.etLbs.text.length)
            }

        })
        binding.etLbs.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                var value = binding.etLbs.text.toString().toFloatOrNull() ?: return@setOnFocusChangeListener
                // Clamps against the converted maximum; the lower branch writes the converted form
                // of zero.
                if (value > maxWeight.convertWeight(0, 1)) {
                    value = maxWeight.convertWeight(0, 1)
                } else if (value < 0f) {
                    value = 0f.convertWeight(0, 1)
                }
                binding.etLbs.setText(roundFloat(value, 2).toString())
            }
        }

        // 身高
        binding.viewHeight.click {
            binding.etHeight.requestFocus()
            DeviceUtils.showKeyboard(this)
        }
        binding.viewFt.click {
            binding.etFt.requestFocus()
            DeviceUtils.showKeyboard(this)
        }
        binding.viewIn.click {
            binding.etIn.requestFocus()
            DeviceUtils.showKeyboard(this)
        }

        // 加减cm
        binding.ivHeightAdd.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            // Adds one step to height through the etHeight text, whose watcher also refreshes feet
            // and inches.
            increaseValue(height, maxHeight, heightStep, binding.etHeight, this)
        }
        binding.ivHeightMuti.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            decreaseValue(height, heightStep, binding.etHeight, this)
        }
        binding.ivFtAdd.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            // Acts on the feet count directly; setting etFt text lets its watcher recompute height
            // from feet and inches.
            if (feet >= maxFeet) {
                return@click
            }
            var value = feet + heightStep
            if (value > maxFeet) {
                value = maxFeet
            }
            // For example, feet 5 becomes "6", and the watcher then rebuilds height from 6 * 12 +
            // inches.
            binding.etFt.setText(value.toString())
        }
        binding.ivFtMuti.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            if (feet <= 0) {
                return@click
            }
            var value = feet - heightStep
            if (value < 0) {
                value = 0
            }
            binding.etFt.setText(value.toString())
        }
        binding.ivInAdd.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            // Inches use the shared helper with maxInches as the cap and a step of 1.
            increaseValue(inches, maxInches, heightStep, binding.etIn, this)
        }
        binding.ivInMuti.click {
            EventReport.logEvent("Sum_StepSetting_Height_Click")

            decreaseValue(inches, heightStep, binding.etIn, this)
        }

        // Limits typed height to 0..maxHeight.
        binding.etHeight.setRangeFilter(maxHeight)
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    height = defaultHeight
                    return
                }
                var text = s.toString()
                if (text.startsWith(".")) {
                    text = "0$text"
                }
                if (text.endsWith(".")) {
                    text += "0"
                }
                // Each height edit is also split into feet and inches so the imperial fields stay
                // consistent with the metric value.
                height = text.toFloat()

                // Same split as the field initialisers above.
                feet = (height.convertLength(0, 1) / 12f).toInt()
                inches = roundFloat(height.convertLength(0, 1) - (height.convertLength(0, 1) / 12f).toInt() * maxInches, 2)

                binding.etHeight.setSelection(binding.etHeight.text.length)
            }

        })
        binding.etHeight.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                var value = binding.etHeight.text.toString().toFloatOrNull() ?: return@setOnFocusChangeListener
                if (value > maxHeight) {
                    value = maxHeight
                } else if (value < 0f) {
                    value = 0f
                }
                binding.etHeight.setText(roundFloat(value, 2).toString())
            }
        }

        // Limits typed feet to 0..maxFeet.
        binding.etFt.setRangeFilter(maxFeet.toFloat())
        binding.etFt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    feet = 0
                    // An emptied feet field counts as zero feet, so height comes from the inches
                    // alone.
                    height = roundFloat((feet * maxInches + inches).convertLength(1, 0), 2)
                } else {
                    var text = s.toString()
                    if (text.startsWith(".")) {
                        text = "0$text"
                    }
                    if (text.endsWith(".")) {
                        text += "0"
                    }
                    // Height is rebuilt as feet * 12 + inches, converted with convertLength(1, 0)
                    // and rounded to 2 places; for example, 5 ft 10 in passes 70 to the
                    // conversion.
                    feet = text.toInt()
                    height = roundFloat((feet * maxInches + inches).convertLength(1, 0), 2)

                    binding.etFt.setSelection(binding.etFt.text.length)
                }
            }

        })
        val etFt = binding.etFt
        // Keeps the cursor at the end whenever the feet field gains focus.
        etFt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etFt.setSelection(etFt.text.length)
            }
        }

        // Limits typed inches to 0..maxInches.
        binding.etIn.setRangeFilter(maxInches)
        binding.etIn.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An emptied inches field counts as zero inches, so height is rebuilt from feet
                // alone.
                if (s.toString().isEmpty()) {
                    height = defaultHeight
                    inches = 0f
                    height = roundFloat((feet * maxInches + inches).convertLength(1, 0), 2)
                } else {
                    var text = s.toString()
                    if (text.startsWith(".")) {
                        text = "0$text"
                    }
                    if (text.endsWith(".")) {
                        text += "0"
                    }
                    inches = text.toFloat()
                    // Same rebuild as the feet watcher, using the new inches value.
                    height = roundFloat((feet * maxInches + inches).convertLength(1, 0), 2)

                    binding.etIn.setSelection(binding.etIn.text.length)
                }
            }

        })
        // On focus loss, the inches text is clamped to 0..maxInches and rewritten rounded.
        binding.etIn.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                var value = binding.etIn.text.toString().toFloatOrNull() ?: return@setOnFocusChangeListener
                if (value > maxInches) {
                    value = maxInches
                } else if (value < 0f) {
                    value = 0f
                }
                binding.etIn.setText(roundFloat(value, 2).toString())
            }
        }

        // Loads the banner ad into its container for the "Walk_Setting" placement.
        AdControl.showBannerSimple(binding.bannerAd, "Walk_Setting")
    }

    // Rejects edits whose resulting value falls outside [min, max]
    fun EditText.setRangeFilter(max: Float, min: Float = 0f) {
        // The candidate text is the existing text with the edited range replaced by the new input,
        // so the check sees the value as it would be after the edit.
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val input = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend)
            // A null return accepts the edit, so text that is not yet a number, including an
            // emptied field, passes through.
            val value = input.toFloatOrNull() ?: return@InputFilter null
            // Returning "" discards the input; for example, with max 500, typing "0" after "50"
            // gives 500 and is kept, but another "0" would give 5000 and is dropped.
            if (value in min..max) null else ""
        })
    }

    /**
     * Highlights the selected tab, shows only that system's rows and refills its fields from the
     * held values; each setText runs the matching watcher.
     */
    private fun updateUnitViews() {
        if (CacheControl.unitSystem == 0) {
            binding.tvMetric.setBackgroundResource(R.drawable.shape_c1_7)
            binding.tvMetric.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.tvMetric.setTextColor(getColor(R.color.c5))
            binding.llHeight.visibility = View.VISIBLE
            binding.llWeight.visibility = View.VISIBLE

            binding.tvImperial.setBackgroundResource(R.color.transparent)
            binding.tvImperial.elevation = 0f
            binding.tvImperial.setTextColor(getColor(R.color.t1))
            binding.llFt.visibility = View.GONE
            binding.llIn.visibility = View.GONE
            binding.llLbs.visibility = View.GONE

            // Writing weight and height back into the metric fields makes their watchers re-read
            // the same values and refresh feet and inches.
            binding.etWeight.setText(weight.toString())
            binding.etHeight.setText(height.toString())
        } else {
            binding.tvMetric.setBackgroundResource(R.color.transparent)
            binding.tvMetric.elevation = 0f
            binding.tvMetric.setTextColor(getColor(R.color.t1))
            binding.llHeight.visibility = View.GONE
            binding.llWeight.visibility = View.GONE

            binding.tvImperial.setBackgroundResource(R.drawable.shape_c1_7)
            binding.tvImperial.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.tvImperial.setTextColor(getColor(R.color.c5))
            binding.llFt.visibility = View.VISIBLE
            binding.llIn.visibility = View.VISIBLE
            binding.llLbs.visibility = View.VISIBLE

            binding.etLbs.setText(weight.convertWeight(0, 1).toString())
            // The hidden metric height field is set first so its watcher recomputes feet and
            // inches from height before they are written below.
            binding.etHeight.setText(height.toString())
            // A feet count of 10 is shown as 9 ft 12 in, the top of the feet and inches ranges.
            if (feet == 10) {
                feet = 9
                inches = 12f
            }
            // Setting feet and then inches runs both watchers, which rebuild height from these two
            // values.
            binding.etFt.setText(feet.toString())
            binding.etIn.setText(inches.toString())
        }
    }

    override fun onPause() {
        super.onPause()

        // Weight is clamped to 0..maxWeight before it is stored, because text fields that still
        // had focus have not been clamped by their focus listeners.
        if (weight < 0) {
            weight = 0f
        } else if (weight > maxWeight) {
            weight = maxWeight
        }
        // Stored both in CacheControl and in MMKV under "key_user_weight".
        CacheControl.userWeight = weight
        MMKVUtils.putFloat("key_user_weight", weight, true)

        if (height < 0) {
            height = 0f
        } else if (height > maxHeight) {
            height = maxHeight
        }
        CacheControl.userHeight = height
        MMKVUtils.putFloat("KEY_USER_HEIGHT", height, false)
    }

    companion object {
        /**
         * Writes currentValue + step, capped at maxValue, into the field and leaves the held value
         * to that field's watcher; it does nothing once the value is at or above the cap.
         */
        fun increaseValue(currentValue: Float, maxValue: Float, step: Int, editText: EditText, activity: BodyActivity) {
            if (currentValue >= maxValue) {
                return
            }

            // For example, 495 with step 10 and max 500 writes "500".
            val value = if (currentValue + step > maxValue) {
                maxValue
            } else {
                currentValue + step
            }

            editText.setText(roundFloat(value, 2).toString())
        }

        /**
         * Mirror of increaseValue with a floor of zero; it does nothing when the value is already
         * zero or below.
         */
        fun decreaseValue(currentValue: Float, step: Int, editText: EditText, activity: BodyActivity) {
            if (currentValue <= 0) {
                return
            }

            // For example, 5 with step 10 writes "0.0" rather than a negative number.
            val value = if (currentValue - step < 0) {
                0f
            } else {
                currentValue - step
            }

            editText.setText(roundFloat(value, 2).toString())
        }
    }
}
