/*
 * Builds the evening weather notification from a current WeatherInfo and a list of daily
 * WeatherInfo. Each view size goes through bindCurrentWeather, which fills in the current
 * readings, puts the tomorrow label before the description and paints a tinted rounded rectangle
 * into iv_bg. The normal and big views add a five-slot forecast through bindForecast. Both larger
 * views share one layout and a 100dp bitmap height, differing only in width.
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

class WeatherNightPush(
    private val context: Application,
    private val weather: WeatherInfo,
    private val weathers:ArrayList<WeatherInfo>,
) : BaseNotification(context) {


    override fun createSmallView(): RemoteViews {
        // The corner size is converted to pixels here and goes straight to the shape model.
        val cornerSize = ConvertUtils.dp2px(6f)
        val width  =getScreenWidth(context)
        val height = ConvertUtils.dp2px(64f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_small_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(6f)
        // The heads-up bitmap is 60dp narrower than the screen and 48dp tall; on a 1080px screen
        // at density 3 that is 900 by 144 px.
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(48f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_head_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
        }
    }

    override fun createNormalView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(8f)
        val width  =getScreenWidth(context)
        val height = ConvertUtils.dp2px(100f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_evening_normal_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
            bindForecast(it)
        }
    }

    override fun createBigView(): RemoteViews {
        val cornerSize = ConvertUtils.dp2px(8f)
        val width  =getScreenWidth(context) - ConvertUtils.dp2px(60f)
        val height = ConvertUtils.dp2px(100f)
        return  RemoteViews(context.packageName, R.layout.notify_weather_evening_normal_sleep).also {
            bindCurrentWeather(it, cornerSize, width, height)
            bindForecast(it)
        }
    }

    override fun createExtras() = Bundle()

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * Reads indexes 0 to 4, so weathers needs at least five entries or an
     * IndexOutOfBoundsException is thrown. The first two slots take fixed Today and Tomorrow
     * labels from string resources instead of the entry's weekday. The other three use
     * showWeekDay, and all five use the day icon from getResIdForNotNight.
     */
    private fun bindForecast(it:RemoteViews){
        val firstDayWeather = weathers[0]
        it.setTextViewText(R.id.tv_present_time, context.getString(R.string.App_Date_Today))
        it.setImageViewResource(R.id.img_present, firstDayWeather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_present_temperature, firstDayWeather.getTempStr())

        val nextDay0Weather = weathers[1]
        it.setTextViewText(R.id.tv_time_next0, context.getString(R.string.App_Date_Tomorrow))
        it.setImageViewResource(R.id.img_next0, nextDay0Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next0_temperature, nextDay0Weather.getTempStr())

        val nextDay1Weather = weathers[2]
        it.setTextViewText(R.id.tv_time_next1, nextDay1Weather.showWeekDay)
        it.setImageViewResource(R.id.img_next1, nextDay1Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next1_temperature, nextDay1Weather.getTempStr())


        val nextDay2Weather = weathers[3]
        it.setTextViewText(R.id.tv_time_next2, nextDay2Weather.showWeekDay)
        it.setImageViewResource(R.id.img_next2, nextDay2Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next2_temperature, nextDay2Weather.getTempStr())

        val nextDay3Weather = weathers[4]
        it.setTextViewText(R.id.tv_time_next3, nextDay3Weather.showWeekDay)
        it.setImageViewResource(R.id.img_next3, nextDay3Weather.getResIdForNotNight())
        it.setTextViewText(R.id.tv_next3_temperature, nextDay3Weather.getTempStr())
    }

    private fun bindCurrentWeather(
        rv:RemoteViews,
        cornerSize: Int,
        width: Int,
        height: Int
    ){
        // Resource id 0 is skipped, so iv_weather keeps the image set in the layout.
        if (weather.getResId() != 0) {
            rv.setImageViewResource(R.id.iv_weather, weather.getResId())
        }
        rv.setTextViewText(R.id.tv_weather, weather.main?.getTempDes())
        rv.setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())

        // The description is the tomorrow label, a space and the main description. If
        // weather.weather is null, Kotlin string concatenation turns that null into the text null.
        val tomorrow = context.getString(R.string.App_Date_Tomorrow)
        rv.setTextViewText(R.id.tv_desc,"$tomorrow " + weather.weather?.getMainDesc(context))

        rv.setTextViewText(R.id.tv_temp, weather.main?.getRangTempDes("~"))

        // The shape is tinted with the color from getBgColorId and drawn to a width by height
        // bitmap, since RemoteViews takes a bitmap here rather than a drawable.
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
