/*
 * Holds one nutrient amount with its unit and name identifier.
 */
package com.health.bloodsugar.network.entity.resp

data class NutritionalComposition(
    val value: Float,
    val unit: String,
    val nameId: Int
)
