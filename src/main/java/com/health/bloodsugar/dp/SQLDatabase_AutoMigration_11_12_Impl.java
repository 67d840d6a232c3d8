/*
 * A Room Migration that moves the schema from version 11 to 12. It first adds sync bookkeeping
 * columns (delStatus, syncStatus, syncCid, syncProcessStatus and similar) to three sleep tables,
 * then creates thirteen new tables. Last, it rebuilds three tables through a copy-and-rename
 * sequence so their full column definitions can be replaced. Statements run in the order written,
 * and each rebuild must finish its drop before its rename.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_11_12_Impl extends Migration {
    public SQLDatabase_AutoMigration_11_12_Impl() {
        super(11, 12);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Existing SleepEntity rows end up with delStatus 1, syncStatus 1, syncCid NULL and
        // syncProcessStatus 0, taken from the defaults in these four statements.
        db.execSQL("ALTER TABLE `SleepEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `SleepEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
        // SleepSoundEntity receives the same four columns with the same defaults as SleepEntity.
        db.execSQL("ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `SleepSoundEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepSoundEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncCid` INTEGER DEFAULT NULL");
        // Unlike syncCid, syncSoundCid is NOT NULL, so existing sound-file rows get 0.
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncSoundCid` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncUploadUrl` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncProcessStatus` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `delStatus` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `syncStatus` INTEGER NOT NULL DEFAULT 1");
        // The primary key is cid, not id, so two rows may share an id but an insert with a cid
        // already present conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepNewTagEntity` (`id` INTEGER NOT NULL, `tag` TEXT, `content` TEXT, `contentMap` TEXT, `iconUrl` TEXT, `fromServer` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `oldDbId` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Only syncReportId has a default here, so any insert that omits another NOT NULL column
        // fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepNewTagRecordEntity` (`tags` TEXT NOT NULL, `reportId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncReportId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cid`))");
        // localId is an autoincrementing key, so an insert with a null localId gets the next
        // value. cid here is an ordinary column with no uniqueness rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordMoodEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `sleepId` INTEGER, `dbMoodIconBean` TEXT NOT NULL, `dbMoodTagBeans` TEXT, `recordContent` TEXT, `recordId` INTEGER, `recordTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoodIconEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL, `contentMap` TEXT, `nameMap` TEXT, `iconUrl` TEXT, `startColor` TEXT, `endColor` TEXT, `fromServer` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoodTagEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT, `modifyTagName` TEXT, `contentMap` TEXT, `fromServer` INTEGER NOT NULL, `isLocalDelete` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepAnimalEntity` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT, `iconUrl1` TEXT, `iconUrl2` TEXT, `coverUrl` TEXT, `sleepBeginDuration` INTEGER NOT NULL, `sleepEndDuration` INTEGER NOT NULL, `sleepBeginTime` INTEGER NOT NULL, `sleepEndTime` INTEGER NOT NULL, `articleDesc` TEXT, `articleId` INTEGER, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
        // The sync tables from here on are keyed by cid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDbSyncEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `dataTime` INTEGER NOT NULL, `date` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // Some columns carry defaults and others do not. Only the defaulted ones may be omitted on
        // insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT NULL DEFAULT 0, `addStatistics` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `cid` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncUnDetectEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        // No FOREIGN KEY clause is declared, so SQLite does not check that syncSleepCid matches
        // any SleepSyncEntity cid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncClassifyEventEntity` (`confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundFileEntity` (`filePath` TEXT, `createTime` INTEGER NOT NULL, `snoreScore` REAL NOT NULL, `isUpload` INTEGER NOT NULL, `originSnoreType` INTEGER NOT NULL, `snoreType` INTEGER NOT NULL, `isDetect` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSoundCid` INTEGER NOT NULL, `syncUploadUrl` TEXT, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSyncSoundVolumeEntity` (`volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `syncSleepCid` INTEGER NOT NULL, `syncFileCid` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncProcessStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // The replacement table is built under a temporary name because ADD COLUMN cannot redefine
        // existing columns such as id. The new sync columns carry defaults so the copy below can
        // leave them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SleepUnDetectEntity` (`sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // Only the five existing columns are copied. Each copied row gets delStatus 1, syncStatus
        // 1, syncCid NULL and syncProcessStatus 0, and keeps its id value.
        db.execSQL("INSERT INTO `_new_SleepUnDetectEntity` (`sleepId`,`startTime`,`endTime`,`isUnDetect`,`id`) SELECT `sleepId`,`startTime`,`endTime`,`isUnDetect`,`id` FROM `SleepUnDetectEntity`");
        // The old table must be dropped first, because the rename below would fail while that name
        // is still taken.
        db.execSQL("DROP TABLE `SleepUnDetectEntity`");
        db.execSQL("ALTER TABLE `_new_SleepUnDetectEntity` RENAME TO `SleepUnDetectEntity`");
        // This is the same rebuild as for SleepUnDetectEntity, applied to the classify-event
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1, `syncCid` INTEGER, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0)");
        // The copied rows keep their sleepId and id values. The four added sync columns take their
        // defaults.
        db.execSQL("INSERT INTO `_new_SleepClassifyEventEntity` (`sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id`) SELECT `sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id` FROM `SleepClassifyEventEntity`");
        db.execSQL("DROP TABLE `SleepClassifyEventEntity`");
        db.execSQL("ALTER TABLE `_new_SleepClassifyEventEntity` RENAME TO `SleepClassifyEventEntity`");
        // This definition keeps sleepId nullable with default -1 and sleepIndex with default 0,
        // matching the columns added in the 10→11 step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SleepSoundVolumeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `soundFileId` INTEGER, `sleepId` INTEGER DEFAULT -1, `volume` INTEGER NOT NULL, `sleepIndex` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL, `syncCid` INTEGER, `syncFileCid` INTEGER NOT NULL DEFAULT 0, `syncProcessStatus` INTEGER NOT NULL DEFAULT 0, `delStatus` INTEGER NOT NULL DEFAULT 1, `syncStatus` INTEGER NOT NULL DEFAULT 1)");
        // The copy carries over sleepId and sleepIndex, so rows that received -1 and 0 in the
        // 10→11 step keep them. syncFileCid becomes 0 for every copied row.
        db.execSQL("INSERT INTO `_new_SleepSoundVolumeEntity` (`id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time`) SELECT `id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time` FROM `SleepSoundVolumeEntity`");
        db.execSQL("DROP TABLE `SleepSoundVolumeEntity`");
        db.execSQL("ALTER TABLE `_new_SleepSoundVolumeEntity` RENAME TO `SleepSoundVolumeEntity`");
    }
}
