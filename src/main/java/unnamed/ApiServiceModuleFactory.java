/*
 * Builds an InstagramApi value on each get: it pulls a client from the injected provider, passes
 * it through the module's binding, and rejects a null result. It holds no instance itself, so
 * whether callers share one client depends on the provider it wraps and on any ScopedProvider
 * placed around this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the InstagramApiClient provider's instance as InstagramApi through the module.
 */
public final class ApiServiceModuleFactory implements Factory<InstagramApi> {
  private final ApiServiceModule module;

  private final Provider<InstagramApiClient> appApiServiceProvider;

  @Override
  public InstagramApi get() {
    return provideApiService();
  }

  public ApiServiceModuleFactory(
      ApiServiceModule module, Provider<InstagramApiClient> appApiServiceProvider) {
    assert module != null;
    this.module = module;
    assert appApiServiceProvider != null;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public InstagramApi provideApiService() {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApiService(appApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramApi> create(
      ApiServiceModule module, Provider<InstagramApiClient> appApiServiceProvider) {
    return new ApiServiceModuleFactory(module, appApiServiceProvider);
  }
}
