/*
 * Supplies an AppDatabase on each get: it takes the Application from its provider, asks
 * DatabaseModule for the instance, and raises NullPointerException if null comes back. Whether two
 * calls share one database depends on the module's getInstance and on the ScopedProvider that the
 * component wraps around this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public AppDatabase get() {
    return provideDatabase();
  }

  public DatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public AppDatabase provideDatabase() {
    return Preconditions.checkNotNull(
        module.provideDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }
}
