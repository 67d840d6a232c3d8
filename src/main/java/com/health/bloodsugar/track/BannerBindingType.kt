/*
 * A Gson TypeToken subclass that captures Array<String> for deserializing JSON string arrays.
 */
package com.health.bloodsugar.track

import com.google.gson.reflect.TypeToken

class BannerBindingType: TypeToken<Array<String>>() {

}
