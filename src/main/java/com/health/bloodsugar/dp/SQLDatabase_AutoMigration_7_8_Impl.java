/*
 * Upgrades the schema from version 7 to 8 by creating tables for news sources, article content,
 * sleep sessions and their events, dreams, sleep sounds, sound volume samples and snore models.
 * Every statement uses IF NOT EXISTS, so a table or index that is already present is left as it is
 * instead of failing the migration.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_7_8_Impl extends Migration {
  public SQLDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The composite key lets one newsId appear once for each source value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSourceEntity` (`newsId` INTEGER NOT NULL, `source` "
        + "INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `source`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ArticlesContentEntity` (`id` INTEGER NOT NULL, `type` "
        + "INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY "
        + "KEY(`id`))");
    // isLiked and isShort become 0 when an insert leaves them out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepEntity` (`startTime` INTEGER NOT NULL, `endTime` "
        + "INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT NOT NULL, `isLiked` INTEGER NOT NULL DEFAULT 0, `isShort` INTEGER NOT "
        + "NULL DEFAULT 0)");
    // ON DELETE CASCADE removes a sleep session's undetected spans along with its SleepEntity row
    // when foreign keys are enforced.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepUnDetectEntity` (`sleepId` INTEGER NOT NULL, "
        + "`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isUnDetect` INTEGER NOT "
        + "NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sleepId`) "
        + "REFERENCES `SleepEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexing the foreign-key column keeps cascade deletes and sleepId lookups from scanning the
    // whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepUnDetectEntity_sleepId` ON "
        + "`SleepUnDetectEntity` (`sleepId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, "
        + "`confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, "
        + "`motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN "
        + "KEY(`sleepId`) REFERENCES `SleepEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepClassifyEventEntity_sleepId` ON "
        + "`SleepClassifyEventEntity` (`sleepId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `DreamEntity` (`dreamId` INTEGER NOT NULL, "
        + "`dreamDetail` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `language` TEXT NOT "
        + "NULL, PRIMARY KEY(`dreamId`))");
    // id has no NOT NULL here, so inserting NULL makes SQLite assign the next id. endTime may also
    // be NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundEntity` (`id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT, `sleepId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` "
        + "INTEGER)");
    // snoreType and isDetect default to 1, not 0, when an insert leaves them out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundFileEntity` (`id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT, `soundId` INTEGER NOT NULL, `filePath` TEXT, `createTime` INTEGER NOT "
        + "NULL, `snoreScore` REAL NOT NULL DEFAULT 0.0, `isUpload` INTEGER NOT NULL DEFAULT 0, "
        + "`snoreType` INTEGER NOT NULL DEFAULT 1, `isDetect` INTEGER NOT NULL DEFAULT 1)");
    // Unlike the sleep child tables, deleting a sound file does not cascade to its volume rows. A
    // NULL soundFileId is not checked against the foreign key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSoundVolumeEntity` (`id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT, `soundFileId` INTEGER, `volume` INTEGER NOT NULL, `time` INTEGER NOT "
        + "NULL, FOREIGN KEY(`soundFileId`) REFERENCES `SleepSoundFileEntity`(`id`) ON UPDATE NO "
        + "ACTION ON DELETE NO ACTION )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepSoundVolumeEntity_soundFileId` ON "
        + "`SleepSoundVolumeEntity` (`soundFileId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `SnoreModelEntity` (`id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT NOT NULL, `snoreModelUrl` TEXT, `updateTime` INTEGER NOT NULL)");
  }
}
