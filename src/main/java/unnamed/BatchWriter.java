package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Subclasses supply the SQL and the binding for one row. This class handles acquiring and
 * releasing the statement.
 */
public abstract class BatchWriter<T> extends SharedSQLiteStatement {
    protected abstract void bindRow(SupportSQLiteStatement inserted, T item);

    @Override
    protected abstract String createQuery();

    public final int insert(T item) {
        SupportSQLiteStatement statement = this.acquire();

        int result;
        try {
            this.bindRow(statement, item);
            result = statement.executeUpdateDelete();
        } finally {
            // Released in finally so the statement goes back even when binding or execution
            // throws.
            this.release(statement);
        }

        return result;
    }

    /**
     * Reuses one statement and sums each execute result. For example, three items returning 1 each
     * give 3, and an empty iterable returns 0 without executing.
     */
    public final int insertAll(Iterable<T> items) {
        SupportSQLiteStatement inserted = this.acquire();

        int result;
        try {
            int total = 0;
            for (T item : items) {
                this.bindRow(inserted, item);
                total += inserted.executeUpdateDelete();
            }

            result = total;
        } finally {
            this.release(inserted);
        }

        return result;
    }

    public BatchWriter(RoomDatabase db) {
        super(db);
    }
}
