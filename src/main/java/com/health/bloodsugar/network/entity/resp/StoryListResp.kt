/*
 * Wraps a non-null list of stories from a response.
 */
package com.health.bloodsugar.network.entity.resp

class StoryListResp(
    val list: List<StoryEntity>
)
