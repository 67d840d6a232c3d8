/*
 * Shares picker defaults, a spacing of 28 dp converted to pixels and a style object, and decides
 * from a type code whether Chinese applies.
 */
package com.library.picker.time

import app.picker.TaggedCallbacks

import com.ui.basers.util.DisplayUtil

import java.util.Locale

object DateTimeConfig {
    @JvmField
    val defaultSpacing = DisplayUtil.dp2px(28f)
    @JvmField
    val pickerStyle = TaggedCallbacks(0)
    fun isChineseLocale(type: Int): Boolean {
        //0 使用默认语言
        if (type == 0) {
            val locale = Locale.getDefault().language
            // Type 0 accepts any language code starting with zh; another language falls through to
            // false.
            if (locale.startsWith("zh", ignoreCase = true)) {
                return true
            }
        }
        //1 中文
        return type == 1
    }
}
