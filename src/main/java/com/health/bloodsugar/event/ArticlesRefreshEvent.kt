package com.health.bloodsugar.event

/**
 * @Description:文章列表刷新
 */
class ArticlesRefreshEvent(val refresh: Boolean)
