/*
 * Holds the Articles list that Gson reads from the JSON key list.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ArticlesResponse(
    @SerializedName("list")
    var list: ArrayList<Articles>
)
