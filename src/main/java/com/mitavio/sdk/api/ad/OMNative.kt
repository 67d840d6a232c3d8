/*
 * Public native ad that creates a NativeAd core for the given placement.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.NativeAd
import com.mitavio.sdk.NativeResult

class OMNative(
    placementId: String
) : IOMAd<NativeAd, NativeResult>(NativeAd(placementId))
