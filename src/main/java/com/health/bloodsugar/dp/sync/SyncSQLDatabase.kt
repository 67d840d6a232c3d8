/*
 * Keeps one process-wide Room SQLDatabase built on the application context, and rebuilds it on
 * every getDatabase call, even when the name is unchanged.
 */
package com.health.bloodsugar.dp.sync

import android.annotation.SuppressLint
import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.health.bloodsugar.dp.SQLDatabase

@SuppressLint("StaticFieldLeak")
object SyncSQLDatabase {

    var databaseName = ""

    @Volatile
    var database: SQLDatabase? = null

    @Synchronized
    fun getDatabase(dbName: String): SQLDatabase {
        if (database == null) {
            this.databaseName = dbName
            database = Room.databaseBuilder(
                Utils.getApp(),
                SQLDatabase::class.java, this.databaseName
            ).build()
        } else {
            // An instance handed out earlier is closed here, so callers still holding it must
            // fetch again after each call.
            database?.close()
            this.databaseName = dbName
            database = Room.databaseBuilder(
                Utils.getApp(),
                SQLDatabase::class.java, this.databaseName
            ).build()
        }
        return database!!
    }

}
