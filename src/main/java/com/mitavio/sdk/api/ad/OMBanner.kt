/*
 * Public banner ad that creates a BannerAd core for the given placement.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.BannerAd
import com.mitavio.sdk.BannerResult

class OMBanner(
    placementId: String
) : IOMAd<BannerAd, BannerResult>(BannerAd(placementId))
