/*
 * Builds a new ArrayList of four morning Ploy entries on each call, with ids 20 to 23, all using
 * the time strings 7:00 and 12:00 and the StatusLight source.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType

internal object MorningConfigFactory : Function0<ArrayList<Ploy>> {
    /**
     * The meditation, breathing and dreams entries pass 300 as their fifth argument, whereas the
     * science entry passes 30, as the afternoon and evening configs do.
     */
    override fun invoke(): ArrayList<Ploy> = arrayListOf<Ploy>(
        // 冥想内容
        Ploy(
            20,
            "7:00",
            "12:00",
            PushType.SLEEP_MEDITATION,
            300,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 呼吸训练-晨
        Ploy(
            21,
            "7:00",
            "12:00",
            PushType.SLEEP_BREATHE,
            300,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 梦境行为数据
        Ploy(
            22,
            "7:00",
            "12:00",
            PushType.SLEEP_DREAMS,
            300,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 睡眠科普早
        Ploy(
            23,
            "7:00",
            "12:00",
            PushType.SLEEP_SCIENCE,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
    )
}
