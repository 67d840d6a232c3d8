/*
 * Builds a new ArrayList of six evening Ploy entries on each call, with ids 40 to 45, all using
 * the time strings 18:00 and 23:00 and the StatusLight source.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType

internal object EveningConfigFactory : Function0<ArrayList<Ploy>> {
    /**
     * Entries are added in the order music, story, noise, health test, article, article FAQ. Only
     * the noise entry, id 42, passes two extra positional zeros before the named pushSource, while
     * the others leave those parameters at their defaults.
     */
    override fun invoke(): ArrayList<Ploy> = arrayListOf<Ploy>(
        // 背景音乐
        Ploy(
            40,
            "18:00",
            "23:00",
            PushType.SLEEP_MUSIC,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 睡眠故事
        Ploy(
            41,
            "18:00",
            "23:00",
            PushType.SLEEP_STORY,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 自然白噪声
        Ploy(
            42,
            "18:00",
            "23:00",
            PushType.SLEEP_NOISE,
            30,
            30,
            0,
            0,
            pushSource = PushSource.StatusLight
        ),
        // 血糖评估
        Ploy(
            43,
            "18:00",
            "23:00",
            PushType.SLEEP_HEALTH_TEST,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 健康头条
        Ploy(
            44,
            "18:00",
            "23:00",
            PushType.SLEEP_ARTICLE,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
        // 血糖科普
        Ploy(
            45,
            "18:00",
            "23:00",
            PushType.SLEEP_ARTICLE_FAQ,
            30,
            30,
            pushSource = PushSource.StatusLight
        ),
    )
}
