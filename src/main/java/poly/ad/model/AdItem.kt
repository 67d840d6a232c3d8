/*
 * Mutable ad unit record whose equality and hashCode track all six var fields.
 */
package poly.ad.model

data class AdItem(
    var adId: String,
    var instanceId: Int,
    var platform: Int,
    var isDynamic: Boolean,
    var isSubstitute: Boolean = false,
    var minECPM: Double = 0.0,
)
