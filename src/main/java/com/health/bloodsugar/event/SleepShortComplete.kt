package com.health.bloodsugar.event

//短期睡眠完成
class SleepShortComplete()
