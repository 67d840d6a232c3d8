/*
 * Marks int properties holding one of three player states: stopped, playing or paused.
 */
package com.health.bloodsugar.dp.table

@Retention(AnnotationRetention.SOURCE) // 声明该注解只保留在源代码级别
@Target(AnnotationTarget.PROPERTY) // 声明该注解可以应用于属性
annotation class PlayStatus {
    companion object {
        const val STOP = 0
        const val PLAY = 1
        const val PAUSE = 2
    }
}
