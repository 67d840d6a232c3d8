/*
 * Defines the Room table row for one mood record, storing its mood icon and tags through the
 * listed type converters. Two ignored fields hold an icon and tag pairs that are not saved. The
 * display getters use that outside icon when its relevant field is non-empty, and otherwise fall
 * back to the stored icon.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.health.bloodsugar.utils.UniqueIdGenerator

@TypeConverters(
    HasMapConverters::class,
    MoodIconConverter::class,
    MoodTagsConverter::class
)
@Entity
data class RecordMoodEntity(

    @PrimaryKey(autoGenerate = true)
    var localId: Int? = null,//本地数据库的主键，自增

    var uid: Long,//用户id

    var cid:Long = UniqueIdGenerator.nextId(), //创建设备时间

    var sleepId:Long? = null,//关联的睡眠记录,

    var dbMoodIconBean: MoodIconEntity,


    var dbMoodTagBeans: List<MoodTagEntity>? = null,

    var recordContent: String? = null,

    var recordId:Long? = null,//服务器id

    var recordTime:Long = 0,//记录的时间（具体点）

    //记录的更新时间（建立时间）
    var updateTime:Long = System.currentTimeMillis(),

    //0：已经删除未同步  1：本地已经添加 但是还没上传成功  2：同步成功
    var isLocalDelete:Int = 1,

    var isSynced:Int = 0 //是否上传成功？

){

    /**
     * Room does not store this field, so it is null on every loaded row until a caller sets it.
     */
    @Ignore
    var moodTagAssemblyBeans: List<Pair<MoodTagEntity, MoodTagEntity>>? = null


    @Ignore
    var outMoodIconBean: MoodIconEntity? = null

    val convTextContent:String?
        get() {
            // Each getter checks only its own field. So an outside icon with empty content but a
            // set iconUrl is used for the URL, while the text comes from dbMoodIconBean.
            val outIcon = if (outMoodIconBean!=null&& !outMoodIconBean?.content.isNullOrEmpty() ) {
                outMoodIconBean!!
            }else{
                dbMoodIconBean
            }
            return outIcon.convContentToStr()
        }


    val recordMoodIconUrl:String
        get(){
            val outIcon = if (outMoodIconBean!=null&& !outMoodIconBean?.iconUrl.isNullOrEmpty() ) {
                outMoodIconBean!!
            }else{
                dbMoodIconBean
            }
            // Returns an empty string when the chosen icon has no URL.
            return outIcon.iconUrl?:""
        }

    companion object{
        const val SYNCED_NO = 0
        const val SYNCED_UPLOADED = 1
        const val SYNCED_YES = 2

    }

}
