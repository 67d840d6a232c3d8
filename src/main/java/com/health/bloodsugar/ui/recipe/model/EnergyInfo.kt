/*
 * Holds one energy row's display text and color, which EnergyAdapter binds as they are.
 */
package com.health.bloodsugar.ui.recipe.model

data class EnergyInfo(var name: String, var colorId: Int, var proportion: String, var weight: String)
