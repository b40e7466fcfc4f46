/*
 * Dagger factory that creates a new HistoryPresenter on each get from a repository, a scheduler
 * provider and a CompositeDisposable, then applies the members injector to it. The static create
 * and the constructor only keep the four sources.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HistoryPresenterFactory(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Active only with Java assertions enabled; without them a null source fails later, when get
    // calls it.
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
  public HistoryPresenter get() {
    return newInstance();
  }

  public HistoryPresenter newInstance() {
    // The injector runs on the new presenter and the same instance comes back; every call asks
    // each provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HistoryPresenter(
            repositoryProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HistoryPresenterFactory(
        membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
  }
}
