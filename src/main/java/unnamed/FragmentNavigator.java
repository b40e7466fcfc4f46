package unnamed;

import android.support.v4.app.Fragment;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.favorite.FavoriteFragment;
import com.priravik.storysaverforinsta.ui.history.HistoryFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;
import com.priravik.storysaverforinsta.ui.search.SearchFragment;
import com.priravik.storysaverforinsta.ui.settings.SettingsFragment;

/**
 * Each show method creates a fresh fragment and commits one transaction into R.id.container. The
 * same string serves as the fragment tag and as the argument to the second call in the chain.
 */
public final class FragmentNavigator {
    private final int containerId;
    private final FragmentManager fragmentManager;


    public FragmentNavigator(MainActivity mainActivity) {
        Intrinsics.b(mainActivity, "mainActivity");
        this.containerId = R.id.container;
        // The fragment manager is captured once, when the navigator is constructed.
        FragmentManager manager = mainActivity.getSupportFragmentManager();
        Intrinsics.a(manager, "mainActivity.supportFragmentManager");
        this.fragmentManager = manager;
    }

    public final void showFavorites() {
        FavoriteFragment fragment = new FavoriteFragment();
        this.fragmentManager.a()
                .a(containerId, (Fragment) fragment, "fav")
                .a("fav")
                .b();
    }

    public final void showMedia(String cookie, FavoriteUser trayUser) {
        Intrinsics.b(cookie, "cookie");
        Intrinsics.b(trayUser, "trayUser");
        this.fragmentManager.a()
                .a(containerId, (Fragment) MediaFragment.Companion.newInstance(trayUser, cookie), "media")
                .a("media")
                .b();
    }

    public final void showHistory() {
        HistoryFragment fragment = new HistoryFragment();
        this.fragmentManager.a()
                .a(containerId, (Fragment) fragment, "history")
                .a("history")
                .b();
    }

    public final void showSearch(String cookie) {
        Intrinsics.b(cookie, "cookie");
        this.fragmentManager.a()
                .a(containerId,
                        (Fragment) SearchFragment.FACTORY.newInstance(cookie), "search")
                .a("search")
                .b();
    }

    /**
     * Unlike the other screens, null is passed instead of the "settings" tag in the second call.
     */
    public final void showSettings(String path) {
        Intrinsics.b(path, "path");
        SettingsFragment fragment = SettingsFragment.companion.newInstance(path);
        this.fragmentManager.a()
                .a(containerId, (Fragment) fragment, "settings")
                .a((String) null)
                .b();
    }

}
