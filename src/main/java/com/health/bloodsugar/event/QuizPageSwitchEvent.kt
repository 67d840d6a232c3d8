package com.health.bloodsugar.event

/**
 * 用户参加测验的切换事件
 */
data class QuizPageSwitchEvent(val isNext: Boolean = true)
