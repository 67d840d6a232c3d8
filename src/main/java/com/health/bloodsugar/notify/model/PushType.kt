package com.health.bloodsugar.notify.model

/**
 * notifyId doubles as the content PendingIntent request code and, for MEDIA_MUSIC, the media
 * channel id suffix. The ids in this list are distinct. reportName defaults to empty.
 */
enum class PushType(val notifyId: Int, val reportName: String = "") {
    None(1),
    Resident(10000),
    Update(200, "Update"),
    Water(300, "Water"),
    Step(400, "Step"),
    Science(500, "Science"),
    /**
     * HeartRate is also used by SLEEP_HEART_RATE, as Water, Step and Science are by their SLEEP_
     * entries, so reportName is not unique.
     */
    MeasureHearRate(600, "HeartRate"),
    MeasurePressure(700, "Pressure"),
    MeasureSugar(1000, "MeasureSugar"),
    BMI(10, "BMI"),
    Weather(20, "Weather"),
    Recipe(30, "Recipe"),
    NewsHealth(40, "NewsHealth"),
    NewsHot(50, "NewsHot"),
    DailyReport(800, "DailyReport"),
    DailyReportRate(810, "DailyReportRate"),
    DailyReportPressure(820, "DailyReportPressure"),
    DailyReportSugar(830, "DailyReportSugar"),
    Retain(900, "Retain"),
    RetainSplash(910, "ICON_Retain"),
    /**
     * Three ad retention types share the report name Retain_AD.
     */
    RetainGender(920, "Retain_AD"),
    RetainInter(930, "Retain_AD"),
    RetainNativeBanner(940, "Retain_AD"),

    ALARM(60),
    MUSIC(110),
    WHITE_NOISE(120),
    WHITE_NOISE_LIST(125),
    RECORD_AUDIO(1300),
    MUSIC_STORY(140),
    MUSIC_MEDITATION(150),

    //MediaStyle push
    MEDIA_PLAY(401),
    MEDIA_LUCK(402),
    MEDIA_SLEEP_REPORT(403),
    MEDIA_ANSWER(404),

    SHORT_WHITE_NOISE(501),
    SHORT_STORY(502),
    SHORT_MEDITATION(503),
    SHORT_LUCK(504),

    SLEEP_WAKEUP(70, "Wakeup"), //Wake up
    SLEEP_GOINGTOBED(71, "GoingToBed"), //Bedtime
    SLEEP_WEATHER_FORTUNE(72, "WeatherFortune"), //Weather & Daily Fortune
    SLEEP_WEATHER_QUOTE(73, "WeatherQuote"), //Weather & inspirational aphorisms
    SLEEP_HEART_RATE(74, "HeartRate"), //Reminder to measure heart rate
    SLEEP_PRESSURE(75, "Pressure"), //Measurement of blood pressure reminds
    SLEEP_SUGAR(95, "Sugar"), //Blood sugar measurement reminder
    SLEEP_WATER(76, "Water"), //Reminder to drink water
    SLEEP_STEP(77, "Step"), //Step reminder
    SLEEP_REPORT(78, "SleepReport"), //Sleep report
    SLEEP_REPORT_WEEK(79, "WeekReport"), //Weekly sleep report
    SLEEP_REPORT_MONTH(80, "MonthReport"), //Monthly sleep report


    SLEEP_MEDITATION(81, "Meditation"), //Meditation reminder
    SLEEP_BREATHE(82, "Breath"), //Breathing exercise reminder
    SLEEP_DREAMS(83, "Dreams"), //Reminder of dreams
    SLEEP_SCIENCE(84, "Science"), //Common sense of biological health

    SLEEP_ARTICLE(85, "SleepArticle"), //Healthy Sleep Article
    SLEEP_ARTICLE_FAQ(86, "SleepFaq"), //Common sense of healthy sleep

    SLEEP_STORY(87, "SleepStory"), //Bedtime story reminder
    SLEEP_MUSIC(88, "SleepMusic"), //Sleep music reminder
    SLEEP_NOISE(89, "Noise"), //Reminder of white noise
    SLEEP_HEALTH_TEST(90, "HealthTest"),

    SLEEP_RECORDING(91, "SleepRecording"),
    RECORD_MOOD_MORNING(92, "RecordMoodMorning"),
    RECORD_MOOD_AFTERNOON(93, "RecordMoodAfternoon"),
    RECORD_MOOD_NIGHT(94, "RecordMoodNight"),
    /**
     * This entry supplies the media channel id and name, media_notification_407 and
     * media_notification_MEDIA_MUSIC.
     */
    MEDIA_MUSIC(407, "MEDIA_MUSIC")

}
