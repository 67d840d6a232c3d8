/*
 * A callback that opens another DreamDetailActivity for the wrapped item's dream, tagged with the
 * Details source.
 */
package com.health.bloodsugar.ui.dream

class DreamDetailOpenAction(
    private val activity: DreamDetailActivity,
    private val multi: DreamRepository.DreamContentMulti,
) : () -> Unit {
    override fun invoke() {
        DreamDetailActivity.start(activity, multi.dream, DreamDetailActivity.Source.Details)
    }
}
