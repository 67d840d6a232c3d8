/*
 * A Gson TypeToken that captures Array<String> so JSON string arrays deserialize with their
 * element type.
 */
package com.health.bloodsugar.track

import com.google.gson.reflect.TypeToken

class NativeBindingType: TypeToken<Array<String>>() {

}
