/*
 * Room database over down_info and history_info, with Converters for the JSON columns; getInstance
 * builds it once and every caller shares it and its DAOs.
 */
package com.ralnevel.downloader.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [DownInfo::class, HistoryInfo::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadInfoDao(): DownInfoDao
    abstract fun historyInfoDao(): HistoryInfoDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The one database of the app. The app queries it on the main thread.
         */
        fun getInstance(context: Context): AppDatabase {
            // The second null check under the lock keeps two threads from building two databases;
            // applicationContext keeps no Activity alive.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "downloader.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
