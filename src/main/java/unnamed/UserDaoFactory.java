/*
 * Supplies the user DAO on each get by fetching the database from its provider and asking
 * DatabaseModule for the DAO; a null result raises NullPointerException. It holds nothing itself,
 * so whether instances are shared depends on the providers and the scoped wrapper around it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public UserDao get() {
    return provideUserDao();
  }

  public UserDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public UserDao provideUserDao() {
    return Preconditions.checkNotNull(
        module.provideUserDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }
}
