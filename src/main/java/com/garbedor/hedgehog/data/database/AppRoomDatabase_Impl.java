/*
 * Builds, opens and migrates the Room database for AppRoomDatabase. The open delegate creates both
 * tables and records the identity hash, and the invalidation tracker watches the same two tables.
 * Each DAO getter builds its DAO once per database instance, on first use.
 */
package com.garbedor.hedgehog.data.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.passwords.PasswordDao;
import app.passwords.PasswordsDao;
import dao.TypesDao;
import dao.TypesDao_Impl;

/**
 * The database Room opens for AppRoomDatabase (Room finds it by this name), written in the style
 * of Room's generated code: version 2 with the tables SP_TABLE and TYPES.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    private volatile PasswordsDao _passwordsDao;

    private volatile TypesDao _typesDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Room compares the version 2 given here with the file's version, and an older file goes
        // through migration. The same hash string is passed twice and is also written into
        // room_master_table below, so all three must stay equal.
        return new RoomOpenDelegate(2, "9d06c7261d74910fe58d7214c81e609d", "9d06c7261d74910fe58d7214c81e609d") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS makes a repeat run harmless. SQLite assigns ID, while Type,
                // Expiration, Favorite, Created and Modified are NOT NULL with no default, so
                // every insert must supply them.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SP_TABLE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `UserName` TEXT, `Email` TEXT, `PassWord` TEXT, `Link` TEXT, `Notes` TEXT, `Type` INTEGER NOT NULL, `Pin` TEXT, `PinSix` TEXT, `SeedPhrase12` TEXT, `SeedPhrase24` TEXT, `PrivateWalletKey` TEXT, `PublicWalletKey` TEXT, `CVVCVC` TEXT, `Expiration` INTEGER NOT NULL, `Favorite` INTEGER NOT NULL, `Created` INTEGER NOT NULL, `Modified` INTEGER NOT NULL, `ImageOr` TEXT, `ImageCa` TEXT, `futtext1` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TYPES` (`NID` INTEGER NOT NULL, `NAME` TEXT, `NDES` TEXT, `NICO` TEXT, `NLNK` TEXT, `NTGR` INTEGER NOT NULL DEFAULT 0, `NTOR` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`NID`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row holding the hash.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d06c7261d74910fe58d7214c81e609d')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SP_TABLE`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TYPES`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Sets up change tracking on this connection so that observers of SP_TABLE and
                // TYPES are notified.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Removes FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "SP_TABLE", "TYPES");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "SP_TABLE", "TYPES");
    }

    @Override
    public PasswordsDao passwordDao() {
        // Double-checked locking: once the volatile field is set, the fast path skips the lock.
        // The second check inside the lock stops two threads from each building a DAO.
        if (_passwordsDao == null) {
            synchronized (this) {
                if (_passwordsDao == null) {
                    _passwordsDao = new PasswordDao(this);
                }
            }
        }
        return _passwordsDao;
    }

    @Override
    public TypesDao typesDao() {
        if (_typesDao == null) {
            synchronized (this) {
                if (_typesDao == null) {
                    _typesDao = new TypesDao_Impl(this);
                }
            }
        }
        return _typesDao;
    }
}
