/*
 * Lists the places a content or VIP page can be opened from, each with the text that is sent for
 * it.
 */
package com.health.bloodsugar.ui.sleep

/**
 * Where a content or VIP page was opened from. value is the name sent with events; screens pass
 * the ordinal in intents, so the order of the constants must stay as it is.
 */
enum class OpenFrom(val value: String) {
    Home("Home"),
    Home_Bar("Home_Bar"),
    Home_Top("Home_Top"),
    HomeSleep("HomeSleep"),
    Push("Push"),
    Report("Report"),
    ReportNoData("ReportNoData"),
    MoodRecord("MoodRecord"),
    Quiz("Quiz"),
    Dream("Dream"),
    DreamAnalysis("DreamAnalysis"),
    Aids("Aids"),
    Func("Func"),
    AiConsulting("AiConsulting"),
    SleepBackground("SleepBackground"),
    SleepAnimals_NoData("SleepAnimals_NoData"),
    SleepAnimals_History("SleepAnimals_History"),
    RecordingShare("RecordingShare"),
    RecordingFavorites("RecordingFavorites"),
    RecordingExport("RecordingExport"),
    RecordingDataSync("RecordingDataSync"),
    WhiteNoise("WhiteNoise"),
    /**
     * This constant's name differs from its value: the value sent is "HealingMusic". The
     * companion's HealingMusic refers to this same constant.
     */
    HealingMuisc("HealingMusic"),
    Meditation("Meditation"),
    MeditationDetail("MeditationDetail"),
    SleepStories("SleepStories"),
    StoryDetails("StoryDetails"),
    PlayPage("PlayPage"),
    MyMusic("MyMusic"),
    MusicDownload("MusicDownload"),
    Levitate("Levitate");

    /**
     * Returns the same string as value, under another name.
     */
    val reportName: String get() = value

    companion object {
        /** The correctly spelt name of HealingMuisc. */
        @JvmField
        val HealingMusic = HealingMuisc
    }
}
