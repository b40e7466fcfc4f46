/*
 * Dagger members injector for the search fragment. It assigns the fragment's presenter field from
 * a Provider, calling get() once for each injection. A null fragment raises NullPointerException.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.ui.search.SearchFragment;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    // This check runs only when JVM assertions are enabled, so a null provider fails later, at
    // injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> presenterProvider) {
      return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
