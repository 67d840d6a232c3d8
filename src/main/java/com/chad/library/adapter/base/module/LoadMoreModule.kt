/*
 * Marker interface; its companion creates a fresh BaseLoadMoreModule for the given adapter per
 * call.
 */
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModule {

    companion object {
        internal fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
            return BaseLoadMoreModule(baseQuickAdapter)
        }
    }
}
