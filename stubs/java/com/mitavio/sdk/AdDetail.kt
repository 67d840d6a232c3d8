// Stands in for the mitavio ad SDK's AdDetail: what a waterfall entry (OMAdInfoInner.detail) learnt of its ad.
package com.mitavio.sdk

class AdDetail
