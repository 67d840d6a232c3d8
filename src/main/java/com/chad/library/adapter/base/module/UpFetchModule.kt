/*
 * Marker interface; its companion creates a fresh BaseUpFetchModule for the given adapter per
 * call.
 */
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

interface UpFetchModule {
    companion object {
        internal fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule {
            return BaseUpFetchModule(baseQuickAdapter)
        }
    }
}
