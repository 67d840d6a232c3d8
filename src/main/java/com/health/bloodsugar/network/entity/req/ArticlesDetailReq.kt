/*
 * Request body carrying a single integer article id, serialized as "id".
 */
package com.health.bloodsugar.network.entity.req

data class ArticlesDetailReq(
    //文章ID
    val id: Int,
)
