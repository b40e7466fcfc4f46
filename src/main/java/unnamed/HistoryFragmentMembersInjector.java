/*
 * Dagger members injector that fills a HistoryFragment's presenter field from its provider. A null
 * fragment raises NullPointerException; the constructor assertion runs only with assertions
 * enabled.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.ui.history.HistoryFragment;

public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<HistoryPresenter> presenterProvider;

    public HistoryFragmentMembersInjector(Provider<HistoryPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so re-injecting replaces the fragment's
            // presenter.
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<HistoryFragment> create(Provider<HistoryPresenter> presenterProvider) {
        return new HistoryFragmentMembersInjector(presenterProvider);
    }
}
