package com.health.bloodsugar.track

import com.google.gson.reflect.TypeToken

// 不显示广告的界面
class NoShowNativeType: TypeToken<Array<String>>() {

}
