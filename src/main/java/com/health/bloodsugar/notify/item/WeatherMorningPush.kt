/*
 * Builds the morning weather notification in four RemoteViews sizes, each filling its own layout
 * with one or two news items and the current weather for a city. Each create*View method inflates
 * a layout and calls the shared binders with pixel sizes converted from dp. The heads-up view
 * binds only the first news item, the small view adds weather, and the normal and big views bind
 * both news items and weather. The subPair map travels as JSON in the extras from createExtras,
 * and each news tap intent starts from those extras and adds the tapped news id.
 */
package com.health.bloodsugar.notify.item

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class WeatherMorningPush(
	private val context: Context,
	private val weather: WeatherInfo,
	private val city: String,
	private val news1: NewsInfo,
	private val news2: NewsInfo,
	private val subPair: HashMap<String, String>
) : BaseNotification(context) {

	override fun createSmallView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_weather_small)
		// The small view crops with no offset, while the other sizes use a 6dp offset;
		// ConvertUtils turns the 94x64dp target into pixels before cropping.
		bindFirstNews(view, 0, 0, ConvertUtils.dp2px(94f), ConvertUtils.dp2px(64f))
		bindWeather(view)
		return view
	}

	override fun createHeadsUpView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_weather_head)
		bindFirstNews(view, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(76f), ConvertUtils.dp2px(48f))
		return view
	}

	override fun createNormalView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_weather_morning_normal)
		bindFirstNews(view, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f))
		bindSecondNews(view, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f))
		bindWeather(view)
		return view
	}

	override fun createBigView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_weather_morning_normal_31)
		bindFirstNews(view, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f))
		bindSecondNews(view, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(99f), ConvertUtils.dp2px(62f))
		bindWeather(view)
		return view
	}

	override fun createExtras(): Bundle {
		val bundle = Bundle()
		// The map is serialized with the shared Gson instance so it fits in one string; each call
		// returns a fresh Bundle, so the two news binders can add their own keys without touching
		// each other.
		bundle.putString("key_pairs", GsonUtils.getGson().toJson(subPair))
		return bundle
	}

	private fun bindFirstNews(view: RemoteViews, xOffset: Int, yOffset: Int, targetWidth: Int, targetHeight: Int) {
		val news = news1
		view.setTextViewText(R.id.tv_title, news.title)
		view.setViewVisibility(R.id.iv_media, if (news.isHasMedia) View.VISIBLE else View.GONE)

		// The thumbnail is skipped when the reference is empty, cleared or holds a recycled
		// bitmap, because a recycled bitmap cannot be drawn; the image view then stays as the
		// layout defines it.
		news.imageBmp?.get()?.takeIf { !it.isRecycled }?.let {
			view.setImageViewBitmap(R.id.iv_image, BitmapUtils.cropRoundedBitmap(it, targetWidth, targetHeight, xOffset, yOffset))
		}

		val extras = createExtras()
		extras.putString("KEY_PUSH_CONTENT", news.newsId.toString())
		val pushType = PushType.Weather
		// Offset 1 here and 2 in bindSecondNews keep the request codes of the two news taps apart;
		// Android treats PendingIntents that differ only in extras as the same, so a shared code
		// could make both taps carry one news id.
		val requestCode = pushType.notifyId + 1
		view.setOnClickPendingIntent(R.id.ll_news1, createContentIntent(context, pushType, requestCode, extras, "10000"))
	}

	private fun bindSecondNews(view: RemoteViews, xOffset: Int, yOffset: Int, targetWidth: Int, targetHeight: Int) {
		val news = news2
		view.setTextViewText(R.id.tv_title1, news.title)
		view.setViewVisibility(R.id.iv_media1, if (news.isHasMedia) View.VISIBLE else View.GONE)

		news.imageBmp?.get()?.takeIf { !it.isRecycled }?.let {
			view.setImageViewBitmap(R.id.iv_image1, BitmapUtils.cropRoundedBitmap(it, targetWidth, targetHeight, xOffset, yOffset))
		}

		val extras = createExtras()
		extras.putString("KEY_PUSH_CONTENT", news.newsId.toString())
		val pushType = PushType.Weather
		val requestCode = pushType.notifyId + 2
		view.setOnClickPendingIntent(R.id.ll_news2, createContentIntent(context, pushType, requestCode, extras, "10000"))
	}

	private fun bindWeather(view: RemoteViews) {
		// A result of 0 is not a valid resource id, so in that case the icon stays as the layout
		// sets it.
		weather.getResId().let {
			if (it != 0) view.setImageViewResource(R.id.iv_weather, it)
		}
		// The temperature text from main is followed directly by the unit; if getTempDes gave 23
		// and getUnit gave °C, the view would read 23°C.
		view.setTextViewText(R.id.tv_weather, "${weather.main?.getTempDes()}${WeatherInfo.getUnit()}")
		view.setTextViewText(R.id.tv_city, city)
	}
}
