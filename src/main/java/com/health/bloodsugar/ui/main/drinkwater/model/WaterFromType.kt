package com.health.bloodsugar.ui.main.drinkwater.model

/**
 * Source of a water entry; ALL stands for every source, not one entry point.
 */
enum class WaterFromType {
    HOME,//首页添加
    PUSH,//推送提醒添加
    HEALTH,//健康np喝水提醒
    ALL,// 全部
}
