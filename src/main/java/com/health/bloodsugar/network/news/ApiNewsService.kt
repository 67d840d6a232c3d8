/*
 * Retrofit declaration of the news and weather endpoints. Every call is a suspending POST whose
 * request object becomes the JSON body, and every reply comes back wrapped in BaseResponse. The
 * calls are made through NewsApi.requestWithSimpleApi, which supplies the OkHttp client and its
 * interceptor chain.
 */
package com.health.bloodsugar.network.news

import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.news.entity.NewsInfoList
import com.health.bloodsugar.network.news.entity.NewsInfoListResp
import com.health.bloodsugar.network.news.entity.NewsInfoReq
import com.health.bloodsugar.network.news.entity.NewsInfoResp
import com.health.bloodsugar.network.news.entity.RecommendNewsReq
import com.health.bloodsugar.network.news.entity.WeatherAlertsReq
import com.health.bloodsugar.network.news.entity.WeatherAlertsResp
import com.health.bloodsugar.network.news.entity.WeatherCurrentReq
import com.health.bloodsugar.network.news.entity.WeatherCurrentResp
import com.health.bloodsugar.network.news.entity.WeatherDetailReq
import com.health.bloodsugar.network.news.entity.WeatherDetailResp
import com.health.bloodsugar.network.news.entity.WeatherLocationResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * News and weather backend. Its replies carry the data encrypted as a CryptResp, which NewsApi decrypts before
 * these types are parsed.
 */
interface ApiNewsService {
    /**
     * These paths begin with a slash, so Retrofit resolves them from the host root and ignores any
     * path segment of the base URL.
     */
    @POST("/news/newsInfo")
    suspend fun getNewsInfo(@Body req: NewsInfoReq): BaseResponse<NewsInfoResp>

    @POST("/news/recommendList")
    suspend fun getRecommendNews(@Body req: RecommendNewsReq): BaseResponse<NewsInfoListResp>

    /**
     * The request body is a NewsInfoList rather than a request type, and the reply has the same
     * list type as the recommend call.
     */
    @POST("/news/pushList")
    suspend fun getForPush(@Body req: NewsInfoList): BaseResponse<NewsInfoListResp>

    @POST("/weather/current")
    suspend fun getWeatherCurrent(@Body req: WeatherCurrentReq): BaseResponse<WeatherCurrentResp>

    @POST("/weather/detail")
    suspend fun getWeatherDetail(@Body req: WeatherDetailReq): BaseResponse<WeatherDetailResp>

    @POST("/weather/alerts")
    suspend fun getWeatherAlerts(@Body req: WeatherAlertsReq): BaseResponse<WeatherAlertsResp>

    /**
     * The only endpoint without a request body; it sends an empty POST.
     */
    @POST("/weather/location")
    suspend fun getLocation(): BaseResponse<WeatherLocationResp>
}
