/*
 * Builds PlayPresenter instances through Dagger's Factory interface. get calls newInstance, which
 * takes one value from each of the three providers and constructs the presenter with them. It then
 * applies the members injector to the new presenter. The static block sets the assertion flag to
 * true, so the constructor's nested null checks never throw and every argument is stored as given.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<PlayPresenter> membersInjector;
    private final Provider<Repository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public PlayPresenter get() {
        // Each call constructs a new presenter; whether its dependencies are shared depends on the
        // providers.
        return newInstance();
    }

    public PlayPresenter_Factory(MembersInjector<PlayPresenter> membersInjector, Provider<Repository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Checks run in argument order, so with the flag false the first null argument raises
        // AssertionError and the later fields stay unset.
        if($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            if(!$assertionsOff && repositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.repositoryProvider = repositoryProvider;
                if(!$assertionsOff && schedulerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.schedulerProvider = schedulerProvider;
                    if(!$assertionsOff && compositeDisposableProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.compositeDisposableProvider = compositeDisposableProvider;
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public PlayPresenter newInstance() {
        // The presenter is constructed first, then passed through MembersInjectors.injectMembers
        // with the stored injector, and that result is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new PlayPresenter(this.repositoryProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get()));
    }

    public static Factory<PlayPresenter> create(MembersInjector<PlayPresenter> membersInjector, Provider<Repository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Static entry point that only wraps the constructor.
        return new PlayPresenter_Factory(membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
    }

    static {
        $assertionsOff = true;
    }
}
