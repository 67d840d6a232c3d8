/*
 * Holds the ChapterEntity list that Gson reads from the JSON key list.
 */
package com.health.bloodsugar.network.entity.resp

class ChapterListResp(
    val list: List<ChapterEntity>
)
