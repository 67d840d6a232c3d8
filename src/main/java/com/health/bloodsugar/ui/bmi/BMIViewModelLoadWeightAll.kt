/*
 * Builds the list of all weight records, pairs each record with its BMI and level, mixes in native
 * ad slots, and posts the list on the main thread.
 */
package com.health.bloodsugar.ui.bmi

import com.health.bloodsugar.dp.SQLDatabase

import poly.ad.core.NativeType

/**
 * 加载所有
 * @receiver BMIViewModel
 */
internal suspend fun BMIViewModel.loadWeightAll() {
    val dataList = arrayListOf<BMIViewModel.MultiItem>()
    var nativeIndex = 0
    val allData = SQLDatabase.getDatabase().weightDao.queryAll()
    allData.forEachIndexed { index, weight ->
        val bmi = calculateBmi(weight.weight)
        // 根据 BMI 值获取等级
        val level = getBmiLevel(bmi)
        dataList.add(BMIViewModel.MultiItem(bmiBean = BMIViewModel.BMIBean(
            weightEntity = weight,
            bmi = bmi,
            bmiLevel = level,
        )))
        // An ad slot follows every third record, with ad numbers starting at 1. For example, seven
        // records get ads after the 3rd and 6th records, giving nine items.
        if ((index + 1) % 3 == 0) {
            dataList.add(BMIViewModel.MultiItem(type = NativeType.Native1,
                adIndex = ++nativeIndex))
        }
    }
    // A list with one or two records gets one trailing ad. An empty list stays empty.
    if (dataList.isNotEmpty() && dataList.size < 3) {
        dataList.add(BMIViewModel.MultiItem(type = NativeType.Native1, adIndex = ++nativeIndex))
    }
    postWeightItems(dataList)
}
