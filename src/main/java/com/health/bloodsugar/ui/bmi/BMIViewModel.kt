/*
 * Computes BMI from a weight in kg and the saved height, maps the result onto the level scale, and
 * serves the weight screens. Saving, deleting and loading run in viewModelScope, all but
 * loadWeightsByDate on the IO dispatcher. The work itself is done by top-level functions of this
 * package. Screens observe the LiveData fields for the results.
 */
package com.health.bloodsugar.ui.bmi

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.LinkedHashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import com.health.bloodsugar.ui.bmi.loadWeightAll as loadAllWeights
import com.health.bloodsugar.ui.bmi.save as saveCalculation

/**
 * BMI calculator and weight log. Weights are in kg, the height in cm comes from CacheControl.
 */
class BMIViewModel : BaseViewModel() {

    /** Calculator inputs; -1 height or weight means not set yet. */
    data class CalculateBean(var birthTime: Long, var gender: Int, var height: Float, var weight: Float)

    /** BMI ranges (WHO); color is the level colour as #RRGGBB. */
    enum class BMILevel(@StringRes val labelRes: Int, val color: String, val minValue: Float, val maxValue: Float) {
        Low3(R.string.App_Bmi_Low3, "#5B6CFF", 0f, 16f),
        Low2(R.string.App_Bmi_Low2, "#4E92FF", 16f, 17f),
        Low1(R.string.App_Bmi_Low1, "#49B9F4", 17f, 18.5f),
        Normal(R.string.App_Bmi_Normal, "#2DC87E", 18.5f, 25f),
        OverWeight1(R.string.App_Bmi_Over1, "#FFC130", 25f, 30f),
        OverWeight2(R.string.App_Bmi_Over2, "#FF8A3D", 30f, 35f),
        OverWeight3(R.string.App_Bmi_Over3, "#F15B5B", 35f, 100f);

        val label: String get() = CTX.getApp().getString(labelRes)
    }

    data class BMIBean(val weightEntity: WeightEntity, val bmi: Float, val bmiLevel: BMILevel)

    /** A history row: a BMI record, or a native ad slot when type is set. */
    data class MultiItem(
        val bmiBean: BMIBean? = null,
        val type: NativeType? = null,
        val adIndex: Int = 0
    ) : MultiItemEntity {
        /**
         * Ad rows take their NativeType's ordinal as the view type; record rows use 100.
         */
        override val itemType: Int get() = type?.ordinal ?: 100
    }

    val weightListLive = MutableLiveData<ArrayList<MultiItem>>()
    val weightsByDateLive = MutableLiveData<LinkedHashMap<String, WeightEntity>>()
    val lastWeightLive = MutableLiveData<WeightEntity>()
    val saveResultLive = MutableLiveData<WeightEntity>()

    /** BMI of [weight] kg at the saved height, to one decimal. */
    fun calculateBmi(weight: Float): Float {
        // The height goes from cm to m. A zero or negative height gives a BMI of 0 instead of a
        // division by zero.
        val height = CacheControl.userHeightOrDefault() / 100f
        if (height <= 0f) return 0f
        // Rounds to one decimal by scaling by ten: 70 kg at 1.75 m is 22.857, and 228.57 rounds to
        // 229, giving 22.9.
        return (weight / (height * height) * 10).roundToInt() / 10f
    }

    /**
     * Picks the first level whose upper bound is above bmi, so a bound belongs to the level above
     * it: 25.0 is OverWeight1 and 18.5 is Normal. Values of 100 and above fall back to
     * OverWeight3.
     */
    fun getBmiLevel(bmi: Float): BMILevel =
        BMILevel.values().firstOrNull { bmi < it.maxValue } ?: BMILevel.OverWeight3

    fun save(calculateBean: CalculateBean) {
        // The import alias is needed here: inside the class, a plain save(...) would resolve to
        // this member and call itself, and loadWeightAll is aliased for the same reason.
        viewModelScope.launch(Dispatchers.IO) { saveCalculation(calculateBean) }
    }

    fun delete(weightEntity: WeightEntity) {
        viewModelScope.launch(Dispatchers.IO) { deleteWeight(weightEntity) }
    }

    fun loadWeightAll() {
        viewModelScope.launch(Dispatchers.IO) { loadAllWeights() }
    }

    fun loadWeightsByDate() {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike the
        // other loads.
        viewModelScope.launch { loadWeightList() }
    }

    fun loadLastRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            // The last record is read on the IO dispatcher and passed to postLastWeight.
            postLastWeight(SQLDatabase.getDatabase().weightDao.queryLast())
        }
    }
}
