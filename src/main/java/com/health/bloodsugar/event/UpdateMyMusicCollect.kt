package com.health.bloodsugar.event

/**
 * @Description:音乐添加或者删除收藏
 */
class UpdateMyMusicCollect()
