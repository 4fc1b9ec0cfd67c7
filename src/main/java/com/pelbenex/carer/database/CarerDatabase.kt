/*
 * Builds the Room database for users, kins, kin apps and notifications, and shares one instance
 * per process through getDatabase. Callers take their DAOs from that instance. The schema is at
 * version 3, and each migration moves an older file forward one step by adding a nullable column.
 */
package com.pelbenex.carer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.models.User

/**
 * If version is raised, a matching Migration must also be added in getDatabase, or Room cannot
 * open older files.
 */
@Database(entities = [User::class, Kin::class, KinApp::class, Notification::class], version = 3)
abstract class CarerDatabase : RoomDatabase() {
    abstract fun UserDao(): UserDao
    abstract fun KinDao(): KinDao
    abstract fun KinAppDao(): KinAppDao
    abstract fun NotificationDao(): NotificationDao

    companion object {
        /**
         * Rows that already exist get NULL in the new column, so no data is rewritten.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE notifications ADD COLUMN appIcon TEXT NULL DEFAULT NULL")
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE kins ADD COLUMN online INTEGER NULL DEFAULT NULL")
            }
        }

        @Volatile
        private var instance: CarerDatabase? = null
        /**
         * Double-checked locking: the unlocked read handles the common case, and the second read
         * inside the lock stops two threads from both building a database.
         */
        fun getDatabase(context: Context): CarerDatabase {
            if (instance != null) return instance!!
            return synchronized(this) {
                instance?.let { return it }
                // allowMainThreadQueries lets the blocking, non-suspend DAO calls such as
                // recordExists or simpleUser run on the UI thread.
                val database = Room.databaseBuilder(context.applicationContext, CarerDatabase::class.java, "pelbenex_carer")
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .allowMainThreadQueries()
                    .build()
                instance = database
                database
            }
        }
    }
}
