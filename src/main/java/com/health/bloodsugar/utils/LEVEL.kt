package com.health.bloodsugar.utils

/** Log levels of log(): debug, error, info, verbose, warning. */
enum class LEVEL { D, E, I, V, W }
