/*
 * Linked third-party account, its type given by the companion's constants.
 */
package com.health.bloodsugar.network.entity.model

data class ThirdAccountInfo(val type: Int, val account: String, val name: String?, val avatar: String?){
    companion object {
        const val FACEBOOK = 2
        const val GOOGLE = 3
    }
}
