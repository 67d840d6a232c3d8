/*
 * Holds one news item that Gson builds from snake_case JSON keys. Read-only properties derive
 * display choices from its URL fields: the image for a list or a push, whether it has video or
 * audio, the icon for that media, and an aspect-ratio string from the source image size. Bitmap
 * caches are soft references marked transient and Room-ignored, so they stay out of serialization
 * and persistence.
 */
package com.health.bloodsugar.network.news.entity

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.healthapplines.healthsense.bloodsugarhub.R
import java.lang.ref.SoftReference

data class NewsInfo(
    @SerializedName("news_id")
    val newsId: Long = 0,
    @SerializedName("media_id")
    val mediaId: Long = 0,
    @SerializedName("publish_time")
    val publishTime: Long = 0,

    @SerializedName("link_url")
    val linkUrl: String,

    //新闻标题
    @SerializedName("title")
    val title: String,

    //推送图片，推送时优先使用这个
    @SerializedName("org_img_url")
    val orgImgUrl: String,

    //列表的图片，优先使用这个
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,

    @SerializedName("video_url")
    val videoUrl: String,

    @SerializedName("content")
    val content: String? = "",
    @SerializedName("media_name")
    val mediaName: String? = "",
    @SerializedName("media_icon")
    val mediaIcon: String,
    @SerializedName("content_total_length")
    val contentTotalLength: Int,
    @SerializedName("media_home_url")
    val mediaHomeUrl: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("author")
    val author: String,
    @SerializedName("voice_url")
    val voiceUrl: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("is_hot")
    val isHot: Int,
    @SerializedName("hot_word_flag")
    val hotWordFlag: Int,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("area_keywords")
    val areaKeywords: String,
    @SerializedName("src_image_wh")
    val srcImageWh: String,
    @SerializedName("is_topic")
    val isTopic: Int,
    @SerializedName("group_type")
    val groupType: Int,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("commentator_list")
    val commentatorList: ArrayList<CommentatorInfo>
){
    val isHasMedia:Boolean get() = (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl))

    // Picks by priority imgUrl, then orgImgUrl, then thumbnailUrl, which is returned even when
    // empty; e.g. an empty imgUrl and an orgImgUrl of "a.jpg" give "a.jpg".
    val listPreImage:String?
        get() {
            return when {
                !TextUtils.isEmpty(imgUrl) -> imgUrl
                !TextUtils.isEmpty(orgImgUrl) -> orgImgUrl
                else -> thumbnailUrl
            }
        }

    // For pushes, orgImgUrl wins; otherwise the list priority applies.
    val pushPreImage:String? get()  = if(!TextUtils.isEmpty(orgImgUrl)) orgImgUrl else listPreImage

    val isHasImage:Boolean
        get() {
            return !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(thumbnailUrl)
        }

    // Any item without a video URL gets the music icon, even one with no media at all, so this is
    // meaningful only when isHasMedia is true.
    val mediaIconRes:Int get()  = if(isVideo) R.drawable.svg_video else R.drawable.svg_music_2

    val isVideo:Boolean get() = !TextUtils.isEmpty(videoUrl)

    val isVoice:Boolean get() = !TextUtils.isEmpty(voiceUrl)

    // These body properties are left out of the data class's equals, hashCode, copy and toString.
    @Transient @Ignore
    var imageBmp:SoftReference<Bitmap>? = null

    @Transient @Ignore
    var commentHeadBmp:SoftReference<Bitmap>? = null

    @Transient @Ignore
    var commentBmp:ArrayList<SoftReference<Bitmap>?> = ArrayList()

    // Turns "640*480" into "640:480". It returns null when srcImageWh is empty or splitting on "*"
    // does not give exactly two parts, as with "640" or "1*2*3"; the parts are not checked to be
    // numbers.
    val WHProportion:String?
        get() {
            if (TextUtils.isEmpty(srcImageWh)) {
                return null
            }
            val list = srcImageWh.split("*")
            if (list.size == 2) {
                return list[0] + ":" + list[1]
            }
            return null

        }
}
