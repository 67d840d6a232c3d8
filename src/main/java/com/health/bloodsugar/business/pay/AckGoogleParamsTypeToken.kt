/*
 * Subclassing TypeToken keeps the generic type AckGoogleParams available to Gson at runtime.
 */
package com.health.bloodsugar.business.pay

import com.pritevik.googlepay.model.AckGoogleParams
import com.google.gson.reflect.TypeToken

class AckGoogleParamsTypeToken : TypeToken<AckGoogleParams>()
