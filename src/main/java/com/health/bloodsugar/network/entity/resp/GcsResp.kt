/*
 * Response carrying bucket, expiry, domain and token alongside the GcsFileInfo entries; toString
 * quotes every string field.
 */
package com.health.bloodsugar.network.entity.resp

data class GcsResp(
    val bucket: String,
    val expire: Long,
    val domain: String,
    val list: List<GcsFileInfo>,
    val token: String
) {
    override fun toString(): String =
        "GcsResp(bucket='$bucket', expire=$expire, domain='$domain', list=$list, token='$token')"
}
