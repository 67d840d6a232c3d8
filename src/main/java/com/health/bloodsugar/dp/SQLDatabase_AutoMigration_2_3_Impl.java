/*
 * A Room Migration that moves the schema from version 2 to 3. It only creates the WalkEntity
 * table.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_2_3_Impl extends Migration {
    public SQLDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // id is the only unique column, so several rows may share the same date and hour.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `month` TEXT NOT NULL, `date` TEXT NOT NULL, `hour` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    }
}
