/*
 * Enumerates feature types; the three `Sum_` entries come last, and the ordinals follow the order
 * of declaration.
 */
package com.health.bloodsugar.model

enum class FunType {
    SciencePostDetail,
    BloodPressure,
    BloodSuger,
    HeartRate,
    Steps,
    Water,
    Sleep,
    SleepStory,
    SleepTest,
    Breath,
    Horoscope,
    DreamAnalysis,
    WhiteNoise,
    Meditation,
    Music,
    Aofbook,
    Weather,
    BMI,
    SleepArticle,
    SleepFaq,
    Sum_Music_Use,
    Sum_BedtimeRecord_Use,
    Sum_MoodRecord_Use,
}
