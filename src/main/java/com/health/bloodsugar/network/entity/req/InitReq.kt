/*
 * Holds one required type field, serialized explicitly under the JSON key type.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class InitReq(@SerializedName("type") val type: Int)
