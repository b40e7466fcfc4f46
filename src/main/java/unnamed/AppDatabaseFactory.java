package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

/**
 * Supplies AppDatabase2 through the Factory interface and reads the Application from its provider
 * only when an instance is built.
 */
public final class AppDatabaseFactory implements
    Factory<AppDatabase2> {
  private static final boolean assertionsDisabled;
  private final Provider<Application> applicationProvider;

  static {
    assertionsDisabled = true;
  }

  public AppDatabaseFactory(Provider<Application> applicationProvider) {
    if (!assertionsDisabled) {
      if (applicationProvider == null)
        throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase2 get() {
    return createDatabase();
  }

  public AppDatabase2 createDatabase() {
    // Every call builds a new AppDatabase2, and this class keeps no instance.
    return new AppDatabase2(applicationProvider.get());
  }

  public static Factory<AppDatabase2> create(Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(applicationProvider);
  }
}
