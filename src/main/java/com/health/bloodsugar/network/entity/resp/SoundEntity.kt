/*
 * Names a sound by URL and keeps a mutable downloaded flag.
 */
package com.health.bloodsugar.network.entity.resp

class SoundEntity(
    val url: String,
    val name: String,
    /**
     * has download
     */
    var downloaded: Boolean,
)
