/*
 * Upgrades the schema from version 5 to 6 by adding a target column to WaterEntity. The NOT NULL
 * column needs a default, so existing rows get 0.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_5_6_Impl extends Migration {
  public SQLDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `WaterEntity` ADD COLUMN `target` INTEGER NOT NULL DEFAULT 0");
  }
}
