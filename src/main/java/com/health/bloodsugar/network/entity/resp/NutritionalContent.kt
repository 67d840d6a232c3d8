/*
 * Holds one nutrient breakdown that Gson builds from a JSON object, with each snake_case key bound
 * to a property through @SerializedName. Because of that binding, a Kotlin property can be renamed
 * without changing which JSON key fills it.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * including the nested Energy. Every property is a var, so changing one after the object is stored
 * in a hash-based collection changes its hash code. The Float amounts carry no units here.
 */
data class NutritionalContent(
    @SerializedName("fiber") var fiber: Float,
    @SerializedName("sugar") var sugar: Float,
    @SerializedName("protein") var protein: Float,
    @SerializedName("fat") var fat: Float,
    @SerializedName("saturated_fat") var saturatedFat: Float,
    @SerializedName("trans_fat") var transFat: Float,
    @SerializedName("polyunsaturated_fat") var polyunsaturatedFat: Float,
    @SerializedName("monounsaturated_fat") var monounsaturatedFat: Float,
    @SerializedName("carbohydrates") var carbohydrates: Float,
    @SerializedName("cholesterol") var cholesterol: Float,
    @SerializedName("energy") var energy: Energy,
    @SerializedName("vitamin_a") var vitamin_a: Float,
    @SerializedName("vitamin_b1") var vitamin_b1: Float,
    @SerializedName("vitamin_b2") var vitamin_b2: Float,
    @SerializedName("vitamin_b3") var vitamin_b3: Float,
    @SerializedName("vitamin_b5") var vitamin_b5: Float,
    @SerializedName("vitamin_b6") var vitamin_b6: Float,
    @SerializedName("vitamin_b11") var vitamin_b11: Float,
    @SerializedName("vitamin_b12") var vitamin_b12: Float,
    @SerializedName("vitamin_c") var vitamin_c: Float,
    @SerializedName("vitamin_d") var vitamin_d: Float,
    @SerializedName("vitamin_e") var vitamin_e: Float,
    @SerializedName("vitamin_k") var vitamin_k: Float,
    @SerializedName("sodium") var sodium: Float,
    @SerializedName("potassium") var potassium: Float,
    @SerializedName("calcium") var calcium: Float,
    @SerializedName("iron") var iron: Float,
    @SerializedName("zinc") var zinc: Float,
    @SerializedName("phosphorus") var phosphorus: Float,
    @SerializedName("manganese") var manganese: Float,
    @SerializedName("copper") var copper: Float,
    @SerializedName("selenium") var selenium: Float,
    @SerializedName("magnesium") var magnesium: Float
)
