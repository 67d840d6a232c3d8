/*
 * Marker interface; its companion creates a fresh BaseDraggableModule for the given adapter per
 * call.
 */
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

interface DraggableModule {

    companion object {
        internal fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
            return BaseDraggableModule(baseQuickAdapter)
        }
    }
}
