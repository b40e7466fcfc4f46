/*
 * Supplies the stored-item DAO on each get: it fetches the database from its provider, asks
 * DatabaseModule for the DAO, and raises NullPointerException if the module returns null. Nothing
 * is cached here; any sharing comes from the database provider and from any scoped wrapper the
 * component adds.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class StoredItemDaoFactory implements Factory<StoredItemDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public StoredItemDao get() {
    return provideStoredItemDao();
  }

  public StoredItemDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public StoredItemDao provideStoredItemDao() {
    return Preconditions.checkNotNull(
        module.provideStoredItemDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoredItemDao> create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new StoredItemDaoFactory(module, databaseProvider);
  }
}
