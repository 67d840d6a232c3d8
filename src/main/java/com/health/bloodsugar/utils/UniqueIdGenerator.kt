package com.health.bloodsugar.utils

import java.util.UUID

object UniqueIdGenerator {
    fun nextId(): Long {
        // 使用 UUID 生成一个 128 位的唯一标识符，并转换为 64 位的 long 类型
        val uuid = UUID.randomUUID()
        // Only the upper 64 bits are kept and the sign bit cleared, so ids are never negative; 4
        // of these bits are fixed UUID version bits.
        return uuid.mostSignificantBits and Long.MAX_VALUE // 去除最高位的符号位
    }
}
