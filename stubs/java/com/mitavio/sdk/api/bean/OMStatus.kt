// Stands in for the mitavio ad SDK's OMStatus: whether a load found an ad.
package com.mitavio.sdk.api.bean

enum class OMStatus { OM_SUCCESS, OM_FAILED }
