/*
 * Describes one notification rule as an immutable value: the time window in which it may push, its
 * push type, the spacing it needs from earlier pushes and its display options. Equality and
 * hashing cover every constructor field, so two rules with identical settings count as the same
 * key in maps and sets.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType

class Ploy(
    val ployId: Int,
    /** 起始时间*/
    val startTime: String,
    /** 结束时间*/
    val endTime: String,
    /** 推送类型*/
    val pushType: PushType,
    /** 同类型推送间隔*/
    val sameTypeInterval: Int,
    /** 跨类型推送间隔*/
    val crossTypeInterval: Int,
    val retryCount: Int = 0,
    /** 0 不悬停 1 悬停*/
    val suspended: Int = 0,
    val priority: Int = 1,
    /** 屏幕状态*/
    val pushSource: PushSource = PushSource.StatusLight,
    val active: Boolean = false,
) {
    /**
     * Alias of pushSource, which equals, hashCode and toString read in place of the field itself.
     */
    val screenStatus: PushSource get() = pushSource

    /**
     * Checks the fields one at a time and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ploy) return false

        if (ployId != other.ployId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (pushType != other.pushType) return false
        if (sameTypeInterval != other.sameTypeInterval) return false
        if (crossTypeInterval != other.crossTypeInterval) return false
        if (retryCount != other.retryCount) return false
        if (suspended != other.suspended) return false
        if (screenStatus != other.screenStatus) return false
        if (priority != other.priority) return false
        return active == other.active
    }

    /**
     * Folds each field in with the multiply-by-31 scheme, where active counts as 1 or 0, so rules
     * that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = ployId
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + pushType.hashCode()
        result = 31 * result + sameTypeInterval
        result = 31 * result + crossTypeInterval
        result = 31 * result + retryCount
        result = 31 * result + suspended
        result = 31 * result + screenStatus.hashCode()
        result = 31 * result + priority
        result = 31 * result + if (active) 1 else 0
        return result
    }

    /**
     * Builds a two-line label: the push type name in brackets, then the ID, the window, both
     * intervals in minutes, the hover flag and the screen status name. The hover flag is true only
     * when suspended is exactly 1, and priority, retry count and active are left out.
     */
    override fun toString(): String {
        val name = this.pushType.name
        val boolean = suspended == 1
        val status = screenStatus.name
        return "[$name]->\nID:$ployId,时间范围：$startTime~$endTime,同类间隔：$sameTypeInterval" +
                "分钟，跨类间隔：${crossTypeInterval}分钟，是否悬挂：$boolean,屏幕状态：${status}"
    }
}
