/*
 * Implements Dagger's MembersInjector for PlayActivity: injectMembers sets the activity's
 * presenter field to whatever the PlayPresenter provider returns on that call. The static block
 * sets the assertion flag to true, so the constructor stores the provider without its null check.
 * A null activity still throws NullPointerException.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayActivity;

public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
    private static final boolean $assertionsOff;
    private final Provider<PlayPresenter> presenterProvider;

    @Override
    public void injectMembers(PlayActivity instance) {
        this.injectPlayActivity(instance);
    }

    public PlayActivity_MembersInjector(Provider<PlayPresenter> presenterProvider) {
        if($assertionsOff || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
        } else {
            throw new AssertionError();
        }
    }

    public static MembersInjector<PlayActivity> create(Provider<PlayPresenter> presenterProvider) {
        return new PlayActivity_MembersInjector(presenterProvider);
    }

    public void injectPlayActivity(PlayActivity instance) {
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
