package unnamed;

import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new PlayPresenter from three fresh provider results, then runs the members
 * injector on it.
 */
public final class PlayPresenter_Factory implements brr<PlayPresenter> {
    private static final boolean $assertionsOff;
    private final brp<PlayPresenter> membersInjector;
    private final byz<Repository> repositoryProvider;
    private final byz<Navigator> schedulerProvider;
    private final byz<bwf> compositeDisposableProvider;

    @Override
    public PlayPresenter get() {
        return newInstance();
    }

    public PlayPresenter_Factory(brp<PlayPresenter> membersInjector, byz<Repository> repositoryProvider, byz<Navigator> schedulerProvider, byz<bwf> compositeDisposableProvider) {
        // $assertionsOff is always true, so none of these null checks ever throws, and every
        // argument is stored as given.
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
        // Providers are called in the order repository, scheduler provider, composite disposable,
        // once per presenter built.
        return (PlayPresenter)MembersInjectors.injectMembers(this.membersInjector, new PlayPresenter((Repository)this.repositoryProvider.get(), (Navigator)this.schedulerProvider.get(), (bwf)this.compositeDisposableProvider.get()));
    }

    public static brr<PlayPresenter> create(brp<PlayPresenter> membersInjector, byz<Repository> repositoryProvider, byz<Navigator> schedulerProvider, byz<bwf> compositeDisposableProvider) {
        return new PlayPresenter_Factory(membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
    }

    static {
        $assertionsOff = true;
    }
}
