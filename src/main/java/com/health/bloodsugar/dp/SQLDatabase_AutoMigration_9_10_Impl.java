/*
 * Upgrades the schema from version 9 to 10 by creating three tables for AI doctor messages,
 * conversations and FAQ entries.
 */
package com.health.bloodsugar.dp;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SQLDatabase_AutoMigration_9_10_Impl extends Migration {
  public SQLDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `AIDoctorMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `conversationId` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timestamp` INTEGER)");
    // lastMessage is TEXT because the conversation DAO stores the message entity as a string
    // produced by ConversationConverter.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AIDoctorConversationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `context` TEXT, `lastMessage` TEXT, `timestamp` INTEGER)");
    // Unlike the other two tables, id here is NOT NULL and not autoincrement, so each inserted row
    // must carry its own id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AiDoctorFaqEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
