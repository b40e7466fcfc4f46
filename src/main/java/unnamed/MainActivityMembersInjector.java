/*
 * Dagger members injector that sets a MainActivity's presenter field from its provider, asking the
 * provider on every injection. A null activity raises NullPointerException with an explanatory
 * message; the constructor assertion only runs with assertions enabled.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.main.MainActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }
}
