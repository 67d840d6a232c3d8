/*
 * A Gson TypeToken that captures List<String> for deserializing a JSON array of strings into a
 * list.
 */
package com.health.bloodsugar.track

import com.google.gson.reflect.TypeToken

class ReportRevenueListType: TypeToken<List<String>>() {

}
