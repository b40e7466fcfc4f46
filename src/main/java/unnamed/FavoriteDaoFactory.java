/*
 * Supplies the favorites DAO on each get: it fetches the database from its provider, asks
 * DatabaseModule for the DAO, and raises NullPointerException if the module returns null. It
 * caches nothing itself; any sharing comes from the database provider and from any scoped wrapper
 * around this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class FavoriteDaoFactory implements Factory<FavoriteRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public FavoriteRepository get() {
    return provideFavoriteDao();
  }

  public FavoriteDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public FavoriteRepository provideFavoriteDao() {
    return Preconditions.checkNotNull(
        module.provideFavoriteDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteRepository> create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new FavoriteDaoFactory(module, databaseProvider);
  }
}
