/*
 * Public app-open ad that builds its own AppOpenAd2 core for the placement.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.AppOpenAd2
import com.mitavio.sdk.AppOpenResult

class OMAppOpen(
    placementId: String
) : IOMAd<AppOpenAd2, AppOpenResult>(AppOpenAd2(placementId))
