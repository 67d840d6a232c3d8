/*
 * Holds a video url and type with a mutable downloaded flag.
 */
package com.health.bloodsugar.network.entity.resp

class VideoEntity(val url: String, val type: Int, var downloaded: Boolean) {

}
