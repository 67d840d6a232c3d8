/*
 * One page of recipes read from the list key, plus the next page number.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RecipeResp(
    @SerializedName("list")
    var recipeList: ArrayList<Recipe>,
    @SerializedName("next_page_no")
    var nextPageNo: Int
)
