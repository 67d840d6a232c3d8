/*
 * Upgrades the schema from version 8 to 9. It adds an isCollect flag to SleepSoundFileEntity, with
 * existing rows set to 0, and creates MusicDownloadEntity.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_8_9_Impl extends Migration {
  public SQLDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SleepSoundFileEntity` ADD COLUMN `isCollect` INTEGER NOT NULL DEFAULT 0");
    // id allows NULL, so inserting NULL lets SQLite assign a new id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MusicDownloadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `musicId` INTEGER NOT NULL, `musicCategoryId` INTEGER NOT NULL)");
  }
}
