package com.health.bloodsugar.network

// Fallback used when no auth response is available
fun authResp(): Any? = null
