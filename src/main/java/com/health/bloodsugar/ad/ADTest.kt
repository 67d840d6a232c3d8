package com.health.bloodsugar.ad

/**
 * An empty singleton object, visible only inside its module.
 */
internal object ADTest
