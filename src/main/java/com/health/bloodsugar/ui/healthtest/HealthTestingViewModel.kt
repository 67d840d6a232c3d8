/*
 * Loads a quiz's questions from the server and submits the chosen answers, reporting progress
 * through the LiveData fields in ui. quizTopicInfo must be set before either call, and
 * submitToServer reads questionList, which only a successful load fills. Requests run on the IO
 * dispatcher, so results go out with postValue; a successful submit stores the quiz per type in
 * MMKV, then posts quizSaved.
 */
package com.health.bloodsugar.ui.healthtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.Answer
import com.health.bloodsugar.network.entity.req.AnswerList
import com.health.bloodsugar.network.entity.req.QuestionListReq
import com.health.bloodsugar.network.entity.resp.QuestionList
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.network.entity.resp.QuizResultResp
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthTestingViewModel : BaseViewModel() {
    /**
     * Reading this before it is assigned throws, as with any lateinit property.
     */
    lateinit var quizTopicInfo: QuizModuleList
    lateinit var questionList: QuestionList
    var dataLoaded = false
    fun loadDataFromServer() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = NetApi.requestWithNetApi { getQuestionList(QuestionListReq(quizTopicInfo.id)) }
            // A successful reply with null data posts nothing.
            if(resp.exception==null){
                if(resp.data!=null){
                    questionList = resp.data as QuestionList
                    ui.questionListLive.postValue(questionList)
                }
            }
            // On failure loadingState is cleared and the toast is shown on the main dispatcher.
            if (resp.exception != null) {
                ui.loadingState.postValue(false)
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.App_Reward_Toast)
                }
            }
            return@launch
        }
        return
    }

    fun submitToServer() {
        // Remember this quiz as done in the local cache
        HealthTestRepository.run {
            cache.run {
                val quizId: String = quizTopicInfo.id.toString()
                val readIds = readIds
                val newReadIds = ArrayList(readIds)
                newReadIds.add(quizId)
                this.readIds = newReadIds
            }
        }
        // Posted before the request; submitFinished follows only when the reply has an exception
        // or non-null data.
        ui.submitStarted.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            val resp = NetApi.requestWithNetApi {
                val al = java.util.ArrayList<Answer>()
                questionList.list?.let {
                    for (questionInfo in it) {
                        // Defaults to 1 when no option is selected; when several are selected, the
                        // last one's idx wins. Example: options with idx 1, 2 and 3, with 2 and 3
                        // selected, send 3.
                        var ansValue = 1
                        for (opInfo in questionInfo.list) {
                            if (opInfo.isSelect) {
                                ansValue = opInfo.idx
                            }
                        }
                        al.add(Answer(questionInfo.id, ansValue))
                    }
                }
                submitQuizAnswers(AnswerList(quizTopicInfo.id, al))
            }
            if(resp.exception==null){
                if(resp.data!=null){
                    ui.submitFinished.postValue(null)
                    // Keys carry the quiz type, so a later submit of the same type overwrites the
                    // stored topic, questions, result and language.
                    MMKVUtils.putObject("key_quiz_topic_info_${quizTopicInfo.type}", quizTopicInfo)
                    MMKVUtils.putObject(questionList, "key_quiz_question_${quizTopicInfo.type}", false)
                    MMKVUtils.putObject((resp.data as QuizResultResp).result, "key_quiz_result_${quizTopicInfo.type}", false)
                    MMKVUtils.putString("key_quiz_lang_${quizTopicInfo.type}", LanguageUtils.getLanguageCode(), false)
                    ui.quizSaved.postValue(null)
                }
            }
            if (resp.exception != null) {
                withContext(Dispatchers.Main) {
                    ui.submitFinished.postValue(null)
                    ToastUtils.showShort(R.string.App_Reward_Toast)
                }
            }
        }
        return
    }

    /**
     * Created on first access and then reused, so all observers share the same LiveData objects.
     */
    val ui: UIObserver by lazy {
        UIObserver()
    }

    class UIObserver {

        val questionListLive = MutableLiveData<QuestionList?>()

        val quizSaved = MutableLiveData<Unit?>()

        val loadingState = MutableLiveData<Boolean?>()

        val submitStarted = MutableLiveData<Unit?>()

        val submitFinished = MutableLiveData<Unit?>()
    }

}
