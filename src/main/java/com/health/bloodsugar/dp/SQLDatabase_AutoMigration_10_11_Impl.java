/*
 * A Room Migration that moves the schema from version 10 to 11. It adds five columns to three
 * existing sleep tables and creates the SnoreLabelEntity table. Existing rows keep their data and
 * receive each new column's default.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_10_11_Impl extends Migration {
    public SQLDatabase_AutoMigration_10_11_Impl() {
        super(10, 11);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a non-null
        // default, so every existing SleepEntity row gets addStatistics 0.
        db.execSQL("ALTER TABLE `SleepEntity` ADD COLUMN `addStatistics` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `originSnoreType` INTEGER NOT NULL DEFAULT 1");
        db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `isRead` INTEGER NOT NULL DEFAULT 1");
        // This column is nullable, yet existing rows get -1 rather than NULL.
        db.execSQL("ALTER TABLE `SleepSoundVolumeEntity` ADD COLUMN `sleepId` INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE `SleepSoundVolumeEntity` ADD COLUMN `sleepIndex` INTEGER NOT NULL DEFAULT 0");
        // IF NOT EXISTS leaves a table already carrying this name untouched instead of failing. It
        // does not change that table's columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SnoreLabelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `aiTag` TEXT, `name` TEXT, `aiFlag` INTEGER NOT NULL, `iconUrl` TEXT, `animationUrl` TEXT, `updateTime` INTEGER NOT NULL, `lang` TEXT NOT NULL)");
    }
}
