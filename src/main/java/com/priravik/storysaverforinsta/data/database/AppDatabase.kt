package com.priravik.storysaverforinsta.data.database

import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import unnamed.FavoriteRepository
import unnamed.StoredItemDao
import unnamed.UserDao

/**
 * The app's Room database (favorites, downloaded items, signed-in accounts). Its schema is in
 * AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun favoriteDao(): FavoriteRepository

    abstract fun storedItemDao(): StoredItemDao

    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One instance per process, so every write reaches the observers of the same
         * invalidation tracker. Queries may run on the main thread (saveCookie, hasUser).
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
