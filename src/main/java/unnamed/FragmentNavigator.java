/*
 * Navigator for MainActivity that pushes screens into the activity's R.id.container view. Each
 * show method creates a new fragment and adds it with a tag on top of whatever the container
 * already holds. It also records the transaction on the back stack, so pressing back removes the
 * fragment again. No existing tag is looked up, so repeated calls stack another instance.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.favorite.FavoriteFragment;
import com.priravik.storysaverforinsta.ui.history.HistoryFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;
import com.priravik.storysaverforinsta.ui.search.SearchFragment;
import com.priravik.storysaverforinsta.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigator {
    private final int containerId;
    private final FragmentManager fragmentManager;


    /**
     * The FragmentManager is fetched once here, so the navigator stays tied to the activity
     * instance it was built with.
     */
    public FragmentNavigator(MainActivity mainActivity) {
        Intrinsics.checkParameterIsNotNull(mainActivity, "mainActivity");
        this.containerId = R.id.container;
        FragmentManager manager = mainActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "mainActivity.supportFragmentManager");
        this.fragmentManager = manager;
    }

    public final void showFavorites() {
        FavoriteFragment fragment = new FavoriteFragment();
        // add() keeps earlier fragments attached below the new one instead of replacing them.
        // commit() is asynchronous, and it throws IllegalStateException if called after the
        // activity has saved its state.
        this.fragmentManager.beginTransaction()
                .add(containerId, fragment, "fav")
                .addToBackStack("fav")
                .commit();
    }

    public final void showMedia(String cookie, FavoriteUser trayUser) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        Intrinsics.checkParameterIsNotNull(trayUser, "trayUser");
        this.fragmentManager.beginTransaction()
                .add(containerId, MediaFragment.Companion.newInstance(trayUser, cookie), "media")
                .addToBackStack("media")
                .commit();
    }

    public final void showHistory() {
        HistoryFragment fragment = new HistoryFragment();
        this.fragmentManager.beginTransaction()
                .add(containerId, fragment, "history")
                .addToBackStack("history")
                .commit();
    }

    public final void showSearch(String cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        this.fragmentManager.beginTransaction()
                .add(containerId,
                        SearchFragment.FACTORY.newInstance(cookie), "search")
                .addToBackStack("search")
                .commit();
    }

    public final void showSettings(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        SettingsFragment fragment = SettingsFragment.Companion.newInstance(path);
        // Unlike the other screens, this back-stack entry has no name, so it can't be popped by
        // name.
        this.fragmentManager.beginTransaction()
                .add(containerId, fragment, "settings")
                .addToBackStack(null)
                .commit();
    }

}
