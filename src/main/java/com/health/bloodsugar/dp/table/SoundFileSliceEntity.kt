package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * @Entity:任何你需要持久化的model，都要加上这个注解
 */
@Entity
@Parcelize
data class SoundFileSliceEntity(
  /**
   * 主键
   */
  @PrimaryKey
  var id: Long,

  var soundFileId: Long,

  var soundId: Long,

  /**
   * 切割的音频文件
   */
  var slicePath: String? = null,


  /**
   * 目标文件
   */
  var targetPath: String? = null,

  var createTime: Long,

  @ColumnInfo(defaultValue = "0.0")
  var snoreScore: Float = 0f,/*分数*/

  @ColumnInfo(defaultValue = "1")
  var snoreType: Int = UploadSoundType.OTHER,/*类型*/

  ) : Parcelable
