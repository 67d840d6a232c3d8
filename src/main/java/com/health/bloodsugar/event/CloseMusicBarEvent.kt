package com.health.bloodsugar.event

/**
 * 关闭音乐栏
 */
class CloseMusicBarEvent
