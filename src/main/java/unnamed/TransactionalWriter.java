package unnamed;

public abstract class TransactionalWriter<T> extends BaseStatement {
    public TransactionalWriter(Database database) {
        super(database);
    }

    protected abstract void writeInTransaction(Transaction transaction, T item);

    /**
     * Commits only if writeInTransaction returns normally. The transaction is closed either way.
     */
    public final void write(T item) {
        Transaction t = this.openTransaction();
        try {
            writeInTransaction(t, item);
            t.commit();
        } finally {
            this.closeTransaction(t);
        }
    }
}
