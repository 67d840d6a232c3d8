/*
 * Holds one optional content item of each of eight kinds: meditation, story, noise mix, music,
 * breathing type, dream, sleep articles and quiz list. It loads nothing itself, and every field
 * starts null until a caller assigns it, so readers must handle null.
 */
package com.health.bloodsugar.ui.exit.viewmodel

import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.ui.base.BaseViewModel

class FuncViewModel : BaseViewModel() {
    var meditation: MeditationEntity? = null
    var story: StoryEntity? = null
    var noiseMixed: NoiseMixed? = null
    var music: MusicData? = null
    var breatherType: BreathRepository.BreatherType? = null
    var dream: Dream? = null
    var sleepArticles:SleepArticles? = null
    var quizModuleList:QuizModuleList? = null
}
