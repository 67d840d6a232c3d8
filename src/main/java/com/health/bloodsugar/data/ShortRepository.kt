/*
 * Keeps a version code in memory, loaded from MMKVUtils when the object is first used.
 */
package com.health.bloodsugar.data

import com.health.bloodsugar.utils.MMKVUtils

object ShortRepository {
    // Version code of the last shortcut publish, saved by setupShortcutsCore under "KEY_LAST_VER_CODE"
    var lastVersionCode: Int = MMKVUtils.getInt("KEY_LAST_VER_CODE", true)
}
