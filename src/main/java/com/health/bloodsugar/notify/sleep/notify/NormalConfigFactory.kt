/*
 * Assembles fifteen general Ploy entries, ids 1 to 15, into a new CopyOnWriteArrayList on each
 * call, using the full positional constructor. Building the list also reads two start minutes for
 * the weather entries through MMKVUtils and writes a random one whenever a read returns 0, so each
 * invocation has storage side effects. Most entries use StatusLight, while ids 1, 2 and 9 use
 * PushSource.ALL.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.MMKVUtils

import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

internal object NormalConfigFactory : () -> CopyOnWriteArrayList<Ploy> {
    /**
     * Insertion order is kept and differs from id order: the blood sugar entry, id 15, is added
     * between ids 6 and 7. The step entry, id 8, is the only one that passes false as its last
     * argument.
     */
    override fun invoke(): CopyOnWriteArrayList<Ploy> = CopyOnWriteArrayList<Ploy>().apply {
        // The wake-up and going-to-bed entries pass 0 as both time strings, as do the heart rate,
        // pressure, sugar, water, report and mood entries.
        add(
            Ploy(
                1,
                "0",
                "0",
                PushType.SLEEP_WAKEUP,
                0,
                1,
                0,
                1,
                0,
                PushSource.ALL,
                true
            )
        )
        // Identical to the wake-up entry apart from its id and push type.
        add(
            Ploy(
                2,
                "0",
                "0",
                PushType.SLEEP_GOINGTOBED,
                0,
                1,
                0,
                1,
                0,
                PushSource.ALL,
                true
            )
        )
        // The start minute is picked at random once and then kept
        var morningTime = MMKVUtils.getLong("weather_morning_push_start_time_529", true)
        // A new minute is generated only when getLong returns 0.
        if (morningTime == 0L) {
            // nextInt(60) yields a minute from 0 to 59.
            morningTime = Random().nextInt(60).toLong()
            // putLong takes the value first and the key second, the reverse of the argument order
            // in getLong.
            MMKVUtils.putLong(
                morningTime,
                "weather_morning_push_start_time_529",
                true
            )
        }
        // The start string comes from plain interpolation, so a stored minute of 37 gives 7:37,
        // while 5 gives 7:5 with no zero padding; the end stays 12:00.
        add(
            Ploy(
                3,
                "7:${morningTime}",
                "12:00",
                PushType.SLEEP_WEATHER_FORTUNE,
                720,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // The evening entry uses its own key, so its minute is drawn and stored separately from
        // the morning one.
        var eveningTime = MMKVUtils.getLong("weather_evening_push_start_time_529", true)
        if (eveningTime == 0L) {
            eveningTime = Random().nextInt(60).toLong()
            MMKVUtils.putLong(eveningTime, "weather_evening_push_start_time_529", true)
        }
        // A stored minute of 20 gives 18:20 as the start and 22:00 as the end; ids 3 and 4 are the
        // only entries that pass 720 as their fifth argument.
        add(
            Ploy(
                4,
                "18:${eveningTime}",
                "22:00",
                PushType.SLEEP_WEATHER_QUOTE,
                720,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // 心率
        add(
            Ploy(
                5,
                "0",
                "0",
                PushType.SLEEP_HEART_RATE,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // 血压
        add(
            Ploy(
                6,
                "0",
                "0",
                PushType.SLEEP_PRESSURE,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // 血糖
        add(
            Ploy(
                15,
                "0",
                "0",
                PushType.SLEEP_SUGAR,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // 喝水
        add(
            Ploy(
                7,
                "0",
                "0",
                PushType.SLEEP_WATER,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // 步数
        add(
            Ploy(
                8,
                "7:00",
                "23:00",
                PushType.SLEEP_STEP,
                30,
                15,
                0,
                0,
                0,
                PushSource.StatusLight,
                false
            )
        )
        // sleep_report 睡眠完成报告
        add(
            Ploy(
                9,
                "0",
                "0",
                PushType.SLEEP_REPORT,
                30,
                1,
                60,
                1,
                0,
                PushSource.ALL,
                true
            )
        )


        // sleep_report_week 周报
        add(
            Ploy(
                10,
                "9:00",
                "12:00",
                PushType.SLEEP_REPORT_WEEK,
                0,
                15,
                0,
                1,
                1,
                PushSource.StatusLight,
                true
            )
        )
        // sleep_report_month 月报
        add(
            Ploy(
                11,
                "9:00",
                "12:00",
                PushType.SLEEP_REPORT_MONTH,
                0,
                15,
                0,
                1,
                1,
                PushSource.StatusLight,
                true
            )
        )

        // 早、中、晚 心情
        add(
            Ploy(
                12,
                "0",
                "0",
                PushType.RECORD_MOOD_MORNING,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        // The afternoon and night mood entries, ids 13 and 14, repeat the morning mood arguments
        // and differ only in id and push type.
        add(
            Ploy(
                13,
                "0",
                "0",
                PushType.RECORD_MOOD_AFTERNOON,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
        add(
            Ploy(
                14,
                "0",
                "0",
                PushType.RECORD_MOOD_NIGHT,
                0,
                1,
                0,
                0,
                0,
                PushSource.StatusLight,
                true
            )
        )
    }
}
