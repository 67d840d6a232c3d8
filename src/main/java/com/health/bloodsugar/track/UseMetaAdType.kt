package com.health.bloodsugar.track

import com.google.gson.reflect.TypeToken

// 使用meta的场景
class UseMetaAdType: TypeToken<Array<String>>() {

}
