package com.health.bloodsugar.event

/**
 * @Description:听过的列表
 */
class UpdateMyMusicHistory()
