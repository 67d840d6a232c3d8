/*
 * Declares the Retrofit endpoints the app calls on its backend, with each request body and reply
 * payload wrapped in BaseResponse. Every endpoint is a POST except uploadFile, which is a PUT. Two
 * calling styles are mixed. Suspend functions return the decoded BaseResponse directly inside a
 * coroutine. Functions returning Call send nothing until the caller executes or enqueues them.
 * NetApi builds the implementation through the coroutine HTTP library and hands it to request
 * lambdas as both receiver and argument.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.req.AiDoctorFaqReq
import com.health.bloodsugar.network.entity.req.AiDoctorFeedbackReq
import com.health.bloodsugar.network.entity.req.AiDoctorQuestionReq
import com.health.bloodsugar.network.entity.req.AnswerList
import com.health.bloodsugar.network.entity.req.AnswerReq
import com.health.bloodsugar.network.entity.req.ArticlesDetailReq
import com.health.bloodsugar.network.entity.req.ArticlesReq
import com.health.bloodsugar.network.entity.req.DeleteRecordMoodReq
import com.health.bloodsugar.network.entity.req.DownDataReq
import com.health.bloodsugar.network.entity.req.DreamDetailReq
import com.health.bloodsugar.network.entity.req.FCMReq
import com.health.bloodsugar.network.entity.req.FeedbackReq
import com.health.bloodsugar.network.entity.req.GcsTokenReq
import com.health.bloodsugar.network.entity.req.HoroscopeDataResp
import com.health.bloodsugar.network.entity.req.HoroscopeReq
import com.health.bloodsugar.network.entity.req.InitReq
import com.health.bloodsugar.network.entity.req.QuestionListReq
import com.health.bloodsugar.network.entity.req.RecipeReq
import com.health.bloodsugar.network.entity.req.RecommendListReq
import com.health.bloodsugar.network.entity.req.ReportSnoreReq
import com.health.bloodsugar.network.entity.req.SleepArticleListReq
import com.health.bloodsugar.network.entity.req.SleepArticleReq
import com.health.bloodsugar.network.entity.req.SoundEffectReq
import com.health.bloodsugar.network.entity.req.SyncRecordMoodReq
import com.health.bloodsugar.network.entity.req.ThirdLoginReq
import com.health.bloodsugar.network.entity.req.UpdateAfInfoReq
import com.health.bloodsugar.network.entity.req.UploadDataReq
import com.health.bloodsugar.network.entity.req.UploadRecordMoodReq
import com.health.bloodsugar.network.entity.resp.ActResourcesResp
import com.health.bloodsugar.network.entity.resp.AiDoctorAnswerResp
import com.health.bloodsugar.network.entity.resp.AiDoctorFaqResp
import com.health.bloodsugar.network.entity.resp.AnswerResp
import com.health.bloodsugar.network.entity.resp.AppAiLabelResp
import com.health.bloodsugar.network.entity.resp.AppConfigResp
import com.health.bloodsugar.network.entity.resp.ArticlesDetailResponse
import com.health.bloodsugar.network.entity.resp.ArticlesResponse
import com.health.bloodsugar.network.entity.resp.AuthResp
import com.health.bloodsugar.network.entity.resp.BreatheSoundResp
import com.health.bloodsugar.network.entity.resp.ChapterListResp
import com.health.bloodsugar.network.entity.resp.DownDataResp
import com.health.bloodsugar.network.entity.resp.DreamDetailResponse
import com.health.bloodsugar.network.entity.resp.DreamResponse
import com.health.bloodsugar.network.entity.resp.FCMTokenResp
import com.health.bloodsugar.network.entity.resp.FeedbackResp
import com.health.bloodsugar.network.entity.resp.GcsResp
import com.health.bloodsugar.network.entity.resp.MeditationBarResp
import com.health.bloodsugar.network.entity.resp.MeditationListResp
import com.health.bloodsugar.network.entity.resp.MoodIconResp
import com.health.bloodsugar.network.entity.resp.MoodTagResp
import com.health.bloodsugar.network.entity.resp.NoiseAllResp
import com.health.bloodsugar.network.entity.resp.NoiseMixedResp
import com.health.bloodsugar.network.entity.resp.QueryPayGoodsResp
import com.health.bloodsugar.network.entity.resp.QuestionList
import com.health.bloodsugar.network.entity.resp.QuizModuleResp
import com.health.bloodsugar.network.entity.resp.QuizResultResp
import com.health.bloodsugar.network.entity.resp.QuoteOfDayResp
import com.health.bloodsugar.network.entity.resp.RecipeResp
import com.health.bloodsugar.network.entity.resp.RecommendListResponse
import com.health.bloodsugar.network.entity.resp.SleepAnimalResp
import com.health.bloodsugar.network.entity.resp.SleepArticleListResp
import com.health.bloodsugar.network.entity.resp.SleepArticleResp
import com.health.bloodsugar.network.entity.resp.SleepTagResp
import com.health.bloodsugar.network.entity.resp.SoundEffectResp
import com.health.bloodsugar.network.entity.resp.StoryListResp
import com.health.bloodsugar.network.entity.resp.SyncRecordMoodResp
import com.health.bloodsugar.network.entity.resp.UserPowerResp
import com.health.bloodsugar.network.entity.resp.VersionResp
import com.obvivex.network.entity.req.ChapterListReq
import com.obvivex.network.entity.req.MeditationBarReq
import com.obvivex.network.entity.req.MeditationReq
import com.obvivex.network.entity.req.StoryListReq
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends a DownDataReq and decodes the reply payload as DownDataResp; uploadUserData below
     * moves data in the opposite direction.
     */
    @POST("/api/user/syncData")
    suspend fun syncUserData(@Body req: DownDataReq): BaseResponse<DownDataResp>

    /**
     * Void as the payload type means the caller reads no data from inside the BaseResponse. The
     * same holds for logout and updateAfInfo.
     */
    @POST("/api/user/uploadData")
    suspend fun uploadUserData(@Body req: UploadDataReq): BaseResponse<Void>

    /**
     * Has no body parameter, so Retrofit sends the POST with an empty body, as it does for every
     * parameterless POST here.
     */
    @POST("/api/pay/queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<QueryPayGoodsResp>

    /**
     * Shares AuthResp as its reply type with thirdLogin below, so a change to AuthResp affects
     * both calls.
     */
    @POST("/api/initApp")
    suspend fun initApp(@Body req: InitReq): BaseResponse<AuthResp>

    /**
     * This is the only path under /accountApi rather than /api or /interface. Because the path
     * starts with a slash, Retrofit resolves it against the host root of the base URL and drops
     * any path the base URL carries.
     */
    @POST("/accountApi/thirdLogin")
    suspend fun thirdLogin(@Body req: ThirdLoginReq): BaseResponse<AuthResp>

    @POST("/api/user/logout")
    suspend fun logout(): BaseResponse<Void>

    /**
     * Sends an FCMReq body and decodes the reply payload as FCMTokenResp.
     */
    @POST("/api/user/fcmToken")
    suspend fun uploadFcmToken(@Body req: FCMReq): BaseResponse<FCMTokenResp>

    @POST("/api/content/quoteOfDay")
    suspend fun getQuoteOfDay(): BaseResponse<QuoteOfDayResp>

    /**
     * Written without a leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root. With a base URL that has no path, as in NetApi's default, both
     * forms reach the same address. getUserPower is written the same way.
     */
    @POST("api/user/updateAfInfo")
    suspend fun updateAfInfo(@Body req: UpdateAfInfoReq): BaseResponse<Void>


    /**
     * Sends a GcsTokenReq and decodes the reply payload as GcsResp; this signature fixes only the
     * two types.
     */
    @POST("/api/file/token")
    suspend fun getGcsToken(@Body req: GcsTokenReq): BaseResponse<GcsResp>

    /**
     * 获取分类声音列表
     */
    @POST("/api/sys/getSoundEffectList")
    fun getSoundEffectList(@Body req: SoundEffectReq): Call<BaseResponse<SoundEffectResp>>

    /**
     * Posts to the same path as getSoundEffectList above but decodes the payload as NoiseAllResp
     * instead of SoundEffectResp. One server reply therefore feeds two Kotlin types, and any
     * change to that reply's shape affects both.
     */
    @POST("/api/sys/getSoundEffectList")
    fun getAllNoiseList(@Body req: SoundEffectReq): Call<BaseResponse<NoiseAllResp>>

    /**
     * AiDoctor 回答
     */
    @POST("/api/aiDoctor/doAsk")
    suspend fun askAiDoctor(@Body req: AiDoctorQuestionReq): BaseResponse<AiDoctorAnswerResp>

    /**
     * AiDoctor FAQ
     */
    @POST("/api/aiDoctor/faqList")
    suspend fun getAiDoctorFaqList(@Body req: AiDoctorFaqReq): BaseResponse<AiDoctorFaqResp>

    /**
     * AiDoctor 反馈
     */
    @POST("/api/aiDoctor/feedback")
    suspend fun submitAiDoctorFeedback(@Body req: AiDoctorFeedbackReq): BaseResponse<Any>

    /**
     * 获取睡眠故事分类列表
     */
    @POST("/api/story/chapterList")
    fun getChapterList(@Body req: ChapterListReq): Call<BaseResponse<ChapterListResp>>

    /**
     * 获取睡眠故事详情列表
     */
    @POST("/api/story/storyList")
    fun getStoryList(@Body req: StoryListReq): Call<BaseResponse<StoryListResp>>

    /**
     * 获取睡眠标签列表
     */
    @POST("/api/diary/sleepRecordTags")
    fun getSleepRecordTags(): Call<BaseResponse<SleepTagResp>>

    /**
     * 获取心情图标列表
     */
    @POST("/api/diary/moodIconList")
    fun getMoodIconList(): Call<BaseResponse<MoodIconResp>>

    /**
     * 获取心情标签列表
     */
    @POST("/api/diary/moodTags")
    fun getMoodTags(): Call<BaseResponse<MoodTagResp>>

    /**
     * 同步心情记录
     */
    @POST("/api/diary/uploadMoodRecord")
    suspend fun uploadMoodRecord(@Body req: UploadRecordMoodReq): BaseResponse<Any>

    /**
     * 获取心情记录
     */
    @POST("/api/diary/syncMoodRecord")
    suspend fun syncMoodRecord(@Body req: SyncRecordMoodReq): BaseResponse<SyncRecordMoodResp>

    /**
     * 删除心情记录
     */
    @POST("/api/diary/deleteMoodRecord")
    suspend fun deleteMoodRecord(@Body req: DeleteRecordMoodReq): BaseResponse<Any>

    /**
     * HoroscopeDataResp is imported from the req package, not resp, although here it serves as the
     * reply type.
     */
    @POST("/api/content/horoscope")
    suspend fun getHoroscope(@Body req: HoroscopeReq): BaseResponse<HoroscopeDataResp>

    /**
     * The path reads acResources while the function and reply type use ActResources, so a search
     * by one spelling misses the other.
     */
    @POST("/api/content/acResources")
    suspend fun getActResources(): BaseResponse<ActResourcesResp>

    /**
     * 冥想列表
     */
    @POST("/api/content/meditationList")
    fun getMeditationList(@Body req: MeditationReq): Call<BaseResponse<MeditationListResp>>

    /**
     * MeditationBarReq comes from com.obvivex.network.entity.req, outside com.health.bloodsugar,
     * as do ChapterListReq, MeditationReq and StoryListReq.
     */
    @POST("/api/content/meditationSoundList")
    fun getMeditationSoundList(@Body req: MeditationBarReq): Call<BaseResponse<MeditationBarResp>>

    /**
     * Returns a Call, so no request goes out until the caller runs execute() (blocking, so not on
     * the main thread) or enqueue() (with a callback).
     */
    @POST("/api/content/recommendList")
    fun getRecommendList(@Body req: RecommendListReq): Call<BaseResponse<RecommendListResponse>>

    /**
     * Sends AnswerReq and decodes AnswerResp. Do not confuse it with submitQuizAnswers, whose body
     * type is AnswerList.
     */
    @POST("/api/content/answerFromBook")
    fun getBookAnswer(@Body req: AnswerReq): Call<BaseResponse<AnswerResp>>

    /**
     * Like every Call here, each Call object can be executed only once; a retry needs clone().
     */
    @POST("/api/content/getConfig")
    fun getAppConfig(): Call<BaseResponse<AppConfigResp>>

    /**
     * Lives under /interface rather than /api, as do getArticleList, getArticleDetail and
     * getNewVersion.
     */
    @POST("/interface/userFeedback")
    suspend fun submitFeedback(@Body req: FeedbackReq): BaseResponse<FeedbackResp>

    /**
     * Posts to /api/sys/meditationList, which is a different path from getMeditationList's
     * /api/content/meditationList, and decodes the payload as NoiseMixedResp.
     */
    @POST("/api/sys/meditationList")
    fun getMixedMeditationList(): Call<BaseResponse<NoiseMixedResp>>

    /**
     * In a suspend Retrofit call, a non-2xx status or a network failure is thrown as an exception
     * in the calling coroutine rather than returned.
     */
    @POST("/api/sys/breatheSoundList")
    suspend fun getBreatheSoundList(): BaseResponse<BreatheSoundResp>

    /**
     * 睡眠目录列表
     */
    @POST("/api/sys/guideList")
    suspend fun getSleepGuideList(@Body req: SleepArticleListReq): BaseResponse<SleepArticleListResp>
    /**
     * 睡眠目录列表
     */
    @POST("/api/sys/guideList")
    suspend fun getSleepGuideListSecond(@Body req: SleepArticleListReq): BaseResponse<SleepArticleListResp>

    /**
     * Detail counterpart of the two guideList calls above, which share one path, request type and
     * reply type.
     */
    @POST("/api/sys/guideDetail")
    suspend fun getSleepGuideDetail(@Body req: SleepArticleReq): BaseResponse<SleepArticleResp>

    /**
     * The article list and detail calls use separate request types, ArticlesReq and
     * ArticlesDetailReq, and decode into separate response types.
     */
    @POST("/interface/articleList")
    suspend fun getArticleList(@Body req: ArticlesReq): BaseResponse<ArticlesResponse>

    @POST("/interface/articleDetail")
    suspend fun getArticleDetail(@Body req: ArticlesDetailReq): BaseResponse<ArticlesDetailResponse>

    @PUT
    suspend fun uploadFile(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: RequestBody
    ): Call<Void>

    /**
     * 测试 模块列表
     */
    @POST("/api/healthTest/moduleList")
    fun getQuizModuleList(): Call<BaseResponse<QuizModuleResp>>

    /**
     * 测试 问题列表
     */
    @POST("/api/healthTest/questionList")
    suspend fun getQuestionList(@Body req: QuestionListReq): BaseResponse<QuestionList>

    /**
     * 提交答案
     */
    @POST("/api/healthTest/answerQuestion")
    suspend fun submitQuizAnswers(@Body req: AnswerList): BaseResponse<QuizResultResp>

    /**
     * 获取梦达推荐列表
     */
    @POST("/api/content/dreamAnalysisList")
    suspend fun getDreamList(): BaseResponse<DreamResponse>

    /**
     * 提交汇报鼾声信息
     */
    @POST("/api/file/reportSnoreInfo")
    fun reportSnoreInfo(@Body req: ReportSnoreReq): Call<BaseResponse<Any>>

    /**
     * 获取梦达推荐详情
     */
    @POST("/api/content/dreamAnalysisDetail")
    suspend fun getDreamAnalysisDetail(@Body req: DreamDetailReq): BaseResponse<DreamDetailResponse>

    /**
     * Sits under the pay path like queryPayGoods and, as noted for updateAfInfo, has no leading
     * slash.
     */
    @POST("api/pay/getUserPower")
    suspend fun getUserPower(): BaseResponse<UserPowerResp>

    /**
     * 获取睡眠类别
     */
    @POST("/api/content/sleepSoundTypes")
    fun getSleepSoundTypes(): Call<BaseResponse<AppAiLabelResp>>

    /**
     * 获取动物声音列表
     */
    @POST("/api/content/getAnimalList")
    fun getAnimalList(): Call<BaseResponse<SleepAnimalResp>>

    //获取recipe列表
    @POST("/api/sys/recipeList")
    suspend fun getRecipeList(@Body req: RecipeReq): BaseResponse<RecipeResp>

    /**
     * 新版版本更新
     */
    @POST("/interface/getNewVersion")
    suspend fun getNewVersion(): BaseResponse<VersionResp>

}
