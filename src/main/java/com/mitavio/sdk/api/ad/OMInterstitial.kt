/*
 * Public interstitial ad that creates an InterstitialAd2 core for the given placement.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.InterstitialAd2
import com.mitavio.sdk.InterstitialResult

class OMInterstitial(
    placementId: String
) : IOMAd<InterstitialAd2, InterstitialResult>(InterstitialAd2(placementId))
