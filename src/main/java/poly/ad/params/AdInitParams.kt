/*
 * Only appName is required; the other fields start as empty strings and false and stay that way
 * until assigned.
 */
package poly.ad.params

/** Settings for the ad SDK start-up. */
class AdInitParams(val appName: String) {
    var adId: String = ""
    var appKey: String = ""
    var baseUrl: String = ""
    var reportUrl: String = ""
    var localConfig: String = ""
    var enableTest: Boolean = false
    var enableDebug: Boolean = false
    var enableLog: Boolean = false
}
