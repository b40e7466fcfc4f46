/*
 * Dagger factory producing a fresh MainPresenter for each get call from the repository, scheduler
 * provider and CompositeDisposable providers, with the members injector applied before it is
 * returned. Construction only stores the four sources.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java assertions are off by default, so these null checks usually do nothing and a null
    // source fails only at get.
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
  public MainPresenter get() {
    return newInstance();
  }

  public MainPresenter newInstance() {
    // injectMembers returns the same presenter it was given after injecting it, and each call asks
    // every provider anew.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            repositoryProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Repository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainPresenterFactory(
        membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
  }
}
