/*
 * Request holding one user_type value, which defaults to 0 when not given.
 */
package com.health.bloodsugar.network.entity.req

data class UpdateUserType(
    val user_type:Int = 0
)
