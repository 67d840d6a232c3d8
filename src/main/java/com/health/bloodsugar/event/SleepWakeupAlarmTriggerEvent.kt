package com.health.bloodsugar.event

/**
 * @Description:应用使用唤醒闹钟通知告诉页面关闭
 */
class SleepWakeupAlarmTriggerEvent()
