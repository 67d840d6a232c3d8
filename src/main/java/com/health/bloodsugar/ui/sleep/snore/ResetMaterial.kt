/*
 * A no-argument function object that clears CacheControl.pendingTag and points the shared ref at
 * the first material in the list.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import kotlin.jvm.internal.Ref

internal class ResetMaterial(
    private val ref: Ref.ObjectRef<SleepMaterialEntity>,
    private val list: List<SleepMaterialEntity>
) : () -> Unit {
    override fun invoke() {
        CacheControl.pendingTag = ""
        // first() throws NoSuchElementException if the list is empty.
        ref.element = list.first()
    }
}
