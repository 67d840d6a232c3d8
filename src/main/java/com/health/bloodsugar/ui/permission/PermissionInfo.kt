/*
 * Holds one permission row: a name key, the Android permission strings behind it, a grant status
 * and an update time. `equals`, `hashCode` and `toString` are written by hand because the array
 * property would otherwise be compared and printed by reference. `contentEquals`,
 * `contentHashCode` and `contentToString` work on its elements instead.
 */
package com.health.bloodsugar.ui.permission

class PermissionInfo(
    var updateTime: Long,
    @PermissionInfoName
    val name: String,
    val permission: Array<String>,
    // 0: not allow
    // 1: allow
    var status: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionInfo

        if (name != other.name) return false
        if (status != other.status) return false
        if (!permission.contentEquals(other.permission)) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * `status` and `updateTime` are mutable yet feed the hash, so changing either one changes
     * `hashCode`; an instance stored in a hash-based set or map would then no longer be found.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status
        result = 31 * result + permission.contentHashCode()
        result = 31 * result + updateTime.hashCode() // 将updateTime的哈希码也加入计算
        return result
    }

    override fun toString(): String {
        return "PermissionInfo(" +
                "name=$name, " +
                "status=$status, " +
                "permission=${permission.contentToString()}, " +
                "updateTime=$updateTime" +
                ")"
    }
}
