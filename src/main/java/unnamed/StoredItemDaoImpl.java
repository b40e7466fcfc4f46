/*
 * Persists StoredItem records in the stored_item table through Room's SQLite wrapper. Insert and
 * delete each run in their own transaction through adapters built once in the constructor. getByPk
 * reads the matching rows once, while getAll returns a Flowable that RxRoom queries again whenever
 * stored_item changes. The isVideo boolean is stored as 1 or 0 and read back as true for any
 * nonzero value.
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

public class StoredItemDaoImpl extends StoredItemDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<StoredItem> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<StoredItem> deleteAdapter;

    public StoredItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<StoredItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, StoredItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPath());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                statement.bindLong(4, entity.isVideo() ? 1 : 0);
                if (entity.getPk() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPk());
                }
            }

            @Override
            public String createQuery() {
                // nullif makes an id of 0 bind as NULL, so such an item is inserted without an
                // explicit id; OR REPLACE overwrites a row with a conflicting key.
                return "INSERT OR REPLACE INTO `stored_item`(`id`,`path`,`type`,`isVideo`,`pk`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StoredItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, StoredItem entity) {
                // Only the id is bound; the item's other fields play no part in the delete.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `stored_item` WHERE `id` = ?";
            }
        };
    }

    public void insert(final StoredItem item) {
        this.database.beginTransaction();
        try {
            insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; an exception from the adapter leaves
            // the insert rolled back.
            this.database.endTransaction();
        }
    }

    public void delete(final StoredItem item) {
        this.database.beginTransaction();
        try {
            // handle runs the id-based DELETE for this one item; an id with no row deletes
            // nothing.
            deleteAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public Flowable<List<StoredItem>> getAll() {
        // Acquired once for the Flowable's whole life and released only when the Callable is
        // finalized, since call() reuses it on every emission.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stored_item ORDER BY id DESC", 0);
        // RxRoom observes stored_item and reruns call() after each change, emitting a new list
        // with the highest ids first.
        return RxRoom.createFlowable(this.database, new String[]{"stored_item"}, new Callable<List<StoredItem>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<StoredItem> call() {
                Cursor query = database.query(acquire);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("path");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("type");
                    int columnIndexOrThrow6 = query.getColumnIndexOrThrow("isVideo");
                    int columnIndexOrThrow7 = query.getColumnIndexOrThrow("pk");
                    // Sized from the row count up front; each row then becomes one StoredItem,
                    // with isVideo true for any nonzero value.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new StoredItem(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow6) != 0, query.getString(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor closes per call; the query itself stays for later emissions.
                    query.close();
                }
            }
        });
    }

    public List<StoredItem> getByPk(String pk) {
        // Every row with this pk is returned, not just one; no match gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stored_item WHERE pk = ?", 1);
        // Binding NULL makes pk = ? match no rows, so a null pk yields an empty list.
        if (pk == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, pk);
        }
        Cursor query = this.database.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("path");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("isVideo");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("pk");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new StoredItem(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.getString(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            query.close();
            // Released after the cursor closes, in finally, so the pooled query is returned even
            // if reading throws.
            acquire.release();
        }
    }
}
