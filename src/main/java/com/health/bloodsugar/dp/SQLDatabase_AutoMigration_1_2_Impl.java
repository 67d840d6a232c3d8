/*
 * A Room Migration that moves the schema from version 1 to 2. It only creates the
 * BloodGlucoseEntity table, keyed by cid, with a REAL value column.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_1_2_Impl extends Migration {
    public SQLDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // No column has a default, so every insert must supply all seven values. A duplicate cid
        // conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodGlucoseEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `value` REAL NOT NULL, `statusId` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
    }
}
