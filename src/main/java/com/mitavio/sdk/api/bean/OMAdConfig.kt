/*
 * Holds configured placements, each with a name, type, weight and its source entries. A placement
 * also has a no-argument form with empty values and null entries.
 */
package com.mitavio.sdk.api.bean

class OMAdConfig {
    @JvmField
    var placements: List<OMAdPlacement>? = null

    class OMAdPlacement(
        @JvmField
        val placementName: String,
        @JvmField
        val type: Int,
        @JvmField
        val weight: Int,
        @JvmField
        val adInfos: List<OMAdInfoInner>?
    ) {
        constructor() : this("", 0, 0, null)
    }
}
