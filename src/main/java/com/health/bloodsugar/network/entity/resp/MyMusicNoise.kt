package com.health.bloodsugar.network.entity.resp

/**
 * Holds a mutable name and Int list plus a fixed uniqueKey.
 */
data class MyMusicNoise(var name:String,var list:List<Int>,val uniqueKey:Long)
