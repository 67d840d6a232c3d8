package com.health.bloodsugar.network.interceptor.logging

/**
 * 漂亮的格式化打印输出
 *
 */
interface FormatPrinter
