/*
 * A Room Migration that moves the schema from version 3 to 4. It creates two news tables, each
 * keyed by newsId.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_3_4_Impl extends Migration {
    public SQLDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        // This table is keyed separately from NewsEntity. The same newsId can appear once in each
        // table, but not twice in either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsPushEntity` (`newsId` INTEGER NOT NULL, `isPushed` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
    }
}
