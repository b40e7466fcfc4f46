/*
 * Supplies Repository on each get by fetching the StoryRepositoryImpl from its provider and
 * passing it through AppModule's binding unchanged. The component wraps both this factory and its
 * input in ScopedProvider, so it hands out one repository object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the StoryRepositoryImpl provider's instance as Repository through the module.
 */
public final class RepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  private final Provider<StoryRepositoryImpl> repositoryImplProvider;

  @Override
  public Repository get() {
    return provideRepository();
  }

  public RepositoryFactory(AppModule module, Provider<StoryRepositoryImpl> repositoryImplProvider) {
    assert module != null;
    this.module = module;
    assert repositoryImplProvider != null;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public Repository provideRepository() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRepository(repositoryImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(
      AppModule module, Provider<StoryRepositoryImpl> repositoryImplProvider) {
    return new RepositoryFactory(module, repositoryImplProvider);
  }
}
