/*
 * Dagger factory that builds a new SearchPresenter on every get() call. It pulls each constructor
 * dependency from its own Provider, then runs the members injector on the new instance and returns
 * it. The static create method only wraps the constructor, and each field is final and set once
 * there. The asserts in the constructor check for null providers only when JVM assertions are
 * enabled.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<Repository> repositoryProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector, Provider<Repository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
        // Without -ea these null checks are skipped, and a null provider would surface in get() as
        // a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public SearchPresenter get() {
        // Dependencies are fetched in constructor order, so each call may produce new repository,
        // scheduler and disposable instances, depending on the provider scopes.
        return MembersInjectors.injectMembers(this.membersInjector, new SearchPresenter(this.repositoryProvider.get(), this.schedulerProvider.get(), this.disposablesProvider.get()));
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<Repository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
        return new SearchPresenter_Factory(membersInjector, repositoryProvider, schedulerProvider, disposablesProvider);
    }
}
