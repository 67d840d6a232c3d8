/*
 * Request body holding the story type for a story list, defaulting to zero.
 */
package com.obvivex.network.entity.req

data class StoryListReq(
    val type: Int = 0
)
