/*
 * Builds the morning weather notification from one current WeatherInfo and a list of daily
 * WeatherInfo. Every view size goes through bindCurrentWeather, which fills in the icon,
 * temperature, unit, description and range. It also paints a rounded rectangle, tinted with the
 * weather's background color, into iv_bg at the size that view asks for. The normal and big views
 * also call bindForecast to fill four forecast slots from the list. Those two share one layout and
 * differ only in the width of the bitmap.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.notify.item.BaseNotification
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.ArrayList

class WeatherAMPush(
    private val context: Application,
    private val weather: WeatherInfo,
    private val weathers:ArrayList<WeatherInfo>,
) : BaseNotification(context) {



    override fun createSmallView(): RemoteViews {
        // The corner size is converted to pixels here and goes straight to the shape model; 6dp is
        // 18px at density 3.
        val cornerSize = ConvertUtils.dp2px(6f)
        // The small view uses the full screen width with no margin.
        val width  =getScreenWidth(context)
        val height = ConvertUtils.dp2px(64f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_small_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(6f)
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(48f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_head_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
        }
    }

    override fun createNormalView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(8f)
        val width  =getScreenWidth(context)
        val height = ConvertUtils.dp2px(230f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_morning_normal_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
            bindForecast(it)
        }
    }

    override fun createBigView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(8f)
        // Same layout as the normal view, but the bitmap is 60dp narrower.
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(230f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_morning_normal_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
            bindForecast(it)
        }
    }

    override fun createExtras() = Bundle()

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * Reads indexes 0 to 3 of weathers, so the list needs at least four entries or an
     * IndexOutOfBoundsException is thrown. Each slot shows the entry's showWeekDay, its day icon
     * from getResIdForNotNight and its temperature string.
     */
    private fun bindForecast(it:RemoteViews){
        val firstDayWeather = weathers[0]
        it.setTextViewText(R.id.tv_present_time, firstDayWeather.showWeekDay)
        it.setImageViewResource(R.id.img_present, firstDayWeather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_present_temperature, firstDayWeather.getTempStr())

        val tomorrowWeather = weathers[1]
        it.setTextViewText(R.id.tv_time_next1, tomorrowWeather.showWeekDay)
        it.setImageViewResource(R.id.img_next1, tomorrowWeather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next1_temperature, tomorrowWeather.getTempStr())

        val nextDay1Weather = weathers[2]
        it.setTextViewText(R.id.tv_time_next2, nextDay1Weather.showWeekDay)
        it.setImageViewResource(R.id.img_next2, nextDay1Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next2_temperature, nextDay1Weather.getTempStr())


        val nextDay2Weather = weathers[3]
        it.setTextViewText(R.id.tv_time_next3, nextDay2Weather.showWeekDay)
        it.setImageViewResource(R.id.img_next3, nextDay2Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next3_temperature, nextDay2Weather.getTempStr())
    }

    private fun bindCurrentWeather(
        rv:RemoteViews,
        cornerSize: Int,
        width: Int,
        height: Int
    ){
        // Resource id 0 is not a valid resource, so the call is skipped and iv_weather keeps the
        // image set in the layout.
        if (weather.getResId() != 0) {
            rv.setImageViewResource(R.id.iv_weather, weather.getResId())
        }
        // When main or weather is null, the safe call passes null, and the TextView then shows
        // empty text.
        rv.setTextViewText(R.id.tv_weather, weather.main?.getTempDes())
        rv.setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())

        rv.setTextViewText(R.id.tv_desc, weather.weather?.getMainDesc(context))

        rv.setTextViewText(R.id.tv_temp, weather.main?.getRangTempDes("~"))

        // All four corners are rounded by cornerSize pixels, and the shape is tinted with the
        // color from getBgColorId. It is then drawn to a width by height bitmap, because
        // RemoteViews takes a bitmap here rather than a drawable.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(cornerSize.toFloat())
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            val color = ContextCompat.getColor(context, weather.getBgColorId())
            setTint(color)
        }


        rv.setImageViewBitmap(R.id.iv_bg, shapeDrawable.toBitmap(width,height))
    }

}
