package com.health.bloodsugar.ui.main.report.view

import java.util.LinkedHashMap

/*
 * 睡眠记录反馈缓存
 */
private val cache = LinkedHashMap<String, String>()
