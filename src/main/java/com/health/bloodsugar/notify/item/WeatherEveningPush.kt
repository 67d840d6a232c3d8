/*
 * Builds an evening weather notification that combines news items with the forecast. The expanded
 * and standard views show both news items through bindNews1 and bindNews2, plus four forecast
 * entries from bindForecast. The collapsed view shows the first news item with the current weather
 * and the city, and the heads-up view shows only the first news item. Each news item gets its own
 * request code, and its extras carry the serialized subPair map plus that item's id.
 */
package com.health.bloodsugar.notify.item

import android.content.Context
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class WeatherEveningPush(
    private val context: Context,
    private val weather: WeatherInfo,
    private val city: String,
    private val weathers: ArrayList<WeatherInfo>,
    private val news1: NewsInfo,
    private val news2: NewsInfo,
    private val subPair: HashMap<String, String>
) : BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.notify_weather_evening_normal_31)
        // Both news slots get the same sizes here, 6dp, 6dp, 99dp and 62dp converted to pixels,
        // which are also the values createNormalView uses.
        bindNews1(
            remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f),
            ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f)
        )
        bindNews2(
            remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f),
            ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f)
        )
        bindForecast(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_weather_small)
        // The collapsed view passes 0 for the first two values and 94dp by 64dp for the other two,
        // unlike the 6dp values in the other views.
        bindNews1(remoteViews, 0, 0, ConvertUtils.dp2px(94f), ConvertUtils.dp2px(64f))

        // A resource id of 0 is treated as no icon, so iv_weather keeps the image its layout gives
        // it.
        weather.getResId().takeIf { it != 0 }?.let {
            remoteViews.setImageViewResource(R.id.iv_weather, it)
        }
        remoteViews.setTextViewText(R.id.tv_weather, weather.main?.getTempDes() + WeatherInfo.getUnit())

        remoteViews.setTextViewText(R.id.tv_city, city)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        val bundle = Bundle()
        // subPair becomes a JSON string through Gson. Each call returns a fresh bundle, which the
        // news bindings then add to.
        bundle.putString("key_pairs", GsonUtils.getGson().toJson(subPair))
        return bundle
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_weather_head)
        // The heads-up slot uses a smaller 76dp by 48dp pair for the last two values.
        bindNews1(
            remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f),
            ConvertUtils.dp2px(76f), ConvertUtils.dp2px(48f)
        )
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_weather_evening_normal)
        bindNews1(
            remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f),
            ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f)
        )
        bindNews2(
            remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f),
            ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f)
        )
        bindForecast(remoteViews)
        return remoteViews
    }

    private fun bindNews1(
        remoteViews: RemoteViews,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        remoteViews.setTextViewText(R.id.tv_title, news1.title)
        remoteViews.setViewVisibility(R.id.iv_media, if (news1.isHasMedia) VISIBLE else GONE)

        // If there is no bitmap or it has been recycled, iv_image is left as the layout sets it,
        // because a recycled bitmap cannot be drawn.
        val bitmap = news1.imageBmp?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            // The values go to cropRoundedBitmap in the order right, bottom, left, top, not in the
            // order of this method's parameters.
            val croppedBitmap = BitmapUtils.cropRoundedBitmap(
                bitmap, right, bottom, left, top
            )
            remoteViews.setImageViewBitmap(R.id.iv_image, croppedBitmap)
        }

        // The story id is stored as a string next to key_pairs. Request code notifyId + 1 differs
        // from the notifyId + 2 that the second story uses.
        val bundle = createExtras().apply { putString("KEY_PUSH_CONTENT", news1.newsId.toString()) }
        val pushType = PushType.Weather
        val requestCode = pushType.notifyId + 1
        remoteViews.setOnClickPendingIntent(
            R.id.ll_news1,
            createContentIntent(context, pushType, requestCode, bundle, "10000")
        )
    }

    private fun bindNews2(
        remoteViews: RemoteViews,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        // Mirrors bindNews1 for news2: it writes to the views ending in 1 and uses request code
        // notifyId + 2.
        remoteViews.setTextViewText(R.id.tv_title1, news2.title)
        remoteViews.setViewVisibility(R.id.iv_media1, if (news2.isHasMedia) VISIBLE else GONE)

        val bitmap = news2.imageBmp?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            val croppedBitmap = BitmapUtils.cropRoundedBitmap(
                bitmap, right, bottom, left, top
            )
            remoteViews.setImageViewBitmap(R.id.iv_image1, croppedBitmap)
        }

        val bundle = createExtras().apply { putString("KEY_PUSH_CONTENT", news2.newsId.toString()) }
        val pushType = PushType.Weather
        val requestCode = pushType.notifyId + 2
        remoteViews.setOnClickPendingIntent(
            R.id.ll_news2,
            createContentIntent(context, pushType, requestCode, bundle, "10000")
        )
    }

    private fun bindForecast(remoteViews: RemoteViews) {
        // weathers needs at least four entries, or the indexing throws IndexOutOfBoundsException.
        // Entry 0 fills the present slot and entries 1 to 3 fill next1 to next3, each with its
        // weekday, the icon from getResIdForNotNight and the temperature text.
        val weatherInfo = weathers[0]
        remoteViews.setTextViewText(
            R.id.tv_present_time, weatherInfo.showWeekDay)
        remoteViews.setImageViewResource(R.id.img_present, weatherInfo.getResIdForNotNight())
        remoteViews.setTextViewText(R.id.tv_present_temperature, weatherInfo.getTempStr())

        val weatherInfo1 = weathers[1]
        remoteViews.setTextViewText(
            R.id.tv_time_next1,weatherInfo1.showWeekDay)
        remoteViews.setImageViewResource(R.id.img_next1, weatherInfo1.getResIdForNotNight())
        remoteViews.setTextViewText(R.id.tv_next1_temperature, weatherInfo1.getTempStr())

        val weatherInfo2 = weathers[2]
        remoteViews.setTextViewText(
            R.id.tv_time_next2, weatherInfo2.showWeekDay)
        remoteViews.setImageViewResource(R.id.img_next2, weatherInfo2.getResIdForNotNight())
        remoteViews.setTextViewText(R.id.tv_next2_temperature, weatherInfo2.getTempStr())

        val weatherInfo3 = weathers[3]
        remoteViews.setTextViewText(
            R.id.tv_time_next3, weatherInfo3.showWeekDay)
        remoteViews.setImageViewResource(R.id.img_next3, weatherInfo3.getResIdForNotNight())
        remoteViews.setTextViewText(R.id.tv_next3_temperature, weatherInfo3.getTempStr())
    }
}
