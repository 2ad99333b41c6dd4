package com.garbedor.hedgehog.data.database

import androidx.room.RoomDatabase
import dao.TypesDao
import app.passwords.PasswordsDao

/**
 * AppRoomDatabase - Holds the current database of this Hedgehog
 *
 */
abstract class AppRoomDatabase : RoomDatabase() {
    /**
     * Room supplies the implementations of these abstract accessors when it builds the database.
     */
    abstract fun passwordDao(): PasswordsDao

    abstract fun typesDao(): TypesDao
}
