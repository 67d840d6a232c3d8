/*
 * Defines the app's Room database, which holds health readings, news, sleep recordings and their
 * sync copies, mood, music downloads and AI doctor chats, and exposes one DAO per feature. The
 * @Database annotation fixes the entity set at schema version 13 and declares an auto-migration
 * for every step from 1, so an older file is upgraded in place when it is opened. The companion
 * object keeps one open instance together with a file name derived from the current user id.
 * getDatabase reopens under a new file whenever that id changes, so each user's data sits in a
 * separate file.
 */
package com.health.bloodsugar.dp

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.health.bloodsugar.dp.table.AIDoctorConversationDao
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.dp.table.AIDoctorFaqDao
import com.health.bloodsugar.dp.table.AIDoctorMessageDao
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity
import com.health.bloodsugar.dp.table.ArticlesContentEntity
import com.health.bloodsugar.dp.table.BloodGlucoseDao
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.DreamDao
import com.health.bloodsugar.dp.table.DreamEntity
import com.health.bloodsugar.dp.table.HeartRateDao
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.MoodDao
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.MusicDownloadDao
import com.health.bloodsugar.dp.table.MusicDownloadEntity
import com.health.bloodsugar.dp.table.NewsDao
import com.health.bloodsugar.dp.table.NewsEntity
import com.health.bloodsugar.dp.table.NewsPushDao
import com.health.bloodsugar.dp.table.NewsPushEntity
import com.health.bloodsugar.dp.table.NewsSourceEntity
import com.health.bloodsugar.dp.table.PressureDao
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.dp.table.RecordMoodDao
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.dp.table.SleepAnimalDao
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepDao
import com.health.bloodsugar.dp.table.SleepDbSyncDao
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepMaterialDao
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.dp.table.SleepNewTagDao
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.dp.table.SleepNewTagRecordDao
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.dp.table.SleepSoundDao
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepSyncDao
import com.health.bloodsugar.dp.table.SleepSyncEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundDao
import com.health.bloodsugar.dp.table.SleepSyncSoundEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncUnDetectEntity
import com.health.bloodsugar.dp.table.SleepUnDetectEntity
import com.health.bloodsugar.dp.table.SnoreLabelDao
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.dp.table.SnoreModelDao
import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.dp.table.SoundFileSliceDao
import com.health.bloodsugar.dp.table.SoundFileSliceEntity
import com.health.bloodsugar.dp.table.WalkDao
import com.health.bloodsugar.dp.table.WalkEntity
import com.health.bloodsugar.dp.table.WaterDao
import com.health.bloodsugar.dp.table.WaterEntity
import com.health.bloodsugar.dp.table.WeightDao
import com.health.bloodsugar.dp.table.WeightEntity
import com.health.bloodsugar.network.UserControl

/**
 * Changing any entity listed here requires raising the version and adding a matching
 * AutoMigration. Room builds these migrations by comparing exported schema files, which is why
 * exportSchema is true. A device still on version 10 is walked through 10 to 11, 11 to 12 and 12
 * to 13 when the database opens.
 */
@Database(
    entities = [PressureEntity::class, WaterEntity::class, HeartRateEntity::class, WeightEntity::class,
        /** 血糖  */
        BloodGlucoseEntity::class, WalkEntity::class, NewsEntity::class, NewsPushEntity::class, NewsSourceEntity::class, ArticlesContentEntity::class,

        /** sleep  */
        SleepEntity::class, SleepUnDetectEntity::class, SleepClassifyEventEntity::class, DreamEntity::class,
        SleepSoundEntity::class, SleepSoundFileEntity::class, SleepSoundVolumeEntity::class, SnoreModelEntity::class,

        MusicDownloadEntity::class, AIDoctorMessageEntity::class, AIDoctorConversationEntity::class, AiDoctorFaqEntity::class,
        SnoreLabelEntity::class, SleepNewTagEntity::class, SleepNewTagRecordEntity::class, RecordMoodEntity::class,
        MoodIconEntity::class, MoodTagEntity::class, SleepAnimalEntity::class,
        SleepDbSyncEntity::class, SleepSyncEntity::class, SleepSyncUnDetectEntity::class, SleepSyncClassifyEventEntity::class,SleepSyncSoundEntity::class, SleepSyncSoundFileEntity::class, SleepSyncSoundVolumeEntity::class,
        SleepMaterialEntity::class,SoundFileSliceEntity::class],
    version = 13,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3), AutoMigration(from = 3, to = 4), AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6), AutoMigration(from = 6, to = 7), AutoMigration(from = 7, to = 8), AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10), AutoMigration(from = 10, to = 11), AutoMigration(from = 11, to = 12), AutoMigration(from = 12, to = 13)
    ]
)
/**
 * Room generates the concrete subclass; callers obtain it through getDatabase rather than
 * constructing it.
 */
