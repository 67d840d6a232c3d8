/*
 * Request body holding the story ID for a chapter list, defaulting to zero.
 */
package com.obvivex.network.entity.req

data class ChapterListReq(
    val story_id: Int = 0
)
