package com.health.bloodsugar.data

/** What a red-dot refresh is about: a new sleep report or a new app version. */
enum class RedDotCheckType { REPORT, UPDATE }
