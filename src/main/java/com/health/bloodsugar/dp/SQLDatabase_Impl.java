/*
 * Builds and checks the on-device SQLite schema of the app's Room database at version 13, and
 * hands out its data access objects. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create the tables for a new file, drop them during a destructive migration, and
 * compare the stored tables against the layout this schema expects. createInvalidationTracker
 * names the tables Room watches for changes, and getAutoMigrations supplies the version-by-version
 * steps from 1 up to 13. The DAO getters build one instance per DAO type on first use, using
 * double-checked locking on volatile fields. clearAllTables empties the tables in one transaction
 * and then checkpoints and vacuums the file.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.health.bloodsugar.dp.table.AIDoctorConversationDao;
import com.health.bloodsugar.dp.table.AIDoctorConversationDao_Impl;
import com.health.bloodsugar.dp.table.AIDoctorFaqDao;
import com.health.bloodsugar.dp.table.AIDoctorFaqDao_Impl;
import com.health.bloodsugar.dp.table.AIDoctorMessageDao;
import com.health.bloodsugar.dp.table.AIDoctorMessageDao_Impl;
import com.health.bloodsugar.dp.table.ArticlesContentDao;
import com.health.bloodsugar.dp.table.ArticlesContentDao_Impl;
import com.health.bloodsugar.dp.table.BloodGlucoseDao;
import com.health.bloodsugar.dp.table.BloodGlucoseDao_Impl;
import com.health.bloodsugar.dp.table.DreamDao;
import com.health.bloodsugar.dp.table.DreamDao_Impl;
import com.health.bloodsugar.dp.table.HeartRateDao;
import com.health.bloodsugar.dp.table.HeartRateDao_Impl;
import com.health.bloodsugar.dp.table.MoodDao;
import com.health.bloodsugar.dp.table.MoodDao_Impl;
import com.health.bloodsugar.dp.table.MusicDownloadDao;
import com.health.bloodsugar.dp.table.MusicDownloadDao_Impl;
import com.health.bloodsugar.dp.table.NewsDao;
import com.health.bloodsugar.dp.table.NewsDao_Impl;
import com.health.bloodsugar.dp.table.NewsPushDao;
import com.health.bloodsugar.dp.table.NewsPushDao_Impl;
import com.health.bloodsugar.dp.table.NewsSourceDao;
import com.health.bloodsugar.dp.table.NewsSourceDao_Impl;
import com.health.bloodsugar.dp.table.PressureDao;
import com.health.bloodsugar.dp.table.PressureDao_Impl;
import com.health.bloodsugar.dp.table.RecordMoodDao;
import com.health.bloodsugar.dp.table.RecordMoodDao_Impl;
import com.health.bloodsugar.dp.table.SleepAnimalDao;
import com.health.bloodsugar.dp.table.SleepAnimalDao_Impl;
import com.health.bloodsugar.dp.table.SleepDao;
import com.health.bloodsugar.dp.table.SleepDao_Impl;
import com.health.bloodsugar.dp.table.SleepDbSyncDao;
import com.health.bloodsugar.dp.table.SleepDbSyncDao_Impl;
import com.health.bloodsugar.dp.table.SleepMaterialDao;
import com.health.bloodsugar.dp.table.SleepMaterialDao_Impl;
import com.health.bloodsugar.dp.table.SleepNewTagDao;
import com.health.bloodsugar.dp.table.SleepNewTagDao_Impl;
import com.health.bloodsugar.dp.table.SleepNewTagRecordDao;
import com.health.bloodsugar.dp.table.SleepNewTagRecordDao_Impl;
import com.health.bloodsugar.dp.table.SleepSoundDao;
import com.health.bloodsugar.dp.table.SleepSoundDao_Impl;
import com.health.bloodsugar.dp.table.SleepSyncDao;
import com.health.bloodsugar.dp.table.SleepSyncDao_Impl;
import com.health.bloodsugar.dp.table.SleepSyncSoundDao;
import com.health.bloodsugar.dp.table.SleepSyncSoundDao_Impl;
import com.health.bloodsugar.dp.table.SnoreLabelDao;
import com.health.bloodsugar.dp.table.SnoreLabelDao_Impl;
import com.health.bloodsugar.dp.table.SnoreModelDao;
import com.health.bloodsugar.dp.table.SnoreModelDao_Impl;
import com.health.bloodsugar.dp.table.SoundFileSliceDao;
import com.health.bloodsugar.dp.table.SoundFileSliceDao_Impl;
import com.health.bloodsugar.dp.table.WalkDao;
import com.health.bloodsugar.dp.table.WalkDao_Impl;
import com.health.bloodsugar.dp.table.WaterDao;
import com.health.bloodsugar.dp.table.WaterDao_Impl;
import com.health.bloodsugar.dp.table.WeightDao;
import com.health.bloodsugar.dp.table.WeightDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the entire class, so a warning caused by a
 * later edit anywhere in this class is hidden as well and has to be looked for by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SQLDatabase_Impl extends SQLDatabase {
  // DAO instances created on demand, one per DAO type. Each field stays null until its getter
  // first runs, and then holds the one instance that getter returns for the rest of this database
  // object's life. The fields are volatile, so a thread on a getter's unlocked fast path sees
  // either null or a fully constructed DAO, never a half-built one. Assigning these fields from
  // outside the getters would bypass that locking.
  public volatile SleepDao_Impl sleepDaoImpl;

  public volatile SnoreModelDao_Impl snoreModelDaoImpl;

  public volatile HeartRateDao_Impl heartRateDaoImpl;

  public volatile SnoreLabelDao_Impl snoreLabelDaoImpl;

  public volatile DreamDao_Impl dreamDaoImpl;

  public volatile SleepAnimalDao_Impl sleepAnimalDaoImpl;

  public volatile SoundFileSliceDao_Impl soundFileSliceDaoImpl;

  public volatile SleepSyncDao_Impl sleepSyncDaoImpl;

  public volatile MoodDao_Impl moodDaoImpl;

  public volatile SleepNewTagDao_Impl sleepNewTagDaoImpl;

  public volatile PressureDao_Impl pressureDaoImpl;

  public volatile SleepMaterialDao_Impl sleepMaterialDaoImpl;

  public volatile NewsDao_Impl newsDaoImpl;

  public volatile RecordMoodDao_Impl recordMoodDaoImpl;

  public volatile AIDoctorConversationDao_Impl aiDoctorConversationDaoImpl;

  public volatile WalkDao_Impl walkDaoImpl;

  public volatile NewsPushDao_Impl newsPushDaoImpl;

  public volatile SleepSyncSoundDao_Impl sleepSyncSoundDaoImpl;

  public volatile AIDoctorFaqDao_Impl aiDoctorFaqDaoImpl;

  public volatile WeightDao_Impl weightDaoImpl;

  public volatile WaterDao_Impl waterDaoImpl;

  public volatile AIDoctorMessageDao_Impl aiDoctorMessageDaoImpl;

  public volatile BloodGlucoseDao_Impl bloodGlucoseDaoImpl;

  public volatile SleepSoundDao_Impl sleepSoundDaoImpl;

  public volatile SleepDbSyncDao_Impl sleepDbSyncDaoImpl;

  public volatile SleepNewTagRecordDao_Impl sleepNewTagRecordDaoImpl;

  public volatile MusicDownloadDao_Impl musicDownloadDaoImpl;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection to this database. The
  // schema logic lives in the anonymous RoomOpenHelper.Delegate, whose methods RoomOpenHelper
  // calls when the SQLite file is created, upgraded or opened. Nothing in this method touches the
  // disk: the file is opened later, when a readable or writable database is first requested from
  // the returned helper.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 13; RoomOpenHelper compares this with the version
    // stored in the file and, for an older file, applies the registered migrations before
    // validating. The first hash string after the delegate is the current identity hash and must
    // equal the one written into room_master_table in createAllTables; RoomOpenHelper also accepts
    // the second when checking an existing file. Example: a file at version 10 runs the 10→11,
    // 11→12 and 12→13 steps and is then passed to onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // RoomOpenHelper calls this for a brand-new file, and again after dropAllTables during a
      // destructive migration. Every statement uses CREATE TABLE IF NOT EXISTS, so a table that
      // already exists is left as it is and raises no error. The column lists here are exactly
      // what onValidateSchema later expects, column by column, so a change to one side has to be
      // mirrored on the other or validation fails on the next open.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // cid is a plain INTEGER primary key without AUTOINCREMENT, so callers supply it and two
        // readings cannot share a cid. sid, delStatus and syncStatus have no DEFAULT, so every
        // insert has to give them explicit values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PressureEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `systolic` INTEGER NOT NULL, `diastole` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Rows are keyed by drinkTime, so two water entries with exactly the same drinkTime
        // collide on the primary key. waterType, typeValue and target have DEFAULT 0, so a row
        // inserted without those columns still satisfies their NOT NULL constraints.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WaterEntity` (`drinkTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `capacity` REAL NOT NULL, `waterType` INTEGER NOT NULL DEFAULT 0, `typeValue` REAL NOT NULL DEFAULT 0, `target` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`drinkTime`))");
        // Same shape as PressureEntity: a supplied cid key plus sid, addTime, delStatus and
        // syncStatus, with bpm and status as the reading. No column here has a default, so an
        // insert that leaves any column out fails its NOT NULL check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `bpm` INTEGER NOT NULL, `status` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // id uses AUTOINCREMENT, so SQLite assigns increasing ids and never hands out an id again
        // after its row is deleted. date and month are stored as TEXT next to the numeric
        // timestamp, and nothing in the table keeps the three consistent with each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeightEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `month` TEXT NOT NULL, `weight` REAL NOT NULL, `timestamp` INTEGER NOT NULL)");
        // value is REAL, so fractional readings keep their decimals. statusId is a plain INTEGER
        // with no foreign key, so the table does not check it against any other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodGlucoseEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `value` REAL NOT NULL, `statusId` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Each row carries a step count for one hour of one date. The table itself does not stop
        // two rows for the same date and hour, because only the autoincrement id is unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `month` TEXT NOT NULL, `date` TEXT NOT NULL, `hour` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // newsId is supplied by the caller and is the whole key, so there is at most one stored
        // row per news id; newsContent is required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        // Holds its own copy of newsContent next to isPushed and pushType. It shares no key or
        // constraint with NewsEntity, so the same newsId can live in both tables independently.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsPushEntity` (`newsId` INTEGER NOT NULL, `isPushed` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        // The primary key spans newsId and source together, so the same newsId may appear once for
        // each distinct source. Inserting the pair (7, 1) twice collides, while (7, 1) and (7, 2)
        // can both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSourceEntity` (`newsId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `source`))");
        // Keyed by a supplied id; type, content and updateTime are required, and none has a
        // default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArticlesContentEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The DEFAULT clauses give a new sleep row isLiked, isShort, addStatistics and
        // syncProcessStatus of 0, and delStatus and syncStatus of 1, when an insert leaves them
        // out. syncCid is the only nullable column in this table, so a row can exist before it has
        // a sync cid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // sleepId links each span to a sleep row by value only. There is no FOREIGN KEY clause, so
        // deleting a SleepEntity row leaves its SleepUnDetectEntity rows in place unless the
        // caller removes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepUnDetectEntity` (`sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // Carries the same four sync columns and defaults as SleepUnDetectEntity. sleepId,
        // confidence, light, timestamp and motion are required with no defaults, so each insert
        // has to supply all five readings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // dreamId is the whole primary key, so one dreamId holds a single row whatever its
        // language text; storing the same dreamId under a second language collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DreamEntity` (`dreamId` INTEGER NOT NULL, `dreamDetail` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`dreamId`))");
        // Here id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and endTime is nullable,
        // so a sound session can be stored before it has an end time. onValidateSchema expects
        // notNull false for both columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // Seventeen columns, most with DEFAULT values, so an insert only has to provide soundId
        // and createTime. snoreScore defaults to 0.0 as REAL, while originSnoreType, snoreType,
        // isDetect and isRead default to 1 and isUpload, isCollect and syncSoundCid default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundFileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundId` INTEGER NOT NULL, `filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `isUpload` INTEGER NOT NULL DEFAULT 0, `originSnoreType` INTEGER NOT NULL DEFAULT 1, `snoreType` INTEGER NOT NULL DEFAULT 1, `isDetect` INTEGER NOT NULL DEFAULT 1, `isCollect` INTEGER NOT NULL DEFAULT 0, `isRead` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncSoundCid` INTEGER NOT NULL DEFAULT 0, `syncUploadUrl` TEXT, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // sleepId is nullable yet carries DEFAULT -1: leaving it out of an insert stores -1, while
        // an explicit NULL stays NULL. volume and time are the only NOT NULL columns here without
        // a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundVolumeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundFileId` INTEGER, `sleepId` INTEGER DEFAULT -1, `volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL, `syncCid` INTEGER, `syncFileCid` INTEGER NOT NULL DEFAULT 0, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // id is AUTOINCREMENT NOT NULL, snoreModelUrl may be null, and updateTime is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SnoreModelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snoreModelUrl` TEXT, `updateTime` INTEGER NOT NULL)");
        // musicId and musicCategoryId are required but not unique, so the table itself accepts the
        // same pair more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicDownloadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `musicId` INTEGER NOT NULL, `musicCategoryId` INTEGER NOT NULL)");
        // conversationId ties a message to a conversation by value only; there is no foreign key
        // to AIDoctorConversationEntity. content and timestamp may be null, while direct and
        // status are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AIDoctorMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `conversationId` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timestamp` INTEGER)");
        // Every column, including the autoincrement key, accepts null, so a conversation row can
        // be created before any of its text or its timestamp is known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AIDoctorConversationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `context` TEXT, `lastMessage` TEXT, `timestamp` INTEGER)");
        // id is supplied rather than generated. orderNum is a required integer with no default, so
        // callers have to provide it on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AiDoctorFaqEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // type, aiFlag, updateTime and lang are required; aiTag, name and the two URL columns may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SnoreLabelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `aiTag` TEXT, `name` TEXT, `aiFlag` INTEGER NOT NULL, `iconUrl` TEXT, `animationUrl` TEXT, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
        // The primary key is cid, not id: id is an ordinary NOT NULL column, so several rows may
        // share an id as long as their cid values differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepNewTagEntity` (`id` INTEGER NOT NULL, `tag` TEXT, `content` TEXT, `contentMap` TEXT, `iconUrl` TEXT, `fromServer` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `oldDbId` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Keyed by cid. syncReportId is the only column with a DEFAULT, 0, which matches the "0"
        // that onValidateSchema expects for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepNewTagRecordEntity` (`tags` TEXT NOT NULL, `reportId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncReportId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cid`))");
        // localId is the autoincrement key, while uid, cid and recordTime are ordinary NOT NULL
        // columns, so this table does not make cid unique. dbMoodIconBean is required text, and
        // dbMoodTagBeans may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordMoodEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `sleepId` INTEGER, `dbMoodIconBean` TEXT NOT NULL, `dbMoodTagBeans` TEXT, `recordContent` TEXT, `recordId` INTEGER, `recordTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Only tag, fromServer and updateTime are required; the map, URL and both color columns
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoodIconEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL, `contentMap` TEXT, `nameMap` TEXT, `iconUrl` TEXT, `startColor` TEXT, `endColor` TEXT, `fromServer` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Unlike MoodIconEntity, tag here may be null. isLocalDelete is a required flag with no
        // default, so an insert has to set it explicitly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoodTagEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT, `modifyTagName` TEXT, `contentMap` TEXT, `fromServer` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // localId is the autoincrement key, and id is a separate NOT NULL column with no
        // uniqueness constraint, so the table accepts the same id in more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepAnimalEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT, `iconUrl1` TEXT, `iconUrl2` TEXT, `coverUrl` TEXT, `sleepBeginDuration` INTEGER NOT NULL, `sleepEndDuration` INTEGER NOT NULL, `sleepBeginTime` INTEGER NOT NULL, `sleepEndTime` INTEGER NOT NULL, `articleDesc` TEXT, `articleId` INTEGER, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
        // Keyed by cid; every column is NOT NULL and none has a default, so dataUrl and date have
        // to be supplied as text on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDbSyncEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // This table and the five after it are keyed by an explicit cid rather than an
        // autoincrement id. The later ones refer to their parent rows by value through
        // syncSleepCid, syncSoundCid or syncFileCid. None of the six has a syncStatus column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `cid` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // syncSleepCid is required and points to a SleepSyncEntity cid by value only; delStatus
        // keeps the default of 1 used by the local sleep tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncUnDetectEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        // The classification readings are required with no defaults. Only delStatus has a DEFAULT
        // (1), the same as in SleepClassifyEventEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncClassifyEventEntity` (`confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        // Unlike in SleepSoundEntity, delStatus and syncProcessStatus here have no DEFAULT, so
        // inserts have to supply them. endTime stays nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Holds the same snore fields as SleepSoundFileEntity but without any DEFAULT clauses, so
        // every NOT NULL column has to be set on insert. filePath and syncUploadUrl are the only
        // nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundFileEntity` (`filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL, `isUpload` INTEGER NOT NULL, `originSnoreType` INTEGER NOT NULL, `snoreType` INTEGER NOT NULL, `isDetect` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSoundCid` INTEGER NOT NULL, `syncUploadUrl` TEXT, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Each volume sample refers to its sleep and its sound file through syncSleepCid and
        // syncFileCid. All eight columns are required, with no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundVolumeEntity` (`volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `syncFileCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // id is supplied rather than generated. Every column except soundList is NOT NULL, so
        // every insert has to fill videoUrl, coverUrl, name and lang with text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepMaterialEntity` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `payStatus` INTEGER NOT NULL, `defaultFlag` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `musicType` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `soundList` TEXT, `lang` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is an explicit primary key without AUTOINCREMENT. snoreScore and snoreType use the
        // same 0.0 and 1 defaults as SleepSoundFileEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SoundFileSliceEntity` (`id` INTEGER NOT NULL, `soundFileId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `slicePath` TEXT, `targetPath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `snoreType` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // room_master_table holds the schema's identity hash, which RoomOpenHelper reads on later
        // opens to confirm the file was built from this same schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a second row. This string has to stay identical to the
        // identity hash passed to RoomOpenHelper at the end of the delegate; if the two differ,
        // opening an existing file fails RoomOpenHelper's identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d58c7a7d10069b9efd9810802db614f')");
      }

      // RoomOpenHelper calls this for a destructive migration, when no migration path covers the
      // stored version and falling back to a rebuild was allowed. RoomOpenHelper then recreates
      // the schema through createAllTables. Every row in these tables is lost. room_master_table
      // is not dropped here; the following createAllTables overwrites its hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PressureEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WaterEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HeartRateEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WeightEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BloodGlucoseEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WalkEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NewsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NewsPushEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NewsSourceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ArticlesContentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepUnDetectEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepClassifyEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DreamEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSoundEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSoundFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSoundVolumeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SnoreModelEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MusicDownloadEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AIDoctorMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AIDoctorConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AiDoctorFaqEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SnoreLabelEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepNewTagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepNewTagRecordEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RecordMoodEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MoodIconEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MoodTagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepAnimalEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepDbSyncEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncUnDetectEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncClassifyEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncSoundEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncSoundFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepSyncSoundVolumeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SleepMaterialEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SoundFileSliceEntity`");
        // The callback list is read into a local once and checked for null, because mCallbacks can
        // be null. Each registered callback is told about the destructive migration only after the
        // tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs for a newly created file, after createAllTables, and only forwards the event to any
      // registered callbacks in list order; it adds no tables of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time the SQLite file is opened, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned first, so the tracker setup and the callbacks below work against
        // this newly opened connection.
        mDatabase = db;
        // Initialises the invalidation tracker built by createInvalidationTracker on this
        // connection before the user callbacks run, so the tracker is ready by the time any
        // callback code reads or writes through the database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations are applied. DBUtil.dropFtsSyncTriggers removes Room's
      // full-text-search sync triggers, if any exist, before the migration statements run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty. RoomOpenHelper calls this after the migrations and the schema validation, so
      // nothing extra runs once a migration has finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the stored table layouts with the ones this schema expects, one table at a time
      // in a fixed order, and returns at the first mismatch with a message naming that table.
      // RoomOpenHelper calls it after creating or migrating the file and treats a false result as
      // a failure, so the open is aborted instead of running DAOs against an unexpected layout.
      // Example: an old file whose SleepSoundFileEntity lacks syncUploadUrl reads back 16 columns
      // against 17 expected, so validation stops there and never checks the later tables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes the column name, its declared SQLite type, whether it is NOT
        // NULL, its 1-based position in the primary key (0 when outside the key), its default as
        // SQL text or null, and CREATED_FROM_ENTITY to mark it as the expected side of the
        // comparison. Here cid has position 1, so it is PressureEntity's only key column. The
        // HashMap argument is an initial capacity equal to the column count, not a limit.
        final HashMap<String, TableInfo.Column> _columnsPressureEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPressureEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("diastole", new TableInfo.Column("diastole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("pulse", new TableInfo.Column("pulse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets say that PressureEntity is expected to have neither.
        // The same holds for every later table in this method.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPressureEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPressureEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPressureEntity = new TableInfo("PressureEntity", _columnsPressureEntity, _foreignKeysPressureEntity, _indicesPressureEntity);
        final TableInfo _existingPressureEntity = TableInfo.read(db, "PressureEntity");
        // On a mismatch the result carries false and a message with the table name, the entity
        // class, and both the expected and the found descriptions. That text is what shows up in
        // the error raised when the database fails to open.
        if (!_infoPressureEntity.equals(_existingPressureEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PressureEntity(com.health.bloodsugar.dp.table.PressureEntity).\n"
                  + " Expected:\n" + _infoPressureEntity + "\n"
                  + " Found:\n" + _existingPressureEntity);
        }
        // WaterEntity expects six columns keyed by drinkTime at key position 1. waterType,
        // typeValue and target carry the default text "0", matching the DEFAULT 0 clauses in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsWaterEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsWaterEntity.put("drinkTime", new TableInfo.Column("drinkTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("capacity", new TableInfo.Column("capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default values are given as SQL text: "0" here stands for the literal 0 in the CREATE
        // statement, not for a Java number.
        _columnsWaterEntity.put("waterType", new TableInfo.Column("waterType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("typeValue", new TableInfo.Column("typeValue", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterEntity.put("target", new TableInfo.Column("target", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterEntity = new TableInfo("WaterEntity", _columnsWaterEntity, _foreignKeysWaterEntity, _indicesWaterEntity);
        final TableInfo _existingWaterEntity = TableInfo.read(db, "WaterEntity");
        if (!_infoWaterEntity.equals(_existingWaterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterEntity(com.health.bloodsugar.dp.table.WaterEntity).\n"
                  + " Expected:\n" + _infoWaterEntity + "\n"
                  + " Found:\n" + _existingWaterEntity);
        }
        // HeartRateEntity expects seven NOT NULL INTEGER columns with cid alone at key position 1
        // and no defaults. It mirrors PressureEntity, except that bpm and status take the place of
        // the three pressure readings.
        final HashMap<String, TableInfo.Column> _columnsHeartRateEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsHeartRateEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("bpm", new TableInfo.Column("bpm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateEntity = new TableInfo("HeartRateEntity", _columnsHeartRateEntity, _foreignKeysHeartRateEntity, _indicesHeartRateEntity);
        final TableInfo _existingHeartRateEntity = TableInfo.read(db, "HeartRateEntity");
        if (!_infoHeartRateEntity.equals(_existingHeartRateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateEntity(com.health.bloodsugar.dp.table.HeartRateEntity).\n"
                  + " Expected:\n" + _infoHeartRateEntity + "\n"
                  + " Found:\n" + _existingHeartRateEntity);
        }
        // WeightEntity's key is the autoincrement id. The AUTOINCREMENT keyword itself is not
        // among the attributes compared; each column is checked only for its type, nullability,
        // key position and default.
        final HashMap<String, TableInfo.Column> _columnsWeightEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWeightEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightEntity = new TableInfo("WeightEntity", _columnsWeightEntity, _foreignKeysWeightEntity, _indicesWeightEntity);
        final TableInfo _existingWeightEntity = TableInfo.read(db, "WeightEntity");
        if (!_infoWeightEntity.equals(_existingWeightEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightEntity(com.health.bloodsugar.dp.table.WeightEntity).\n"
                  + " Expected:\n" + _infoWeightEntity + "\n"
                  + " Found:\n" + _existingWeightEntity);
        }
        // value is the only REAL column in BloodGlucoseEntity; the other six are required
        // INTEGERs, with cid at key position 1.
        final HashMap<String, TableInfo.Column> _columnsBloodGlucoseEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBloodGlucoseEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodGlucoseEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodGlucoseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodGlucoseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodGlucoseEntity = new TableInfo("BloodGlucoseEntity", _columnsBloodGlucoseEntity, _foreignKeysBloodGlucoseEntity, _indicesBloodGlucoseEntity);
        final TableInfo _existingBloodGlucoseEntity = TableInfo.read(db, "BloodGlucoseEntity");
        if (!_infoBloodGlucoseEntity.equals(_existingBloodGlucoseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodGlucoseEntity(com.health.bloodsugar.dp.table.BloodGlucoseEntity).\n"
                  + " Expected:\n" + _infoBloodGlucoseEntity + "\n"
                  + " Found:\n" + _existingBloodGlucoseEntity);
        }
        // WalkEntity expects id at key position 1 and five more NOT NULL columns, two of them TEXT
        // (month, date) and none with a default.
        final HashMap<String, TableInfo.Column> _columnsWalkEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsWalkEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalkEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalkEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalkEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalkEntity = new TableInfo("WalkEntity", _columnsWalkEntity, _foreignKeysWalkEntity, _indicesWalkEntity);
        final TableInfo _existingWalkEntity = TableInfo.read(db, "WalkEntity");
        if (!_infoWalkEntity.equals(_existingWalkEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WalkEntity(com.health.bloodsugar.dp.table.WalkEntity).\n"
                  + " Expected:\n" + _infoWalkEntity + "\n"
                  + " Found:\n" + _existingWalkEntity);
        }
        // NewsEntity expects three NOT NULL columns, keyed by the caller-supplied newsId.
        final HashMap<String, TableInfo.Column> _columnsNewsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsEntity.put("newsContent", new TableInfo.Column("newsContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsEntity = new TableInfo("NewsEntity", _columnsNewsEntity, _foreignKeysNewsEntity, _indicesNewsEntity);
        final TableInfo _existingNewsEntity = TableInfo.read(db, "NewsEntity");
        if (!_infoNewsEntity.equals(_existingNewsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsEntity(com.health.bloodsugar.dp.table.NewsEntity).\n"
                  + " Expected:\n" + _infoNewsEntity + "\n"
                  + " Found:\n" + _existingNewsEntity);
        }
        // NewsPushEntity repeats NewsEntity's key and content columns and adds the required
        // isPushed and pushType flags.
        final HashMap<String, TableInfo.Column> _columnsNewsPushEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsNewsPushEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("isPushed", new TableInfo.Column("isPushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("pushType", new TableInfo.Column("pushType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("newsContent", new TableInfo.Column("newsContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsPushEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsPushEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsPushEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsPushEntity = new TableInfo("NewsPushEntity", _columnsNewsPushEntity, _foreignKeysNewsPushEntity, _indicesNewsPushEntity);
        final TableInfo _existingNewsPushEntity = TableInfo.read(db, "NewsPushEntity");
        if (!_infoNewsPushEntity.equals(_existingNewsPushEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsPushEntity(com.health.bloodsugar.dp.table.NewsPushEntity).\n"
                  + " Expected:\n" + _infoNewsPushEntity + "\n"
                  + " Found:\n" + _existingNewsPushEntity);
        }
        // NewsSourceEntity is the only table in this schema whose primary key spans more than one
        // column.
        final HashMap<String, TableInfo.Column> _columnsNewsSourceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsSourceEntity.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // source has key position 2 and newsId position 1, matching the PRIMARY KEY(newsId,
        // source) order in its CREATE statement.
        _columnsNewsSourceEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSourceEntity.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSourceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsSourceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsSourceEntity = new TableInfo("NewsSourceEntity", _columnsNewsSourceEntity, _foreignKeysNewsSourceEntity, _indicesNewsSourceEntity);
        final TableInfo _existingNewsSourceEntity = TableInfo.read(db, "NewsSourceEntity");
        if (!_infoNewsSourceEntity.equals(_existingNewsSourceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsSourceEntity(com.health.bloodsugar.dp.table.NewsSourceEntity).\n"
                  + " Expected:\n" + _infoNewsSourceEntity + "\n"
                  + " Found:\n" + _existingNewsSourceEntity);
        }
        // ArticlesContentEntity is keyed by a supplied id, with type, content and updateTime
        // required. Its layout matches AiDoctorFaqEntity apart from that table's extra orderNum
        // column.
        final HashMap<String, TableInfo.Column> _columnsArticlesContentEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsArticlesContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticlesContentEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlesContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticlesContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticlesContentEntity = new TableInfo("ArticlesContentEntity", _columnsArticlesContentEntity, _foreignKeysArticlesContentEntity, _indicesArticlesContentEntity);
        final TableInfo _existingArticlesContentEntity = TableInfo.read(db, "ArticlesContentEntity");
        if (!_infoArticlesContentEntity.equals(_existingArticlesContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticlesContentEntity(com.health.bloodsugar.dp.table.ArticlesContentEntity).\n"
                  + " Expected:\n" + _infoArticlesContentEntity + "\n"
                  + " Found:\n" + _existingArticlesContentEntity);
        }
        // SleepEntity lists id fourth, after startTime, endTime and isEmptyEvent. Column order
        // does not matter, because the expected columns sit in a map keyed by name, but the
        // default strings "0" and "1" have to line up with the DEFAULT clauses in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSleepEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSleepEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isEmptyEvent", new TableInfo.Column("isEmptyEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key column even though it is not listed first; its position 1 refers to its
        // place in the primary key, not in the table.
        _columnsSleepEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("isShort", new TableInfo.Column("isShort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("addStatistics", new TableInfo.Column("addStatistics", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // syncCid is expected to be nullable with no default, the single exception among this
        // table's eleven columns.
        _columnsSleepEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepEntity = new TableInfo("SleepEntity", _columnsSleepEntity, _foreignKeysSleepEntity, _indicesSleepEntity);
        final TableInfo _existingSleepEntity = TableInfo.read(db, "SleepEntity");
        if (!_infoSleepEntity.equals(_existingSleepEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepEntity(com.health.bloodsugar.dp.table.SleepEntity).\n"
                  + " Expected:\n" + _infoSleepEntity + "\n"
                  + " Found:\n" + _existingSleepEntity);
        }
        // SleepUnDetectEntity shares SleepEntity's sync columns and their defaults (delStatus and
        // syncStatus 1, syncProcessStatus 0, nullable syncCid) alongside its own sleepId, time
        // range and isUnDetect flag.
        final HashMap<String, TableInfo.Column> _columnsSleepUnDetectEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSleepUnDetectEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("isUnDetect", new TableInfo.Column("isUnDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepUnDetectEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepUnDetectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepUnDetectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepUnDetectEntity = new TableInfo("SleepUnDetectEntity", _columnsSleepUnDetectEntity, _foreignKeysSleepUnDetectEntity, _indicesSleepUnDetectEntity);
        final TableInfo _existingSleepUnDetectEntity = TableInfo.read(db, "SleepUnDetectEntity");
        if (!_infoSleepUnDetectEntity.equals(_existingSleepUnDetectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepUnDetectEntity(com.health.bloodsugar.dp.table.SleepUnDetectEntity).\n"
                  + " Expected:\n" + _infoSleepUnDetectEntity + "\n"
                  + " Found:\n" + _existingSleepUnDetectEntity);
        }
        // SleepClassifyEventEntity expects ten columns: five required readings without defaults
        // (sleepId, confidence, light, timestamp, motion), the autoincrement id, and the same four
        // sync columns with the same defaults as SleepUnDetectEntity.
        final HashMap<String, TableInfo.Column> _columnsSleepClassifyEventEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsSleepClassifyEventEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepClassifyEventEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepClassifyEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepClassifyEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepClassifyEventEntity = new TableInfo("SleepClassifyEventEntity", _columnsSleepClassifyEventEntity, _foreignKeysSleepClassifyEventEntity, _indicesSleepClassifyEventEntity);
        final TableInfo _existingSleepClassifyEventEntity = TableInfo.read(db, "SleepClassifyEventEntity");
        if (!_infoSleepClassifyEventEntity.equals(_existingSleepClassifyEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepClassifyEventEntity(com.health.bloodsugar.dp.table.SleepClassifyEventEntity).\n"
                  + " Expected:\n" + _infoSleepClassifyEventEntity + "\n"
                  + " Found:\n" + _existingSleepClassifyEventEntity);
        }
        // DreamEntity is checked for four NOT NULL columns, with dreamId as the only key column
        // and language as required TEXT.
        final HashMap<String, TableInfo.Column> _columnsDreamEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsDreamEntity.put("dreamId", new TableInfo.Column("dreamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("dreamDetail", new TableInfo.Column("dreamDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDreamEntity.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDreamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDreamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDreamEntity = new TableInfo("DreamEntity", _columnsDreamEntity, _foreignKeysDreamEntity, _indicesDreamEntity);
        final TableInfo _existingDreamEntity = TableInfo.read(db, "DreamEntity");
        if (!_infoDreamEntity.equals(_existingDreamEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DreamEntity(com.health.bloodsugar.dp.table.DreamEntity).\n"
                  + " Expected:\n" + _infoDreamEntity + "\n"
                  + " Found:\n" + _existingDreamEntity);
        }
        // SleepSoundEntity expects eight columns. The three sync-state columns carry defaults ("0"
        // for syncProcessStatus, "1" for delStatus and syncStatus), while sleepId and startTime
        // are required without one.
        final HashMap<String, TableInfo.Column> _columnsSleepSoundEntity = new HashMap<String, TableInfo.Column>(8);
        // The key id is expected with notNull false because its CREATE statement omits NOT NULL.
        // For an INTEGER PRIMARY KEY, SQLite assigns a rowid when an insert passes null, so stored
        // rows still end up with an id.
        _columnsSleepSoundEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // endTime is expected to be nullable, matching the CREATE statement, so a sound row
        // without an end time still passes.
        _columnsSleepSoundEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSoundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSoundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundEntity = new TableInfo("SleepSoundEntity", _columnsSleepSoundEntity, _foreignKeysSleepSoundEntity, _indicesSleepSoundEntity);
        final TableInfo _existingSleepSoundEntity = TableInfo.read(db, "SleepSoundEntity");
        if (!_infoSleepSoundEntity.equals(_existingSleepSoundEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSoundEntity(com.health.bloodsugar.dp.table.SleepSoundEntity).\n"
                  + " Expected:\n" + _infoSleepSoundEntity + "\n"
                  + " Found:\n" + _existingSleepSoundEntity);
        }
        // Seventeen columns are expected. Besides the nullable key, filePath, syncCid and
        // syncUploadUrl may be null, and snoreScore's default is expected as the text "0.0", the
        // same spelling used in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSleepSoundFileEntity = new HashMap<String, TableInfo.Column>(17);
        // As in SleepSoundEntity, the autoincrement key is expected without NOT NULL.
        _columnsSleepSoundFileEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("originSnoreType", new TableInfo.Column("originSnoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isDetect", new TableInfo.Column("isDetect", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncSoundCid", new TableInfo.Column("syncSoundCid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncUploadUrl", new TableInfo.Column("syncUploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundFileEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSoundFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSoundFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundFileEntity = new TableInfo("SleepSoundFileEntity", _columnsSleepSoundFileEntity, _foreignKeysSleepSoundFileEntity, _indicesSleepSoundFileEntity);
        final TableInfo _existingSleepSoundFileEntity = TableInfo.read(db, "SleepSoundFileEntity");
        if (!_infoSleepSoundFileEntity.equals(_existingSleepSoundFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSoundFileEntity(com.health.bloodsugar.dp.table.SleepSoundFileEntity).\n"
                  + " Expected:\n" + _infoSleepSoundFileEntity + "\n"
                  + " Found:\n" + _existingSleepSoundFileEntity);
        }
        // SleepSoundVolumeEntity expects eleven columns, three of them nullable: id, soundFileId
        // and sleepId.
        final HashMap<String, TableInfo.Column> _columnsSleepSoundVolumeEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSleepSoundVolumeEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("soundFileId", new TableInfo.Column("soundFileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sleepId is expected to be nullable with default "-1", which makes it the only column in
        // this table whose default does not come with NOT NULL.
        _columnsSleepSoundVolumeEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", false, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("sleepIndex", new TableInfo.Column("sleepIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncCid", new TableInfo.Column("syncCid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // syncFileCid defaults to "0", unlike the nullable syncCid two lines above, which has no
        // default.
        _columnsSleepSoundVolumeEntity.put("syncFileCid", new TableInfo.Column("syncFileCid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSoundVolumeEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSoundVolumeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSoundVolumeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSoundVolumeEntity = new TableInfo("SleepSoundVolumeEntity", _columnsSleepSoundVolumeEntity, _foreignKeysSleepSoundVolumeEntity, _indicesSleepSoundVolumeEntity);
        final TableInfo _existingSleepSoundVolumeEntity = TableInfo.read(db, "SleepSoundVolumeEntity");
        if (!_infoSleepSoundVolumeEntity.equals(_existingSleepSoundVolumeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSoundVolumeEntity(com.health.bloodsugar.dp.table.SleepSoundVolumeEntity).\n"
                  + " Expected:\n" + _infoSleepSoundVolumeEntity + "\n"
                  + " Found:\n" + _existingSleepSoundVolumeEntity);
        }
        // SnoreModelEntity expects an autoincrement NOT NULL id, a nullable snoreModelUrl and a
        // required updateTime.
        final HashMap<String, TableInfo.Column> _columnsSnoreModelEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSnoreModelEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreModelEntity.put("snoreModelUrl", new TableInfo.Column("snoreModelUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreModelEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnoreModelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnoreModelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnoreModelEntity = new TableInfo("SnoreModelEntity", _columnsSnoreModelEntity, _foreignKeysSnoreModelEntity, _indicesSnoreModelEntity);
        final TableInfo _existingSnoreModelEntity = TableInfo.read(db, "SnoreModelEntity");
        if (!_infoSnoreModelEntity.equals(_existingSnoreModelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SnoreModelEntity(com.health.bloodsugar.dp.table.SnoreModelEntity).\n"
                  + " Expected:\n" + _infoSnoreModelEntity + "\n"
                  + " Found:\n" + _existingSnoreModelEntity);
        }
        // MusicDownloadEntity's id is an autoincrement key declared without NOT NULL, like
        // SleepSoundEntity's; musicId and musicCategoryId are required.
        final HashMap<String, TableInfo.Column> _columnsMusicDownloadEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMusicDownloadEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownloadEntity.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownloadEntity.put("musicCategoryId", new TableInfo.Column("musicCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicDownloadEntity = new TableInfo("MusicDownloadEntity", _columnsMusicDownloadEntity, _foreignKeysMusicDownloadEntity, _indicesMusicDownloadEntity);
        final TableInfo _existingMusicDownloadEntity = TableInfo.read(db, "MusicDownloadEntity");
        if (!_infoMusicDownloadEntity.equals(_existingMusicDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicDownloadEntity(com.health.bloodsugar.dp.table.MusicDownloadEntity).\n"
                  + " Expected:\n" + _infoMusicDownloadEntity + "\n"
                  + " Found:\n" + _existingMusicDownloadEntity);
        }
        // AIDoctorMessageEntity is expected to have no foreign key, so its link to a conversation
        // exists only as the conversationId value. content and timestamp are nullable.
        final HashMap<String, TableInfo.Column> _columnsAIDoctorMessageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAIDoctorMessageEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorMessageEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorMessageEntity.put("direct", new TableInfo.Column("direct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorMessageEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorMessageEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAIDoctorMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAIDoctorMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAIDoctorMessageEntity = new TableInfo("AIDoctorMessageEntity", _columnsAIDoctorMessageEntity, _foreignKeysAIDoctorMessageEntity, _indicesAIDoctorMessageEntity);
        final TableInfo _existingAIDoctorMessageEntity = TableInfo.read(db, "AIDoctorMessageEntity");
        if (!_infoAIDoctorMessageEntity.equals(_existingAIDoctorMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AIDoctorMessageEntity(com.health.bloodsugar.dp.table.AIDoctorMessageEntity).\n"
                  + " Expected:\n" + _infoAIDoctorMessageEntity + "\n"
                  + " Found:\n" + _existingAIDoctorMessageEntity);
        }
        // Every column of AIDoctorConversationEntity is expected to be nullable, the key included.
        final HashMap<String, TableInfo.Column> _columnsAIDoctorConversationEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAIDoctorConversationEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorConversationEntity.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorConversationEntity.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAIDoctorConversationEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAIDoctorConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAIDoctorConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAIDoctorConversationEntity = new TableInfo("AIDoctorConversationEntity", _columnsAIDoctorConversationEntity, _foreignKeysAIDoctorConversationEntity, _indicesAIDoctorConversationEntity);
        final TableInfo _existingAIDoctorConversationEntity = TableInfo.read(db, "AIDoctorConversationEntity");
        if (!_infoAIDoctorConversationEntity.equals(_existingAIDoctorConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AIDoctorConversationEntity(com.health.bloodsugar.dp.table.AIDoctorConversationEntity).\n"
                  + " Expected:\n" + _infoAIDoctorConversationEntity + "\n"
                  + " Found:\n" + _existingAIDoctorConversationEntity);
        }
        // AiDoctorFaqEntity expects five NOT NULL columns keyed by a supplied id; orderNum has no
        // default.
        final HashMap<String, TableInfo.Column> _columnsAiDoctorFaqEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsAiDoctorFaqEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDoctorFaqEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDoctorFaqEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDoctorFaqEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDoctorFaqEntity.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiDoctorFaqEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiDoctorFaqEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiDoctorFaqEntity = new TableInfo("AiDoctorFaqEntity", _columnsAiDoctorFaqEntity, _foreignKeysAiDoctorFaqEntity, _indicesAiDoctorFaqEntity);
        final TableInfo _existingAiDoctorFaqEntity = TableInfo.read(db, "AiDoctorFaqEntity");
        if (!_infoAiDoctorFaqEntity.equals(_existingAiDoctorFaqEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AiDoctorFaqEntity(com.health.bloodsugar.dp.table.AiDoctorFaqEntity).\n"
                  + " Expected:\n" + _infoAiDoctorFaqEntity + "\n"
                  + " Found:\n" + _existingAiDoctorFaqEntity);
        }
        // SnoreLabelEntity expects type, aiFlag, updateTime and lang to be required; the text and
        // URL columns and the autoincrement key are nullable.
        final HashMap<String, TableInfo.Column> _columnsSnoreLabelEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSnoreLabelEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("aiTag", new TableInfo.Column("aiTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("aiFlag", new TableInfo.Column("aiFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreLabelEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnoreLabelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnoreLabelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnoreLabelEntity = new TableInfo("SnoreLabelEntity", _columnsSnoreLabelEntity, _foreignKeysSnoreLabelEntity, _indicesSnoreLabelEntity);
        final TableInfo _existingSnoreLabelEntity = TableInfo.read(db, "SnoreLabelEntity");
        if (!_infoSnoreLabelEntity.equals(_existingSnoreLabelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SnoreLabelEntity(com.health.bloodsugar.dp.table.SnoreLabelEntity).\n"
                  + " Expected:\n" + _infoSnoreLabelEntity + "\n"
                  + " Found:\n" + _existingSnoreLabelEntity);
        }
        // SleepNewTagEntity expects thirteen columns, with none carrying a default, so every NOT
        // NULL column here has to be supplied by inserts.
        final HashMap<String, TableInfo.Column> _columnsSleepNewTagEntity = new HashMap<String, TableInfo.Column>(13);
        // id is expected at key position 0, that is outside the primary key; cid further down is
        // the key column.
        _columnsSleepNewTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cid has position 1, so this table is keyed by cid, as its CREATE statement declares.
        _columnsSleepNewTagEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("oldDbId", new TableInfo.Column("oldDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepNewTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepNewTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepNewTagEntity = new TableInfo("SleepNewTagEntity", _columnsSleepNewTagEntity, _foreignKeysSleepNewTagEntity, _indicesSleepNewTagEntity);
        final TableInfo _existingSleepNewTagEntity = TableInfo.read(db, "SleepNewTagEntity");
        if (!_infoSleepNewTagEntity.equals(_existingSleepNewTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepNewTagEntity(com.health.bloodsugar.dp.table.SleepNewTagEntity).\n"
                  + " Expected:\n" + _infoSleepNewTagEntity + "\n"
                  + " Found:\n" + _existingSleepNewTagEntity);
        }
        // SleepNewTagRecordEntity expects eight NOT NULL columns keyed by cid, with tags and date
        // stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsSleepNewTagRecordEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepNewTagRecordEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepNewTagRecordEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // syncReportId is the single column here with a default, "0"; the stored table must show
        // that default too.
        _columnsSleepNewTagRecordEntity.put("syncReportId", new TableInfo.Column("syncReportId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepNewTagRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepNewTagRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepNewTagRecordEntity = new TableInfo("SleepNewTagRecordEntity", _columnsSleepNewTagRecordEntity, _foreignKeysSleepNewTagRecordEntity, _indicesSleepNewTagRecordEntity);
        final TableInfo _existingSleepNewTagRecordEntity = TableInfo.read(db, "SleepNewTagRecordEntity");
        if (!_infoSleepNewTagRecordEntity.equals(_existingSleepNewTagRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepNewTagRecordEntity(com.health.bloodsugar.dp.table.SleepNewTagRecordEntity).\n"
                  + " Expected:\n" + _infoSleepNewTagRecordEntity + "\n"
                  + " Found:\n" + _existingSleepNewTagRecordEntity);
        }
        // RecordMoodEntity's twelve columns mix required and nullable ones: localId, sleepId,
        // dbMoodTagBeans, recordContent and recordId may be null, while dbMoodIconBean has to be
        // present.
        final HashMap<String, TableInfo.Column> _columnsRecordMoodEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsRecordMoodEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("dbMoodIconBean", new TableInfo.Column("dbMoodIconBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("dbMoodTagBeans", new TableInfo.Column("dbMoodTagBeans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordContent", new TableInfo.Column("recordContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordId", new TableInfo.Column("recordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("isLocalDelete", new TableInfo.Column("isLocalDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordMoodEntity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordMoodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordMoodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordMoodEntity = new TableInfo("RecordMoodEntity", _columnsRecordMoodEntity, _foreignKeysRecordMoodEntity, _indicesRecordMoodEntity);
        final TableInfo _existingRecordMoodEntity = TableInfo.read(db, "RecordMoodEntity");
        if (!_infoRecordMoodEntity.equals(_existingRecordMoodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordMoodEntity(com.health.bloodsugar.dp.table.RecordMoodEntity).\n"
                  + " Expected:\n" + _infoRecordMoodEntity + "\n"
                  + " Found:\n" + _existingRecordMoodEntity);
        }
        // MoodIconEntity requires only tag, fromServer and updateTime; the map, URL and two color
        // columns may be null.
        final HashMap<String, TableInfo.Column> _columnsMoodIconEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMoodIconEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("nameMap", new TableInfo.Column("nameMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("startColor", new TableInfo.Column("startColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("endColor", new TableInfo.Column("endColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodIconEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodIconEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodIconEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodIconEntity = new TableInfo("MoodIconEntity", _columnsMoodIconEntity, _foreignKeysMoodIconEntity, _indicesMoodIconEntity);
        final TableInfo _existingMoodIconEntity = TableInfo.read(db, "MoodIconEntity");
        if (!_infoMoodIconEntity.equals(_existingMoodIconEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodIconEntity(com.health.bloodsugar.dp.table.MoodIconEntity).\n"
                  + " Expected:\n" + _infoMoodIconEntity + "\n"
                  + " Found:\n" + _existingMoodIconEntity);
        }
        // MoodTagEntity expects seven columns; tag and modifyTagName may be null, while
        // isLocalDelete, fromServer and updateTime are required.
        final HashMap<String, TableInfo.Column> _columnsMoodTagEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMoodTagEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("modifyTagName", new TableInfo.Column("modifyTagName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("contentMap", new TableInfo.Column("contentMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("isLocalDelete", new TableInfo.Column("isLocalDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTagEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodTagEntity = new TableInfo("MoodTagEntity", _columnsMoodTagEntity, _foreignKeysMoodTagEntity, _indicesMoodTagEntity);
        final TableInfo _existingMoodTagEntity = TableInfo.read(db, "MoodTagEntity");
        if (!_infoMoodTagEntity.equals(_existingMoodTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodTagEntity(com.health.bloodsugar.dp.table.MoodTagEntity).\n"
                  + " Expected:\n" + _infoMoodTagEntity + "\n"
                  + " Found:\n" + _existingMoodTagEntity);
        }
        // SleepAnimalEntity expects fourteen columns. The four sleepBegin and sleepEnd duration
        // and time values are required INTEGERs, while articleId is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSleepAnimalEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepAnimalEntity.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("iconUrl1", new TableInfo.Column("iconUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("iconUrl2", new TableInfo.Column("iconUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepBeginDuration", new TableInfo.Column("sleepBeginDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepEndDuration", new TableInfo.Column("sleepEndDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepBeginTime", new TableInfo.Column("sleepBeginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("sleepEndTime", new TableInfo.Column("sleepEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("articleDesc", new TableInfo.Column("articleDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAnimalEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepAnimalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepAnimalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepAnimalEntity = new TableInfo("SleepAnimalEntity", _columnsSleepAnimalEntity, _foreignKeysSleepAnimalEntity, _indicesSleepAnimalEntity);
        final TableInfo _existingSleepAnimalEntity = TableInfo.read(db, "SleepAnimalEntity");
        if (!_infoSleepAnimalEntity.equals(_existingSleepAnimalEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepAnimalEntity(com.health.bloodsugar.dp.table.SleepAnimalEntity).\n"
                  + " Expected:\n" + _infoSleepAnimalEntity + "\n"
                  + " Found:\n" + _existingSleepAnimalEntity);
        }
        // SleepDbSyncEntity is keyed by cid and expects all seven of its columns to be NOT NULL,
        // with date and dataUrl as TEXT.
        final HashMap<String, TableInfo.Column> _columnsSleepDbSyncEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSleepDbSyncEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("dataUrl", new TableInfo.Column("dataUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDbSyncEntity.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDbSyncEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDbSyncEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDbSyncEntity = new TableInfo("SleepDbSyncEntity", _columnsSleepDbSyncEntity, _foreignKeysSleepDbSyncEntity, _indicesSleepDbSyncEntity);
        final TableInfo _existingSleepDbSyncEntity = TableInfo.read(db, "SleepDbSyncEntity");
        if (!_infoSleepDbSyncEntity.equals(_existingSleepDbSyncEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDbSyncEntity(com.health.bloodsugar.dp.table.SleepDbSyncEntity).\n"
                  + " Expected:\n" + _infoSleepDbSyncEntity + "\n"
                  + " Found:\n" + _existingSleepDbSyncEntity);
        }
        // SleepSyncEntity mirrors SleepEntity's flags and their defaults, but has a required cid
        // key in place of the autoincrement id and has no syncStatus, syncCid or syncProcessStatus
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSyncEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isEmptyEvent", new TableInfo.Column("isEmptyEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("isShort", new TableInfo.Column("isShort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("addStatistics", new TableInfo.Column("addStatistics", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncEntity = new TableInfo("SleepSyncEntity", _columnsSleepSyncEntity, _foreignKeysSleepSyncEntity, _indicesSleepSyncEntity);
        final TableInfo _existingSleepSyncEntity = TableInfo.read(db, "SleepSyncEntity");
        if (!_infoSleepSyncEntity.equals(_existingSleepSyncEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncEntity(com.health.bloodsugar.dp.table.SleepSyncEntity).\n"
                  + " Expected:\n" + _infoSleepSyncEntity + "\n"
                  + " Found:\n" + _existingSleepSyncEntity);
        }
        // SleepSyncUnDetectEntity requires syncSleepCid and keeps the "1" default for delStatus;
        // cid is the key.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncUnDetectEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSleepSyncUnDetectEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("isUnDetect", new TableInfo.Column("isUnDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncUnDetectEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncUnDetectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncUnDetectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncUnDetectEntity = new TableInfo("SleepSyncUnDetectEntity", _columnsSleepSyncUnDetectEntity, _foreignKeysSleepSyncUnDetectEntity, _indicesSleepSyncUnDetectEntity);
        final TableInfo _existingSleepSyncUnDetectEntity = TableInfo.read(db, "SleepSyncUnDetectEntity");
        if (!_infoSleepSyncUnDetectEntity.equals(_existingSleepSyncUnDetectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncUnDetectEntity(com.health.bloodsugar.dp.table.SleepSyncUnDetectEntity).\n"
                  + " Expected:\n" + _infoSleepSyncUnDetectEntity + "\n"
                  + " Found:\n" + _existingSleepSyncUnDetectEntity);
        }
        // SleepSyncClassifyEventEntity expects seven columns; only delStatus has a default, and
        // cid is the key.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncClassifyEventEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSleepSyncClassifyEventEntity.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("motion", new TableInfo.Column("motion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncClassifyEventEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncClassifyEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncClassifyEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncClassifyEventEntity = new TableInfo("SleepSyncClassifyEventEntity", _columnsSleepSyncClassifyEventEntity, _foreignKeysSleepSyncClassifyEventEntity, _indicesSleepSyncClassifyEventEntity);
        final TableInfo _existingSleepSyncClassifyEventEntity = TableInfo.read(db, "SleepSyncClassifyEventEntity");
        if (!_infoSleepSyncClassifyEventEntity.equals(_existingSleepSyncClassifyEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncClassifyEventEntity(com.health.bloodsugar.dp.table.SleepSyncClassifyEventEntity).\n"
                  + " Expected:\n" + _infoSleepSyncClassifyEventEntity + "\n"
                  + " Found:\n" + _existingSleepSyncClassifyEventEntity);
        }
        // SleepSyncSoundEntity expects delStatus and syncProcessStatus without defaults, matching
        // its CREATE statement; endTime is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncSoundEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSleepSyncSoundEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncSoundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundEntity = new TableInfo("SleepSyncSoundEntity", _columnsSleepSyncSoundEntity, _foreignKeysSleepSyncSoundEntity, _indicesSleepSyncSoundEntity);
        final TableInfo _existingSleepSyncSoundEntity = TableInfo.read(db, "SleepSyncSoundEntity");
        if (!_infoSleepSyncSoundEntity.equals(_existingSleepSyncSoundEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncSoundEntity(com.health.bloodsugar.dp.table.SleepSyncSoundEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundEntity);
        }
        // SleepSyncSoundFileEntity carries SleepSoundFileEntity's snore fields without any
        // defaults, is keyed by cid and refers to its sound through syncSoundCid. filePath and
        // syncUploadUrl are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncSoundFileEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepSyncSoundFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("originSnoreType", new TableInfo.Column("originSnoreType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isDetect", new TableInfo.Column("isDetect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncSoundCid", new TableInfo.Column("syncSoundCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncUploadUrl", new TableInfo.Column("syncUploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundFileEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncSoundFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundFileEntity = new TableInfo("SleepSyncSoundFileEntity", _columnsSleepSyncSoundFileEntity, _foreignKeysSleepSyncSoundFileEntity, _indicesSleepSyncSoundFileEntity);
        final TableInfo _existingSleepSyncSoundFileEntity = TableInfo.read(db, "SleepSyncSoundFileEntity");
        if (!_infoSleepSyncSoundFileEntity.equals(_existingSleepSyncSoundFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncSoundFileEntity(com.health.bloodsugar.dp.table.SleepSyncSoundFileEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundFileEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundFileEntity);
        }
        // SleepSyncSoundVolumeEntity expects eight required INTEGER columns with no defaults,
        // including syncSleepCid and syncFileCid.
        final HashMap<String, TableInfo.Column> _columnsSleepSyncSoundVolumeEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSyncSoundVolumeEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("sleepIndex", new TableInfo.Column("sleepIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncSleepCid", new TableInfo.Column("syncSleepCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncFileCid", new TableInfo.Column("syncFileCid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("delStatus", new TableInfo.Column("delStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSyncSoundVolumeEntity.put("syncProcessStatus", new TableInfo.Column("syncProcessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSyncSoundVolumeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSyncSoundVolumeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSyncSoundVolumeEntity = new TableInfo("SleepSyncSoundVolumeEntity", _columnsSleepSyncSoundVolumeEntity, _foreignKeysSleepSyncSoundVolumeEntity, _indicesSleepSyncSoundVolumeEntity);
        final TableInfo _existingSleepSyncSoundVolumeEntity = TableInfo.read(db, "SleepSyncSoundVolumeEntity");
        if (!_infoSleepSyncSoundVolumeEntity.equals(_existingSleepSyncSoundVolumeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSyncSoundVolumeEntity(com.health.bloodsugar.dp.table.SleepSyncSoundVolumeEntity).\n"
                  + " Expected:\n" + _infoSleepSyncSoundVolumeEntity + "\n"
                  + " Found:\n" + _existingSleepSyncSoundVolumeEntity);
        }
        // SleepMaterialEntity expects thirteen columns with the supplied id as key; soundList is
        // the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSleepMaterialEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsSleepMaterialEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("defaultFlag", new TableInfo.Column("defaultFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("musicType", new TableInfo.Column("musicType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("soundList", new TableInfo.Column("soundList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepMaterialEntity.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepMaterialEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepMaterialEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepMaterialEntity = new TableInfo("SleepMaterialEntity", _columnsSleepMaterialEntity, _foreignKeysSleepMaterialEntity, _indicesSleepMaterialEntity);
        final TableInfo _existingSleepMaterialEntity = TableInfo.read(db, "SleepMaterialEntity");
        if (!_infoSleepMaterialEntity.equals(_existingSleepMaterialEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepMaterialEntity(com.health.bloodsugar.dp.table.SleepMaterialEntity).\n"
                  + " Expected:\n" + _infoSleepMaterialEntity + "\n"
                  + " Found:\n" + _existingSleepMaterialEntity);
        }
        // SoundFileSliceEntity is the last table checked, so reaching this block means every
        // earlier table has already matched.
        final HashMap<String, TableInfo.Column> _columnsSoundFileSliceEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSoundFileSliceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("soundFileId", new TableInfo.Column("soundFileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("slicePath", new TableInfo.Column("slicePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("targetPath", new TableInfo.Column("targetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("snoreScore", new TableInfo.Column("snoreScore", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundFileSliceEntity.put("snoreType", new TableInfo.Column("snoreType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundFileSliceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundFileSliceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundFileSliceEntity = new TableInfo("SoundFileSliceEntity", _columnsSoundFileSliceEntity, _foreignKeysSoundFileSliceEntity, _indicesSoundFileSliceEntity);
        final TableInfo _existingSoundFileSliceEntity = TableInfo.read(db, "SoundFileSliceEntity");
        if (!_infoSoundFileSliceEntity.equals(_existingSoundFileSliceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SoundFileSliceEntity(com.health.bloodsugar.dp.table.SoundFileSliceEntity).\n"
                  + " Expected:\n" + _infoSoundFileSliceEntity + "\n"
                  + " Found:\n" + _existingSoundFileSliceEntity);
        }
        // Reached only after all thirty-eight tables compared equal; no message is needed for a
        // valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d58c7a7d10069b9efd9810802db614f", "72a50e729b4965599361c98e48909243");
    // The helper configuration takes the context and file name from Room's DatabaseConfiguration
    // and installs the RoomOpenHelper callback built above. A null name gives an in-memory
    // database under the SupportSQLite API.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so a custom SupportSQLiteOpenHelper.Factory set on
    // the Room builder is used here in place of the default one.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room's InvalidationTracker can report to observers, such as DAO
  // queries that refresh when their tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because every table in createAllTables is a plain table, so there are no
    // full-text-search shadow tables and no views whose underlying tables would need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names follow the same order as createAllTables. A table added there also has to be
    // added here, to dropAllTables and to clearAllTables, or it is left out of change tracking,
    // destructive drops and clearing respectively.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PressureEntity","WaterEntity","HeartRateEntity","WeightEntity","BloodGlucoseEntity","WalkEntity","NewsEntity","NewsPushEntity","NewsSourceEntity","ArticlesContentEntity","SleepEntity","SleepUnDetectEntity","SleepClassifyEventEntity","DreamEntity","SleepSoundEntity","SleepSoundFileEntity","SleepSoundVolumeEntity","SnoreModelEntity","MusicDownloadEntity","AIDoctorMessageEntity","AIDoctorConversationEntity","AiDoctorFaqEntity","SnoreLabelEntity","SleepNewTagEntity","SleepNewTagRecordEntity","RecordMoodEntity","MoodIconEntity","MoodTagEntity","SleepAnimalEntity","SleepDbSyncEntity","SleepSyncEntity","SleepSyncUnDetectEntity","SleepSyncClassifyEventEntity","SleepSyncSoundEntity","SleepSyncSoundFileEntity","SleepSyncSoundVolumeEntity","SleepMaterialEntity","SoundFileSliceEntity");
  }

  // Deletes every row from the schema's tables while keeping the tables themselves, then returns
  // the freed space to the file system. room_master_table is not touched, so the stored identity
  // hash survives.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM below can take a while on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which can run creation or
    // migration through the delegate before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run inside one transaction through RoomDatabase's beginTransaction, so either
      // every table is emptied or, if a statement throws, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PressureEntity`");
      _db.execSQL("DELETE FROM `WaterEntity`");
      _db.execSQL("DELETE FROM `HeartRateEntity`");
      _db.execSQL("DELETE FROM `WeightEntity`");
      _db.execSQL("DELETE FROM `BloodGlucoseEntity`");
      _db.execSQL("DELETE FROM `WalkEntity`");
      _db.execSQL("DELETE FROM `NewsEntity`");
      _db.execSQL("DELETE FROM `NewsPushEntity`");
      _db.execSQL("DELETE FROM `NewsSourceEntity`");
      _db.execSQL("DELETE FROM `ArticlesContentEntity`");
      _db.execSQL("DELETE FROM `SleepEntity`");
      _db.execSQL("DELETE FROM `SleepUnDetectEntity`");
      _db.execSQL("DELETE FROM `SleepClassifyEventEntity`");
      _db.execSQL("DELETE FROM `DreamEntity`");
      _db.execSQL("DELETE FROM `SleepSoundEntity`");
      _db.execSQL("DELETE FROM `SleepSoundFileEntity`");
      _db.execSQL("DELETE FROM `SleepSoundVolumeEntity`");
      _db.execSQL("DELETE FROM `SnoreModelEntity`");
      _db.execSQL("DELETE FROM `MusicDownloadEntity`");
      _db.execSQL("DELETE FROM `AIDoctorMessageEntity`");
      _db.execSQL("DELETE FROM `AIDoctorConversationEntity`");
      _db.execSQL("DELETE FROM `AiDoctorFaqEntity`");
      _db.execSQL("DELETE FROM `SnoreLabelEntity`");
      _db.execSQL("DELETE FROM `SleepNewTagEntity`");
      _db.execSQL("DELETE FROM `SleepNewTagRecordEntity`");
      _db.execSQL("DELETE FROM `RecordMoodEntity`");
      _db.execSQL("DELETE FROM `MoodIconEntity`");
      _db.execSQL("DELETE FROM `MoodTagEntity`");
      _db.execSQL("DELETE FROM `SleepAnimalEntity`");
      _db.execSQL("DELETE FROM `SleepDbSyncEntity`");
      _db.execSQL("DELETE FROM `SleepSyncEntity`");
      _db.execSQL("DELETE FROM `SleepSyncUnDetectEntity`");
      _db.execSQL("DELETE FROM `SleepSyncClassifyEventEntity`");
      _db.execSQL("DELETE FROM `SleepSyncSoundEntity`");
      _db.execSQL("DELETE FROM `SleepSyncSoundFileEntity`");
      _db.execSQL("DELETE FROM `SleepSyncSoundVolumeEntity`");
      _db.execSQL("DELETE FROM `SleepMaterialEntity`");
      _db.execSQL("DELETE FROM `SoundFileSliceEntity`");
      // Marks success only after the last DELETE. An exception earlier skips this line, and that
      // is what turns endTransaction into a rollback.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed whether the deletes succeeded
      // or threw; RoomDatabase's endTransaction also lets the invalidation tracker pick up the
      // change for observers.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when the caller had
      // already opened an outer transaction; in that case the deletes above only commit when that
      // outer transaction ends.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file so the pages freed by the deletes are given back to
        // the file system instead of staying in the file as free space.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the automatic migrations that Room chains to bring an older file up to version 13, one
  // step for each pair of consecutive versions from 1→2 through 12→13. A fresh list of new step
  // objects is built on every call.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The order in this list does not decide which steps run: Room picks the steps that lead from
    // the stored version to 13. Example: a file at version 11 uses only the 11→12 and 12→13 steps.
    _autoMigrations.add(new SQLDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new SQLDatabase_AutoMigration_11_12_Impl());
    // The last step ends at 13, the version given to the RoomOpenHelper delegate. Raising the
    // version needs another step here or a manual Migration; without one, files at 13 have no
    // upgrade path unless destructive fallback is allowed.
    _autoMigrations.add(new SQLDatabase_AutoMigration_12_13_Impl());
    return _autoMigrations;
  }

  // Returns an empty set, so the Room builder does not have to be given any AutoMigrationSpec
  // instances for the steps listed in getAutoMigrations.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converter classes its implementation declares, so Room can
  // check at build time that the needed converters were supplied. The map is filled for the DAO
  // interfaces listed whether or not their DAOs are ever requested.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the static getRequiredConverters of the matching _Impl class, so those
    // classes are loaded here even before any DAO getter is called.
    _typeConvertersMap.put(PressureDao.class, PressureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterDao.class, WaterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightDao.class, WeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodGlucoseDao.class, BloodGlucoseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalkDao.class, WalkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsPushDao.class, NewsPushDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsSourceDao.class, NewsSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticlesContentDao.class, ArticlesContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DreamDao.class, DreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSoundDao.class, SleepSoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoreModelDao.class, SnoreModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicDownloadDao.class, MusicDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AIDoctorMessageDao.class, AIDoctorMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AIDoctorConversationDao.class, AIDoctorConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AIDoctorFaqDao.class, AIDoctorFaqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoreLabelDao.class, SnoreLabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordMoodDao.class, RecordMoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepNewTagRecordDao.class, SleepNewTagRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepNewTagDao.class, SleepNewTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepAnimalDao.class, SleepAnimalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDbSyncDao.class, SleepDbSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSyncDao.class, SleepSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepSyncSoundDao.class, SleepSyncSoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepMaterialDao.class, SleepMaterialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoundFileSliceDao.class, SoundFileSliceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read returns the cached DAO on the common path, and only
  // when the field is still null does the thread lock this database object, check again and
  // construct. Example: two threads call this at once on a fresh database; both see null, the
  // first to get the lock builds SleepDao_Impl, and the second then finds the field set and
  // returns that same instance.
  @Override
  public SleepDao getSleepDao() {
    // Volatile read without the lock. Once the field is set, callers of this getter never take the
    // monitor again.
    if (sleepDaoImpl != null) {
      return sleepDaoImpl;
    } else {
      // Every getter locks the same object, this database, so building one DAO for the first time
      // briefly blocks the first-time building of any other, but never the unlocked fast path.
      synchronized(this) {
        // The second check is needed: without it, a thread that waited for the lock would build a
        // second SleepDao_Impl and overwrite the one already handed out.
        if(sleepDaoImpl == null) {
          // The DAO is given this database object, the one whose open helper and invalidation
          // tracker come from createOpenHelper and createInvalidationTracker.
          sleepDaoImpl = new SleepDao_Impl(this);
        }
        // Returning from inside the synchronized block reads the field while the lock is still
        // held.
        return sleepDaoImpl;
      }
    }
  }

  @Override
  public SnoreModelDao getSnoreModelDao() {
    if (snoreModelDaoImpl != null) {
      return snoreModelDaoImpl;
    } else {
      synchronized(this) {
        if(snoreModelDaoImpl == null) {
          snoreModelDaoImpl = new SnoreModelDao_Impl(this);
        }
        return snoreModelDaoImpl;
      }
    }
  }

  @Override
  public HeartRateDao getHeartRateDao() {
    if (heartRateDaoImpl != null) {
      return heartRateDaoImpl;
    } else {
      synchronized(this) {
        if(heartRateDaoImpl == null) {
          heartRateDaoImpl = new HeartRateDao_Impl(this);
        }
        return heartRateDaoImpl;
      }
    }
  }

  @Override
  public SnoreLabelDao getSnoreLabelDao() {
    if (snoreLabelDaoImpl != null) {
      return snoreLabelDaoImpl;
    } else {
      synchronized(this) {
        if(snoreLabelDaoImpl == null) {
          snoreLabelDaoImpl = new SnoreLabelDao_Impl(this);
        }
        return snoreLabelDaoImpl;
      }
    }
  }

  @Override
  public DreamDao getDreamDao() {
    if (dreamDaoImpl != null) {
      return dreamDaoImpl;
    } else {
      synchronized(this) {
        if(dreamDaoImpl == null) {
          dreamDaoImpl = new DreamDao_Impl(this);
        }
        return dreamDaoImpl;
      }
    }
  }

  @Override
  public SleepAnimalDao getSleepAnimalDao() {
    if (sleepAnimalDaoImpl != null) {
      return sleepAnimalDaoImpl;
    } else {
      synchronized(this) {
        if(sleepAnimalDaoImpl == null) {
          sleepAnimalDaoImpl = new SleepAnimalDao_Impl(this);
        }
        return sleepAnimalDaoImpl;
      }
    }
  }

  @Override
  public SoundFileSliceDao getSoundFileSliceDao() {
    if (soundFileSliceDaoImpl != null) {
      return soundFileSliceDaoImpl;
    } else {
      synchronized(this) {
        if(soundFileSliceDaoImpl == null) {
          soundFileSliceDaoImpl = new SoundFileSliceDao_Impl(this);
        }
        return soundFileSliceDaoImpl;
      }
    }
  }

  @Override
  public SleepSyncDao getSleepSyncDao() {
    if (sleepSyncDaoImpl != null) {
      return sleepSyncDaoImpl;
    } else {
      synchronized(this) {
        if(sleepSyncDaoImpl == null) {
          sleepSyncDaoImpl = new SleepSyncDao_Impl(this);
        }
        return sleepSyncDaoImpl;
      }
    }
  }

  @Override
  public MoodDao getMoodDao() {
    if (moodDaoImpl != null) {
      return moodDaoImpl;
    } else {
      synchronized(this) {
        if(moodDaoImpl == null) {
          moodDaoImpl = new MoodDao_Impl(this);
        }
        return moodDaoImpl;
      }
    }
  }

  @Override
  public SleepNewTagDao getSleepNewTagDao() {
    if (sleepNewTagDaoImpl != null) {
      return sleepNewTagDaoImpl;
    } else {
      synchronized(this) {
        if(sleepNewTagDaoImpl == null) {
          sleepNewTagDaoImpl = new SleepNewTagDao_Impl(this);
        }
        return sleepNewTagDaoImpl;
      }
    }
  }

  @Override
  public PressureDao getPressureDao() {
    if (pressureDaoImpl != null) {
      return pressureDaoImpl;
    } else {
      synchronized(this) {
        if(pressureDaoImpl == null) {
          pressureDaoImpl = new PressureDao_Impl(this);
        }
        return pressureDaoImpl;
      }
    }
  }

  @Override
  public SleepMaterialDao getSleepMaterialDao() {
    if (sleepMaterialDaoImpl != null) {
      return sleepMaterialDaoImpl;
    } else {
      synchronized(this) {
        if(sleepMaterialDaoImpl == null) {
          sleepMaterialDaoImpl = new SleepMaterialDao_Impl(this);
        }
        return sleepMaterialDaoImpl;
      }
    }
  }

  @Override
  public NewsDao getNewsDao() {
    if (newsDaoImpl != null) {
      return newsDaoImpl;
    } else {
      synchronized(this) {
        if(newsDaoImpl == null) {
          newsDaoImpl = new NewsDao_Impl(this);
        }
        return newsDaoImpl;
      }
    }
  }

  @Override
  public RecordMoodDao getRecordMoodDao() {
    if (recordMoodDaoImpl != null) {
      return recordMoodDaoImpl;
    } else {
      synchronized(this) {
        if(recordMoodDaoImpl == null) {
          recordMoodDaoImpl = new RecordMoodDao_Impl(this);
        }
        return recordMoodDaoImpl;
      }
    }
  }

  // Follows the same locked construction; the field assigned here is aiDoctorConversationDaoImpl,
  // so the cached instance and the getter stay paired by that name.
  @Override
  public AIDoctorConversationDao getAiDoctorConversationDao() {
    if (aiDoctorConversationDaoImpl != null) {
      return aiDoctorConversationDaoImpl;
    } else {
      synchronized(this) {
        if(aiDoctorConversationDaoImpl == null) {
          aiDoctorConversationDaoImpl = new AIDoctorConversationDao_Impl(this);
        }
        return aiDoctorConversationDaoImpl;
      }
    }
  }

  @Override
  public WalkDao getWalkDao() {
    if (walkDaoImpl != null) {
      return walkDaoImpl;
    } else {
      synchronized(this) {
        if(walkDaoImpl == null) {
          walkDaoImpl = new WalkDao_Impl(this);
        }
        return walkDaoImpl;
      }
    }
  }

  @Override
  public NewsPushDao getNewsPushDao() {
    if (newsPushDaoImpl != null) {
      return newsPushDaoImpl;
    } else {
      synchronized(this) {
        if(newsPushDaoImpl == null) {
          newsPushDaoImpl = new NewsPushDao_Impl(this);
        }
        return newsPushDaoImpl;
      }
    }
  }

  @Override
  public SleepSyncSoundDao getSleepSyncSoundDao() {
    if (sleepSyncSoundDaoImpl != null) {
      return sleepSyncSoundDaoImpl;
    } else {
      synchronized(this) {
        if(sleepSyncSoundDaoImpl == null) {
          sleepSyncSoundDaoImpl = new SleepSyncSoundDao_Impl(this);
        }
        return sleepSyncSoundDaoImpl;
      }
    }
  }

  @Override
  public AIDoctorFaqDao getAiDoctorFaqDao() {
    if (aiDoctorFaqDaoImpl != null) {
      return aiDoctorFaqDaoImpl;
    } else {
      synchronized(this) {
        if(aiDoctorFaqDaoImpl == null) {
          aiDoctorFaqDaoImpl = new AIDoctorFaqDao_Impl(this);
        }
        return aiDoctorFaqDaoImpl;
      }
    }
  }

  @Override
  public WeightDao getWeightDao() {
    if (weightDaoImpl != null) {
      return weightDaoImpl;
    } else {
      synchronized(this) {
        if(weightDaoImpl == null) {
          weightDaoImpl = new WeightDao_Impl(this);
        }
        return weightDaoImpl;
      }
    }
  }

  @Override
  public WaterDao getWaterDao() {
    if (waterDaoImpl != null) {
      return waterDaoImpl;
    } else {
      synchronized(this) {
        if(waterDaoImpl == null) {
          waterDaoImpl = new WaterDao_Impl(this);
        }
        return waterDaoImpl;
      }
    }
  }

  @Override
  public AIDoctorMessageDao getAiDoctorMessageDao() {
    if (aiDoctorMessageDaoImpl != null) {
      return aiDoctorMessageDaoImpl;
    } else {
      synchronized(this) {
        if(aiDoctorMessageDaoImpl == null) {
          aiDoctorMessageDaoImpl = new AIDoctorMessageDao_Impl(this);
        }
        return aiDoctorMessageDaoImpl;
      }
    }
  }

  @Override
  public BloodGlucoseDao getBloodGlucoseDao() {
    if (bloodGlucoseDaoImpl != null) {
      return bloodGlucoseDaoImpl;
    } else {
      synchronized(this) {
        if(bloodGlucoseDaoImpl == null) {
          bloodGlucoseDaoImpl = new BloodGlucoseDao_Impl(this);
        }
        return bloodGlucoseDaoImpl;
      }
    }
  }

  @Override
  public SleepSoundDao getSleepSoundDao() {
    if (sleepSoundDaoImpl != null) {
      return sleepSoundDaoImpl;
    } else {
      synchronized(this) {
        if(sleepSoundDaoImpl == null) {
          sleepSoundDaoImpl = new SleepSoundDao_Impl(this);
        }
        return sleepSoundDaoImpl;
      }
    }
  }

  @Override
  public SleepDbSyncDao getSleepDbSyncDao() {
    if (sleepDbSyncDaoImpl != null) {
      return sleepDbSyncDaoImpl;
    } else {
      synchronized(this) {
        if(sleepDbSyncDaoImpl == null) {
          sleepDbSyncDaoImpl = new SleepDbSyncDao_Impl(this);
        }
        return sleepDbSyncDaoImpl;
      }
    }
  }

  @Override
  public SleepNewTagRecordDao getSleepNewTagRecordDao() {
    if (sleepNewTagRecordDaoImpl != null) {
      return sleepNewTagRecordDaoImpl;
    } else {
      synchronized(this) {
        if(sleepNewTagRecordDaoImpl == null) {
          sleepNewTagRecordDaoImpl = new SleepNewTagRecordDao_Impl(this);
        }
        return sleepNewTagRecordDaoImpl;
      }
    }
  }

  // Last of the DAOs built on demand. A DAO added to the schema needs its own volatile field and a
  // getter built the same way, plus its entry in getRequiredTypeConverters.
  @Override
  public MusicDownloadDao getMusicDownloadDao() {
    if (musicDownloadDaoImpl != null) {
      return musicDownloadDaoImpl;
    } else {
      synchronized(this) {
        if(musicDownloadDaoImpl == null) {
          musicDownloadDaoImpl = new MusicDownloadDao_Impl(this);
        }
        return musicDownloadDaoImpl;
      }
    }
  }
}
