package com.health.bloodsugar.ui.healthtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.Answer
import com.health.bloodsugar.network.entity.req.AnswerList
import com.health.bloodsugar.network.entity.resp.QuestionList
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.network.entity.resp.QuizResult
import com.health.bloodsugar.network.entity.resp.QuizResultResp
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthTestResultViewModel : BaseViewModel() {

    val ui: UIObserver by lazy { UIObserver() }

    class UIObserver {
        val loaded = MutableLiveData<Boolean>()
    }

    /**
     * Each is set only from its cache entry, so reading one whose entry was absent throws.
     */
    lateinit var quizTopicInfo: QuizModuleList
    lateinit var questionList: QuestionList
    lateinit var quizResult: QuizResult

    /**
     * Loads the cached topic, questions and result for [type]. If the cached result was
     * produced in another language, the answers are submitted again and the cache is refreshed.
     */
    fun loadResultFromMMKV(type: Int) {
        // The work runs off the main thread, which is why LiveData is updated with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            //Load Topic
            MMKVUtils.getObject<QuizModuleList?>("key_quiz_topic_info_$type", false) { null }
                ?.let { tempList ->
                    quizTopicInfo = tempList
                }
            //Load Questions & answers
            MMKVUtils.getObject<QuestionList?>("key_quiz_question_$type", false) { null }
                ?.let { tempList ->
                    questionList = tempList
                }
            //Load result
            MMKVUtils.getObject<QuizResult?>("key_quiz_result_$type", false) { null }
                ?.let { tempList ->
                    quizResult = tempList
                }
            //Load quizResult Language
            val quizResultLanguage: String? = MMKVUtils.getString("key_quiz_lang_${quizTopicInfo.type}", useDefault = false)
            //Current Language as saved quizResult
            if (quizResultLanguage == LanguageUtils.getLanguageCode()) {
                ui.loaded.postValue(true)
                return@launch
            }

            //Request New Quiz Result Using Same Quiz
            val result = NetApi.instance.requestWithNetApi {
                val answers = mutableListOf<Answer>()
                questionList.list?.forEach { item ->
                    var selectIdx = 1
                    item.list.forEach { option ->
                        if (option.isSelect) {
                            selectIdx = option.idx
                        }
                    }
                    answers.add(Answer(item.id, selectIdx))
                }
                // Answers follow the cached question order, one per question.
                val answerList = AnswerList(quizTopicInfo.id, answers)
                submitQuizAnswers(answerList)
            }
            // On failure or a null body the cached values stay in place and are shown as they are.
            if (null == result.exception) {
                val data = result.data as? QuizResultResp
                if (data != null) {
                    //Save quiz_topic_info
                    MMKVUtils.putObject(quizTopicInfo, "key_quiz_topic_info_${quizTopicInfo.type}", false)
                    //Save Question and Answer
                    MMKVUtils.putObject(questionList, "key_quiz_question_${quizTopicInfo.type}", false)
                    //Save quiz Result
                    MMKVUtils.putObject(data.result, "key_quiz_result_${quizTopicInfo.type}", false)
                    //Save quizResult language
                    MMKVUtils.putString("key_quiz_lang_${quizTopicInfo.type}", LanguageUtils.getLanguageCode(), false)

                    // The in-memory result is replaced only after the refreshed data is cached.
                    quizResult = data.result
                }
            }
            ui.loaded.postValue(true)
        }
    }
}
