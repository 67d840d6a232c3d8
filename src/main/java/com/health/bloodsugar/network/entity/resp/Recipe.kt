/*
 * Holds a recipe deserialized through Gson's SerializedName keys, plus nutrition math derived from
 * its foods list. Every total walks foods and multiplies each nutrient by the food's value and by
 * a per-unit multiplier taken from the food's unit list, then rounds. The carbohydrate, protein
 * and fat totals feed their own getters and also allValue, which is the shared denominator for the
 * percentage methods. getNutritionalCompositions builds a wider list of per-nutrient totals, drops
 * the non-positive ones and orders the rest by value. Nothing is cached, so each call recomputes
 * from the current foods.
 */
package com.health.bloodsugar.network.entity.resp

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import java.lang.ref.SoftReference
import kotlin.jvm.Transient

/**
 * As a data class, all constructor properties take part in equals, hashCode and copy, while
 * imageBmp, declared in the body, does not.
 */
data class Recipe(
    /**
     * 类型标签
     *
     * */
    @SerializedName("type_label")
    var typeLabels: ArrayList<String>,
    /**
     *  益处标签
     */
    @SerializedName("diet_label")
    var dietLabels: ArrayList<String>,

    @SerializedName("id")
    var id: Long,
    @SerializedName("custom_id")
    var customId:Long,
    @SerializedName("foods")
    var foods: ArrayList<Food>,

    @SerializedName("units")
    var units: ArrayList<Units>,

    @SerializedName("name")
    var name: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("icon_url")
    var iconUrl: String,
    @SerializedName("icon_width")
    var iconWidth: Int,
    @SerializedName("icon_height")
    var iconHeight: Int,
    /**
     *  营养标签
     */
    @SerializedName("nutrition_label")
    var nutritionLabel: ArrayList<String>,
    /**
     * 份数
     * */
    @SerializedName("person_count")
    var personCount: String,
    /**
     * 时间
     *
     * */
    @SerializedName("time")
    var time: String,
    /**
     * 含热量
     * */
    @SerializedName("calorie")
    var calories: Float,
    /**
     * 制作步骤
     * */
    @SerializedName("steps")
    var steps: ArrayList<Step>,
    /**
     * 难度
     * */
    @SerializedName("difficulty")
    var difficulty: Int,
){
    /**
     * Keeps a decoded bitmap in memory only. Room's Ignore keeps it out of storage, and Transient
     * marks the JVM field transient so Gson's default settings skip it. The SoftReference lets the
     * collector reclaim the image under memory pressure, so callers must handle both a null
     * reference and a cleared one.
     */
    @Ignore
    @Transient
    var imageBmp:SoftReference<Bitmap>?=null

    /**
     * Sums carbohydrates, fat and protein across all foods, each scaled the same way as the
     * single-nutrient totals. It is the denominator for the three Prop methods, so its scaling
     * must stay in step with theirs.
     */
    private fun allValue():Float{
        var value = 0F
        for (it in foods){
            val multiplier = multiplier(it)
            value += (it.foodItems.nutritionalContents.carbohydrates*it.value)*multiplier
            value += (it.foodItems.nutritionalContents.fat*it.value)*multiplier
            value += (it.foodItems.nutritionalContents.protein*it.value)*multiplier
        }
        return value.roundFloat(1)
    }
    /**
     * Picks the scaling for one food. If the food's item has a units list, the first unit whose
     * index equals food.unitIndex supplies nutritionMultiplier. A null list, no match, or a null
     * result from the safe call all fall back to 1. Example: units with index 0 (multiplier 1) and
     * index 1 (multiplier 2.5) give 2.5 for unitIndex 1 and 1 for unitIndex 3.
     */
    private fun multiplier(food: Food):Float{
        return if (food.foodItems.units!=null) {
            // filter keeps every match, but only the first is used, so duplicate indexes resolve
            // to the earliest unit in list order.
            val findUnit = food.foodItems.units?.filter {  food.unitIndex== it.index}
            findUnit?.run {
                if (findUnit.isNotEmpty()){
                    findUnit.first().nutritionMultiplier
                }else{
                    1F
                }
            }?: 1F
        }else{
            1F
        }
    }


    /**
     * The protein and fat totals use the same pattern: nutrient × food.value × multiplier, summed,
     * then passed through roundFloat(1). Example: 20 carbohydrates per unit value, with value 1.5
     * and multiplier 2, adds 60.
     */
    fun carbohydratesAllValue():Float{
        var value = 0F
        for (it in foods){
            val multiplier = multiplier(it)
            value += (it.foodItems.nutritionalContents.carbohydrates*it.value)*multiplier
        }
        return value.roundFloat(1)
    }

    /**
     * Gives the carbohydrate share of the macro sum as a percentage. Example: 30 out of a 60 total
     * gives 30/60*100 = 50. Each total is rounded on its own before dividing, so the three
     * percentages need not add to exactly 100.
     */
    fun carbohydratesProp():Float{
        val value: Float =  carbohydratesAllValue()/allValue()*100
        return value.roundFloat(2)
    }

    /**
     * Protein counterpart of carbohydratesAllValue; it feeds proteinProp.
     */
    fun proteinAllValue():Float{
        var value = 0F
        for (it in foods){
            val multiplier = multiplier(it)
            value += (it.foodItems.nutritionalContents.protein*it.value)*multiplier
        }
        return value.roundFloat(1)
    }
    /**
     * Protein share of allValue as a percentage, rounded the same way as carbohydratesProp.
     */
    fun proteinProp():Float{
        val value: Float =  proteinAllValue()/allValue()*100
        return value.roundFloat(2)
    }
    /**
     * Fat counterpart of carbohydratesAllValue; it feeds fatProp.
     */
    fun fatAllValue():Float{
        var value = 0F
        for (it in foods){
            val multiplier = multiplier(it)
            value += (it.foodItems.nutritionalContents.fat*it.value)*multiplier
        }
        return value.roundFloat(1)
    }

    /**
     * Fat share of allValue as a percentage, rounded the same way as the other two.
     */
    fun fatProp():Float{
        val value: Float =  fatAllValue()/allValue()*100
        return value.roundFloat(2)
    }

    /**
     * Returns one NutritionalComposition for each nutrient with a positive total, carrying its
     * rounded value, a display unit and a string resource id, ordered largest value first. Values
     * in g, mg and µg are compared as raw numbers when sorting.
     */
    fun getNutritionalCompositions():ArrayList<NutritionalComposition>{
        //营养值
        val totalList = ArrayList<NutritionalComposition>()
        var totalEnergy:Float = 0F
        // The energy unit is not fixed. It is copied from the first food whose energy unit is
        // non-empty, and it stays empty if no food has one.
        var totalUnit:String =""
        var totalSodium:Float = 0F
        var totalPotassium:Float = 0F
        var totalCalcium:Float = 0F
        var totalIron:Float = 0F
        var totalZinc:Float = 0F
        var totalPhosphorus:Float = 0F
        var totalCopper:Float = 0F
        var totalMagnesium:Float = 0F
        //各维生素累加到同一个总量中
        var totalVitamin:Float = 0F
        // Selenium and manganese are summed on their own, apart from the vitamin total and from
        // each other.
        var selenium:Float = 0F
        var manganese:Float = 0F

        var totalFiber:Float = 0F
        var totalSugar:Float = 0F
        var totalProtein:Float = 0F
        var totalFat:Float = 0F
        var totalCarbohydrates:Float = 0F
        var totalCholesterol:Float = 0F
        // Every nutrient uses the same per-food formula as carbohydratesAllValue, with one
        // multiplier lookup per food.
        for (it in foods){
            val multiplier = multiplier(it)
            //纤维素
            totalFiber += (it.foodItems.nutritionalContents.fiber * it.value)*multiplier
            totalSugar += (it.foodItems.nutritionalContents.sugar * it.value)*multiplier
            totalProtein += (it.foodItems.nutritionalContents.protein * it.value)*multiplier
            totalFat += (it.foodItems.nutritionalContents.fat * it.value)*multiplier
            totalCarbohydrates += (it.foodItems.nutritionalContents.carbohydrates * it.value)*multiplier
            totalCholesterol += (it.foodItems.nutritionalContents.cholesterol * it.value)*multiplier
            totalEnergy += (it.foodItems.nutritionalContents.energy.value * it.value)*multiplier
            logDebug("getNutritionalCompositions energy: ${(it.foodItems.nutritionalContents.energy.value * it.value)*multiplier} ")
            // TextUtils.isEmpty treats null and "" alike. Once a unit is set, units on later foods
            // never replace it.
            if (TextUtils.isEmpty(totalUnit)){
                totalUnit = it.foodItems.nutritionalContents.energy.unit
            }
            totalSodium += (it.foodItems.nutritionalContents.sodium * it.value)*multiplier
            totalPotassium += (it.foodItems.nutritionalContents.potassium * it.value)*multiplier
            totalCalcium += (it.foodItems.nutritionalContents.calcium * it.value)*multiplier
            totalIron += (it.foodItems.nutritionalContents.iron * it.value)*multiplier
            totalZinc += (it.foodItems.nutritionalContents.zinc * it.value)*multiplier
            totalPhosphorus += (it.foodItems.nutritionalContents.phosphorus * it.value)*multiplier
            totalCopper += (it.foodItems.nutritionalContents.copper * it.value)*multiplier
            totalMagnesium += (it.foodItems.nutritionalContents.magnesium * it.value)*multiplier
            // vitamin_a, vitamin_d and vitamin_k are added unscaled. The B vitamins, C and E are
            // multiplied by 1000 before joining the same sum.
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_a * it.value)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b1 * it.value* 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b11 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b12 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b2 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_c * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_d * it.value)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_e * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b3 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b5 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_b6 * it.value * 1000)*multiplier
            totalVitamin  += (it.foodItems.nutritionalContents.vitamin_k * it.value)*multiplier
            selenium += (it.foodItems.nutritionalContents.selenium * it.value)*multiplier
            manganese += (it.foodItems.nutritionalContents.manganese * it.value)*multiplier
        }
        // Insertion order here decides the order among equal values after sorting, since
        // sortByDescending is stable.
        totalList.add(NutritionalComposition(totalFiber.roundFloat(1), "g", R.string.App_RecipeContent16))
        totalList.add(NutritionalComposition(totalSugar.roundFloat(1), "g", R.string.App_RecipeContent17))
        totalList.add(NutritionalComposition(totalProtein.roundFloat(1), "g", R.string.App_RecipeContent2))
        totalList.add(NutritionalComposition(totalFat.roundFloat(1), "g", R.string.App_RecipeContent3))
        totalList.add(NutritionalComposition(totalCarbohydrates.roundFloat(1), "g", R.string.App_RecipeContent4))
        totalList.add(NutritionalComposition(totalCholesterol.roundFloat(1), "g", R.string.App_RecipeContent18))
        totalList.add(NutritionalComposition(totalEnergy.roundFloat(1), totalUnit, R.string.App_RecipeContent19))
        totalList.add(NutritionalComposition(totalSodium.roundFloat(1), "mg", R.string.App_RecipeContent20))
        totalList.add(NutritionalComposition(totalPotassium.roundFloat(1), "mg", R.string.App_RecipeContent21))
        totalList.add(NutritionalComposition(totalCalcium.roundFloat(1), "mg", R.string.App_RecipeContent22))
        totalList.add(NutritionalComposition(totalIron.roundFloat(1), "mg", R.string.App_RecipeContent23))
        totalList.add(NutritionalComposition(totalZinc.roundFloat(1), "mg", R.string.App_RecipeContent24))
        totalList.add(NutritionalComposition(totalPhosphorus.roundFloat(1), "mg", R.string.App_RecipeContent25))
        totalList.add(NutritionalComposition(manganese.roundFloat(1), "mg", R.string.App_RecipeContent29))
        totalList.add(NutritionalComposition(totalCopper.roundFloat(1), "mg", R.string.App_RecipeContent26))
        // Selenium alone keeps three decimals and is labelled µg.
        totalList.add(NutritionalComposition(selenium.roundFloat(3), "µg", R.string.App_RecipeContent30))
        totalList.add(NutritionalComposition(totalMagnesium.roundFloat(1), "mg", R.string.App_RecipeContent27))
        // Dividing by 1000 undoes the factor used above. Example: vitamin_c 0.01 with value 2 and
        // multiplier 1 adds 20, which lists as 0.02 mg. vitamin_a 5 adds 5, which lists as 0.005.
        totalList.add(NutritionalComposition((totalVitamin / 1000).roundFloat(3), "mg", R.string.App_RecipeContent28))

        //不要为0的值
        val filterList = ArrayList<NutritionalComposition>()
        // Only totals above zero are kept, so an empty foods list yields an empty result.
        totalList.forEach {
            if (it.value>0){
                filterList.add(it)
            }
        }
        // Sorting runs on a fresh ArrayList copy of the filtered list.
        val newList = ArrayList(filterList)
        // With zero or one entry there is nothing to order, so the sort is skipped.
        if (newList.size>1)newList.sortByDescending { it.value }

        return newList
    }

}
