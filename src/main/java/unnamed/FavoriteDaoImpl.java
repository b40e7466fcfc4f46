/*
 * Implements FavoriteRepository's storage for the favorite table on Room's SQLite wrapper. The
 * constructor builds its statement objects once, and write methods bind arguments and run inside
 * their own transaction, releasing any shared statement afterwards. Reads bind a pooled
 * RoomSQLiteQuery, walk the cursor and close both in finally blocks, except getAll, which hands
 * its query to RxRoom so results are read again whenever the favorite table changes. The position
 * queries return 0 when no row matches, which FavoriteRepository reads as having no neighbour.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Flowable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FavoriteDaoImpl extends FavoriteRepository {
  private final RoomDatabase database;
  /**
   * Built once and reused for every insert; replaces any existing row that conflicts on a key or
   * unique constraint.
   */
  private final EntityInsertionAdapter<Favorite> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<Favorite> deleteAdapter;
  /**
   * Shared statements are acquired per call and must be released afterwards so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement updatePositionStatement;
  private final SharedSQLiteStatement deleteByPkStatement;
  private final SharedSQLiteStatement deleteFlaggedStatement;

  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Favorite>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Favorite entity) {
        // Bind indexes follow the column order in createQuery, from 1 for id through 7 for delete_flag.
        statement.bindLong(1, entity.getId());
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFullname());
        }
        if (entity.getPk() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPk());
        }
        if (entity.getProfilePicUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProfilePicUrl());
        }
        statement.bindLong(6, entity.getPosition());
        statement.bindLong(7, entity.getDeleteFlag());
      }

      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so new favorites carry no explicit id; OR
        // REPLACE swaps out any existing row with a conflicting key.
        return "INSERT OR REPLACE INTO `favorite`(`id`,`username`,`fullname`,`pk`,`profilePicUrl`,`position`,`delete_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Favorite>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Favorite entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
      }
    };
    this.updatePositionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE favorite SET position = ? WHERE id = ?";
      }
    };
    this.deleteByPkStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite WHERE pk = ?";
      }
    };
    this.deleteFlaggedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only the value 1 matches; rows with any other nonzero flag stay in the table.
        return "DELETE FROM favorite WHERE delete_flag = 1";
      }
    };
  }

  @Override
  public void insert(final Favorite favorite) {
    // endTransaction in the finally commits only if setTransactionSuccessful was reached, so an
    // exception from the adapter rolls the insert back.
    this.database.beginTransaction();
    try {
      insertAdapter.insert(favorite);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePosition(long id, long position) {
    final SupportSQLiteStatement acquire = updatePositionStatement.acquire();
    this.database.beginTransaction();
    try {
      // Index order matches the query: 1 is the new position, 2 the id in the WHERE clause.
      acquire.bindLong(1, position);
      acquire.bindLong(2, id);
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is handed
      // back for the next call.
      updatePositionStatement.release(acquire);
    }
  }

  @Override
  public void deleteByPk(String pk) {
    final SupportSQLiteStatement acquire = deleteByPkStatement.acquire();
    this.database.beginTransaction();
    try {
      // A null pk binds NULL, and pk = NULL matches no row in SQL, so the call then deletes
      // nothing.
      if (pk == null) {
        acquire.bindNull(1);
      } else {
        acquire.bindString(1, pk);
      }
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteByPkStatement.release(acquire);
    }
  }

  @Override
  public void deleteFlagged() {
    final SupportSQLiteStatement acquire = deleteFlaggedStatement.acquire();
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteFlaggedStatement.release(acquire);
    }
  }

  @Override
  public Flowable<List<Favorite>> getAll() {
    // Acquired once for the life of the returned Flowable, not per emission, so it is released
    // only when the Callable is finalized.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY position", 0);
    // RxRoom reruns call() each time the favorite table is invalidated, emitting a fresh list
    // ordered by position.
    return RxRoom.createFlowable(this.database, new String[]{"favorite"}, new Callable<List<Favorite>>() {
      @Override
      protected void finalize() {
        acquire.release();
      }

      public List<Favorite> call() {
        Cursor query = database.query(acquire);
        try {
          // Columns are looked up by name; a missing column makes getColumnIndexOrThrow throw
          // instead of reading the wrong index.
          int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
          int columnIndexOrThrow2 = query.getColumnIndexOrThrow("username");
          int columnIndexOrThrow3 = query.getColumnIndexOrThrow("fullname");
          int columnIndexOrThrow4 = query.getColumnIndexOrThrow("pk");
          int columnIndexOrThrow5 = query.getColumnIndexOrThrow("profilePicUrl");
          int columnIndexOrThrow6 = query.getColumnIndexOrThrow("position");
          int columnIndexOrThrow7 = query.getColumnIndexOrThrow("delete_flag");
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            // Favorite's constructor rejects null text, so a NULL in any of the four text columns
            // fails the whole read.
            arrayList.add(new Favorite(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7)));
          }
          return arrayList;
        } finally {
          // Only the cursor is closed here; the query stays open for the next emission.
          query.close();
        }
      }
    });
  }

  @Override
  public long getPosition(long id) {
    long position;
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT position FROM favorite WHERE id = ?", 1);
    acquire.bindLong(1, id);
    Cursor query = this.database.query(acquire);
    try {
      // A missing id yields 0, the same value the neighbour queries return for none.
      if (query.moveToFirst()) {
        position = query.getLong(0);
      } else {
        position = 0;
      }
      return position;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public long getPreviousPosition(long position) {
    long previous;
    // Nearest strictly lower position: with stored positions 100, 200 and 300, input 300 gives 200
    // and input 100 gives 0.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT position FROM favorite WHERE position < ? ORDER BY position DESC LIMIT 1", 1);
    acquire.bindLong(1, position);
    Cursor query = this.database.query(acquire);
    try {
      if (query.moveToFirst()) {
        previous = query.getLong(0);
      } else {
        previous = 0;
      }
      return previous;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public long getNextPosition(long position) {
    long next;
    // Nearest strictly higher position; FavoriteRepository calls it with newPosition - 1 to test
    // whether newPosition is already taken.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT position FROM favorite WHERE position > ? ORDER BY position ASC LIMIT 1", 1);
    acquire.bindLong(1, position);
    Cursor query = this.database.query(acquire);
    try {
      if (query.moveToFirst()) {
        next = query.getLong(0);
      } else {
        next = 0;
      }
      return next;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public long getLastPosition() {
    long last;
    // Highest position, or 0 on an empty table, so appendFavorite puts the first row at
    // INITIAL_GAP.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT position FROM favorite ORDER BY position DESC LIMIT 1", 0);
    Cursor query = this.database.query(acquire);
    try {
      if (query.moveToFirst()) {
        last = query.getLong(0);
      } else {
        last = 0;
      }
      return last;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public Favorite getByPk(String pk) {
    // Rows with delete_flag set are skipped, and LIMIT 1 returns just the first match if pk
    // repeats.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE pk = ? AND delete_flag = 0 LIMIT 1", 1);
    if (pk == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, pk);
    }
    Cursor query = this.database.query(acquire);
    try {
      int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
      int columnIndexOrThrow2 = query.getColumnIndexOrThrow("username");
      int columnIndexOrThrow3 = query.getColumnIndexOrThrow("fullname");
      int columnIndexOrThrow4 = query.getColumnIndexOrThrow("pk");
      int columnIndexOrThrow5 = query.getColumnIndexOrThrow("profilePicUrl");
      int columnIndexOrThrow6 = query.getColumnIndexOrThrow("position");
      int columnIndexOrThrow7 = query.getColumnIndexOrThrow("delete_flag");
      // Stays null when no row matches, so callers get null rather than an exception.
      Favorite favorite = null;
      if (query.moveToFirst()) {
        favorite = new Favorite(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7));
      }
      return favorite;
    } finally {
      query.close();
      acquire.release();
    }
  }
}
