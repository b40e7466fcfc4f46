/*
 * Dagger factory that builds a new FavoritePresenter on every get, pulling a repository, a
 * scheduler provider and a CompositeDisposable from their providers and then running the members
 * injector on the result. create and the constructor only store the four sources.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FavoritePresenterFactory(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null source goes
    // unnoticed until get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FavoritePresenter get() {
    return newInstance();
  }

  public FavoritePresenter newInstance() {
    // injectMembers runs injection on the freshly built presenter and returns that same instance;
    // each call asks every provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FavoritePresenter(
            repositoryProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static Factory<FavoritePresenter> create(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FavoritePresenterFactory(
        membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
  }
}