abstract class SQLDatabase() : RoomDatabase() {
    // Room supplies every DAO getter. A DAO taken from an earlier instance keeps working against
    // that instance's file, not the one getDatabase opens after a user switch.
    abstract val bloodGlucoseDao: BloodGlucoseDao

    abstract val pressureDao: PressureDao

    abstract val weightDao: WeightDao

    abstract val heartRateDao: HeartRateDao

    abstract val waterDao: WaterDao

    abstract val walkDao: WalkDao

    abstract val newsDao: NewsDao

    abstract val newsPushDao: NewsPushDao

    abstract val sleepDao: SleepDao

    abstract val dreamDao: DreamDao

    abstract val sleepSoundDao: SleepSoundDao

    abstract val snoreModelDao: SnoreModelDao

    abstract val musicDownloadDao: MusicDownloadDao

    abstract val aiDoctorMessageDao: AIDoctorMessageDao

    abstract val aiDoctorConversationDao: AIDoctorConversationDao

    abstract val aiDoctorFaqDao: AIDoctorFaqDao

    abstract val snoreLabelDao: SnoreLabelDao

    abstract val sleepNewTagDao: SleepNewTagDao

    abstract val sleepNewTagRecordDao: SleepNewTagRecordDao

    abstract val recordMoodDao: RecordMoodDao

    abstract val moodDao: MoodDao

    abstract val sleepAnimalDao: SleepAnimalDao

    abstract val sleepDbSyncDao: SleepDbSyncDao

    abstract val sleepSyncDao: SleepSyncDao

    abstract val sleepSyncSoundDao: SleepSyncSoundDao

    abstract val sleepMaterialDao: SleepMaterialDao

    abstract val soundFileSliceDao: SoundFileSliceDao

    companion object {
        /**
         * Holds the file name behind the current instance and is compared with the user-derived
         * name on each call. Its initial value is overwritten on the first getDatabase call,
         * because instance is null then.
         */
        @JvmField
        var dbName: String = "bp.db"

        /**
         * Volatile, so a write made inside the synchronized getDatabase is visible to threads that
         * read this field directly.
         */
        @JvmField
        @Volatile
        var instance: SQLDatabase? = null

        /**
         * Each user has its own database; it is reopened when the current user changes.
         */
        @Synchronized
        fun getDatabase(): SQLDatabase {
            // Example: a user id of 42 gives "db_def_42", so switching users opens a different
            // file instead of reusing the previous one.
            val dbNameIndex = "db_def_" + UserControl.getUserId()
            // Rebuilds only on the first call or when the user id no longer matches dbName;
            // repeated calls for the same user return the cached instance.
            if (instance == null || dbName != dbNameIndex) {
                val application = Utils.getApp()
                dbName = dbNameIndex
                // Only the auto-migrations declared above are available, with no fallback. Opening
                // a file whose version has no migration path therefore makes Room throw instead of
                // discarding data.
                instance = Room.databaseBuilder(application, SQLDatabase::class.java, dbNameIndex).build()
            }
            // Non-null here because the synchronized body either kept an existing instance or just
            // assigned one.
            return instance!!
        }
    }
}
