/*
 * Injector that sets a FavoriteFragment's presenter field from a Provider. Each injectMembers or
 * injectPresenter call takes a new value from provider.get(), and the provider's scoping decides
 * whether that value is shared.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.ui.favorite.FavoriteFragment;

public final class FavoriteFragmentMembersInjector implements MembersInjector {
    private static final boolean assertionsOff;
    private final Provider<FavoritePresenter> presenterProvider;


    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object o) {
        // Any object that is not a FavoriteFragment causes a ClassCastException here.
        injectPresenter((FavoriteFragment) o);
    }


    public FavoriteFragmentMembersInjector(Provider<FavoritePresenter> presenterProvider) {
        super();
        // assertionsOff is set true in the static block, so this check never throws and a null
        // provider is stored as is.
        if (!assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FavoriteFragment> createMembersInjector(Provider<FavoritePresenter> presenterProvider) {
        return new FavoriteFragmentMembersInjector(presenterProvider);
    }

    public void injectPresenter(FavoriteFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.presenter = this.presenterProvider.get();
    }
}
