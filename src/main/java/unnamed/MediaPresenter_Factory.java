package unnamed;

import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new MediaPresenter from three fresh provider results, then runs the members
 * injector on it.
 */
public final class MediaPresenter_Factory implements brr<MediaPresenter> {
    private static final boolean $assertionsOff;
    private final brp<MediaPresenter> membersInjector;
    private final byz<Repository> repositoryProvider;
    private final byz<Navigator> schedulerProvider;
    private final byz<bwf> compositeDisposableProvider;

    @Override
    public MediaPresenter get() {
        return newInstance();
    }

    public MediaPresenter_Factory(brp<MediaPresenter> membersInjector, byz<Repository> repositoryProvider, byz<Navigator> schedulerProvider, byz<bwf> compositeDisposableProvider) {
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

    public MediaPresenter newInstance() {
        // Providers are called in the order repository, scheduler provider, composite disposable.
        // This happens on every call, so no instance is shared between presenters by this factory.
        return (MediaPresenter)MembersInjectors.injectMembers(this.membersInjector, new MediaPresenter((Repository)this.repositoryProvider.get(), (Navigator)this.schedulerProvider.get(), (bwf)this.compositeDisposableProvider.get()));
    }

    public static brr<MediaPresenter> create(brp<MediaPresenter> membersInjector, byz<Repository> repositoryProvider, byz<Navigator> schedulerProvider, byz<bwf> compositeDisposableProvider) {
        return new MediaPresenter_Factory(membersInjector, repositoryProvider, schedulerProvider, compositeDisposableProvider);
    }

    static {
        $assertionsOff = true;
    }
}
