package com.mitavio.sdk.api.ad

import com.mitavio.sdk.VideoAd
import com.mitavio.sdk.VideoResult

// Built without an ad core.
class OMVideo protected constructor(): IOMAd<VideoAd, VideoResult>(null!!) {

}
