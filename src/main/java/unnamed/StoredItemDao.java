/*
 * Abstract store for StoredItem records, implemented on Room by StoredItemDaoImpl; getAll streams
 * the list while getByPk reads once.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.List;

public abstract class StoredItemDao {
    public abstract void insert(StoredItem item);

    public abstract void delete(StoredItem item);

    public abstract Flowable<List<StoredItem>> getAll();

    public abstract List<StoredItem> getByPk(String pk);
}
