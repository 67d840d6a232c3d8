/*
 * Request body holding only a page number, serialized under key page_no.
 */
package com.health.bloodsugar.network.entity.req

data class RecipeReq(
    val page_no: Int,
)
