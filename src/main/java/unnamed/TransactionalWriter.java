package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public abstract class TransactionalWriter<T> extends SharedSQLiteStatement {
    public TransactionalWriter(RoomDatabase database) {
        super(database);
    }

    protected abstract void writeInTransaction(SupportSQLiteStatement transaction, T item);

    /**
     * Commits only if writeInTransaction returns normally. The transaction is closed either way.
     */
    public final void write(T item) {
        SupportSQLiteStatement t = this.acquire();
        try {
            writeInTransaction(t, item);
            t.executeInsert();
        } finally {
            this.release(t);
        }
    }
}
