/*
 * Supplies StorageSettings on each get by fetching a StoragePreferences from its provider and
 * passing it through AppModule's binding, which returns it unchanged. No instance is held here, so
 * whether callers share one settings object depends on the scoped providers the component
 * supplies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the StoragePreferences provider's instance as StorageSettings through the module.
 */
public final class PreferencesHelperFactory implements Factory<StorageSettings> {
  private final AppModule module;

  private final Provider<StoragePreferences> prefsHelperProvider;

  @Override
  public StorageSettings get() {
    return providePreferencesHelper();
  }

  public PreferencesHelperFactory(
      AppModule module, Provider<StoragePreferences> prefsHelperProvider) {
    assert module != null;
    this.module = module;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public StorageSettings providePreferencesHelper() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(prefsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageSettings> create(
      AppModule module, Provider<StoragePreferences> prefsHelperProvider) {
    return new PreferencesHelperFactory(module, prefsHelperProvider);
  }
}
