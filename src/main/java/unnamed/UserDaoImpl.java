/*
 * Backs UserDao with Room statements on the user table. Inserts, deletes and updates each go
 * through an adapter built once in the constructor and run inside their own transaction. getAll
 * returns a Flowable that RxRoom queries again whenever the user table changes, and the other
 * reads bind a pooled query, walk a cursor and release both in finally blocks. getLastPosition
 * feeds UserDao.appendUser, and getAll's descending order puts the highest position first.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import io.reactivex.Flowable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserDaoImpl extends UserDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<User> insertAdapter;
    /**
     * Deletes by id alone, for both single and batch deletes.
     */
    private final EntityDeletionOrUpdateAdapter<User> deleteAdapter;
    /**
     * Writes every column of an existing row, found by its id.
     */
    private final EntityDeletionOrUpdateAdapter<User> updateAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Bind indexes follow the column list in createQuery, from 1 for id through 7 for
                // position.
                statement.bindLong(1, entity.getId());
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUsername());
                }
                if (entity.getFullname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFullname());
                }
                if (entity.getProfilePicUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfilePicUrl());
                }
                if (entity.getCookie() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCookie());
                }
                // position is the value getAll sorts on and getLastPosition reads.
                statement.bindLong(7, entity.getPosition());
            }

            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL so the row gets no explicit id; OR REPLACE
                // overwrites any row with a conflicting key.
                return "INSERT OR REPLACE INTO `user`(`id`,`userId`,`username`,`fullname`,`profilePicUrl`,`cookie`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Indexes 1 to 7 fill the SET list in column order, and index 8 repeats the id for
                // the WHERE clause.
                statement.bindLong(1, entity.getId());
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUsername());
                }
                if (entity.getFullname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFullname());
                }
                if (entity.getProfilePicUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfilePicUrl());
                }
                if (entity.getCookie() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCookie());
                }
                statement.bindLong(7, entity.getPosition());
                // Binding the same id at 1 and 8 keeps the row's id unchanged; a user whose id has
                // no row updates nothing.
                statement.bindLong(8, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT stops just this statement on a constraint violation, and the resulting
                // exception skips setTransactionSuccessful in update.
                return "UPDATE OR ABORT `user` SET `id` = ?,`userId` = ?,`username` = ?,`fullname` = ?,`profilePicUrl` = ?,`cookie` = ?,`position` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(final User user) {
        this.database.beginTransaction();
        try {
            insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only after setTransactionSuccessful; otherwise the insert is
            // rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final User user) {
        this.database.beginTransaction();
        try {
            // handle deletes the row with this user's id; a missing row deletes nothing.
            deleteAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<User> users) {
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per user inside this one transaction, so a
            // failure partway leaves none of them deleted.
            deleteAdapter.handleMultiple(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final User user) {
        this.database.beginTransaction();
        try {
            updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<User>> getAll() {
        // Highest position first, so users added by appendUser lead the list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user ORDER BY position DESC", 0);
        // RxRoom reruns call() after each change to the user table; the query is held for the
        // Flowable's life and freed in finalize.
        return RxRoom.createFlowable(this.database, new String[]{"user"}, new Callable<List<User>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public List<User> call() {
                // Each call opens a fresh cursor on the same query, so every emission reflects the
                // table at that moment.
                Cursor query = database.query(acquire);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("userId");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("username");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("fullname");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("profilePicUrl");
                    int columnIndexOrThrow6 = query.getColumnIndexOrThrow("cookie");
                    int columnIndexOrThrow7 = query.getColumnIndexOrThrow("position");
                    // Sized from getCount so the list holds every row without growing.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Values are passed to User in the order id, userId, username, fullname,
                        // profilePicUrl, cookie, position, using the indexes found above.
                        arrayList.add(new User(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is reused by later emissions.
                    query.close();
                }
            }
        });
    }

    @Override
    public long getLastPosition() {
        long last;
        // Only the first row of the descending order is read, which holds the highest position.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT position FROM user ORDER BY position DESC LIMIT 1", 0);
        Cursor query = this.database.query(acquire);
        try {
            // No rows gives 0, so appendUser's first user gets position 1.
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
    public List<User> getByCookie(String cookie) {
        // LIKE makes % and _ in the cookie act as wildcards, and SQLite's LIKE ignores ASCII
        // letter case by default, so matching is not exact equality.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE cookie LIKE ?", 1);
        // A null cookie binds NULL, and LIKE NULL is never true, so the result is an empty list.
        if (cookie == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, cookie);
        }
        Cursor query = this.database.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("userId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("username");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("fullname");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("profilePicUrl");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("cookie");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("position");
            // Every matching user is returned; no match gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new User(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            query.close();
            // The pooled query is released after the cursor closes, also when reading throws.
            acquire.release();
        }
    }
}
