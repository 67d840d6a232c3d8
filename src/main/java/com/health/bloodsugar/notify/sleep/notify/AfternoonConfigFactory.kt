/*
 * Builds a new ArrayList of three afternoon Ploy entries on each call, with ids 30 to 32, covering
 * the sleep article, article FAQ and sleep science push types.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType

internal object AfternoonConfigFactory : Function0<ArrayList<Ploy>> {
    /**
     * All three share the 12:00 and 18:00 time strings, the two 30s and StatusLight, and differ
     * only in id and push type.
     */
    override fun invoke(): ArrayList<Ploy> = arrayListOf<Ploy>(
        Ploy(
            30,
            "12:00",
            "18:00",
            PushType.SLEEP_ARTICLE,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        Ploy(
            31,
            "12:00",
            "18:00",
            PushType.SLEEP_ARTICLE_FAQ,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        Ploy(
            32,
            "12:00",
            "18:00",
            PushType.SLEEP_SCIENCE,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
    )
}
