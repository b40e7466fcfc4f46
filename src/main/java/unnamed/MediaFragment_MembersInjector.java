/*
 * Implements Dagger's MembersInjector for MediaFragment: injectMembers sets the fragment's
 * presenter field to whatever the MediaPresenter provider returns on that call. The static block
 * sets the assertion flag to true, so the constructor stores the provider without its null check.
 * A null fragment still throws NullPointerException.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;

public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
    private static final boolean $assertionsOff;
    private final Provider<MediaPresenter> presenterProvider;

    @Override
    public void injectMembers(MediaFragment instance) {
        this.injectMediaFragment(instance);
    }

    public MediaFragment_MembersInjector(Provider<MediaPresenter> presenterProvider) {
        if($assertionsOff || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
        } else {
            throw new AssertionError();
        }
    }

    public static MembersInjector<MediaFragment> create(Provider<MediaPresenter> presenterProvider) {
        return new MediaFragment_MembersInjector(presenterProvider);
    }

    public void injectMediaFragment(MediaFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    static {
        $assertionsOff = true;
    }
}
