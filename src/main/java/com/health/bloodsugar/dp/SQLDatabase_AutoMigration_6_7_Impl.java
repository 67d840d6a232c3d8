/*
 * Upgrades the schema from version 6 to 7 by rebuilding WaterEntity so that typeValue and target
 * become REAL instead of INTEGER.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_6_7_Impl extends Migration {
  public SQLDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE cannot change a column's type, so the table is rebuilt in four steps:
    // create a copy, move the rows, drop the old table, rename the copy. The copy must run before
    // the drop or the data is lost.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_WaterEntity` (`drinkTime` INTEGER NOT NULL, `date` "
        + "TEXT NOT NULL, `capacity` REAL NOT NULL, `waterType` INTEGER NOT NULL DEFAULT 0, "
        + "`typeValue` REAL NOT NULL DEFAULT 0, `target` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`drinkTime`))");
    db.execSQL("INSERT INTO `_new_WaterEntity` (`drinkTime`,`date`,`capacity`,`waterType`,`typeValue`,`target`) SELECT `drinkTime`,`date`,`capacity`,`waterType`,`typeValue`,`target` FROM `WaterEntity`");
    db.execSQL("DROP TABLE `WaterEntity`");
    db.execSQL("ALTER TABLE `_new_WaterEntity` RENAME TO `WaterEntity`");
  }
}
