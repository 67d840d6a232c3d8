/*
 * Public rewarded ad that creates a RewardAd core for the given placement.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.RewardAd
import com.mitavio.sdk.RewardResult

class OMReward(
    placementId: String
) : IOMAd<RewardAd, RewardResult>(RewardAd(placementId))
