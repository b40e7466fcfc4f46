/*
 * Implements the abstract Room database for the favorite, stored_item and user tables.
 * createOpenHelper hands the platform helper a RoomOpenHelper whose delegate creates or drops all
 * three tables at schema version 1. On open it keeps the database, starts the invalidation tracker
 * and then runs any registered callbacks. The tracker watches the same three tables, so writes
 * reach observers of the one shared instance. Each DAO accessor builds its DAO once and returns it
 * afterwards, and clearAllTables empties every table in one transaction.
 */
package com.priravik.storysaverforinsta.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import unnamed.FavoriteDaoImpl;
import unnamed.FavoriteRepository;
import unnamed.StoredItemDao;
import unnamed.StoredItemDaoImpl;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

/**
 * What Room generates for AppDatabase: the schema of the three tables, their invalidation tracker
 * and one DAO of each kind. Room.databaseBuilder finds this class by its name.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in an accessor sees a DAO that another thread fully
   * built inside the lock.
   */
  private volatile FavoriteRepository _favoriteRepository;

  private volatile StoredItemDao _storedItemDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version that RoomOpenHelper checks against the file on disk when it
    // decides whether to create, open or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated create a no-op; delete_flag is a plain integer column
        // that the favorite rows keep.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `fullname` TEXT NOT NULL, `pk` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `position` INTEGER NOT NULL, `delete_flag` INTEGER NOT NULL)");
        // isVideo is stored as INTEGER because SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stored_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `pk` TEXT NOT NULL)");
        // Each signed-in account keeps its cookie as non-null text next to its profile fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `username` TEXT NOT NULL, `fullname` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `cookie` TEXT NOT NULL, `position` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared, so the tables can be dropped in any order.
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `stored_item`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is kept and the tracker set up before the callbacks run, so anything a
        // callback writes is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Version 1 is the only schema, so there is no migration to check.
      }
    }, "3f6a0c1e8b2d4a5c9e7f1b3d5a7c9e0f", "5b1d9f3a7c2e4b6d8f0a1c3e5b7d9f2a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE statements, because a table left out here would change
    // without notifying anyone.
    return new InvalidationTracker(this, "favorite","stored_item","user");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three DELETEs share one transaction: if one throws, endTransaction runs without
    // setTransactionSuccessful, and nothing is removed.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `stored_item`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public FavoriteRepository favoriteDao() {
    // Fast path without the lock, then a second check inside it, so two racing threads still
    // create only one FavoriteDaoImpl.
    if (_favoriteRepository != null) {
      return _favoriteRepository;
    } else {
      synchronized(this) {
        if(_favoriteRepository == null) {
          _favoriteRepository = new FavoriteDaoImpl(this);
        }
        return _favoriteRepository;
      }
    }
  }

  @Override
  public StoredItemDao storedItemDao() {
    if (_storedItemDao != null) {
      return _storedItemDao;
    } else {
      synchronized(this) {
        if(_storedItemDao == null) {
          _storedItemDao = new StoredItemDaoImpl(this);
        }
        return _storedItemDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
