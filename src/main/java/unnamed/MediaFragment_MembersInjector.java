package unnamed;

import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;

/**
 * Sets MediaFragment.presenter from the provider, taking a new get() result on each injection.
 */
public final class MediaFragment_MembersInjector implements brp<MediaFragment> {
    private static final boolean $assertionsOff;
    private final byz<MediaPresenter> presenterProvider;

    @Override
    public void injectMembers(MediaFragment instance) {
        this.injectMediaFragment(instance);
    }

    public MediaFragment_MembersInjector(byz<MediaPresenter> presenterProvider) {
        // $assertionsOff is always true, so a null provider is stored without error.
        if($assertionsOff || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
        } else {
            throw new AssertionError();
        }
    }

    public static brp<MediaFragment> create(byz<MediaPresenter> presenterProvider) {
        return new MediaFragment_MembersInjector(presenterProvider);
    }

    public void injectMediaFragment(MediaFragment instance) {
        // A null instance fails with an explicit NullPointerException before the provider is
        // touched.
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
