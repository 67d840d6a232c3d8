/*
 * Upgrades the database schema from version 4 to 5 by adding two integer columns to WaterEntity.
 * NOT NULL DEFAULT 0 gives every existing row a zero in both.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_4_5_Impl extends Migration {
  public SQLDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `WaterEntity` ADD COLUMN `waterType` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `WaterEntity` ADD COLUMN `typeValue` INTEGER NOT NULL DEFAULT 0");
  }
}
