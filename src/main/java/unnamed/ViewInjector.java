/*
 * Declares one inject overload per screen type, six in all. DaggerViewInjector implements each one
 * by handing the screen to the members injector it built for that type from the screen's presenter
 * provider.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.favorite.FavoriteFragment;
import com.priravik.storysaverforinsta.ui.history.HistoryFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;
import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayActivity;
import com.priravik.storysaverforinsta.ui.search.SearchFragment;

public interface ViewInjector {
   void inject(MainActivity mainActivity);

   void inject(FavoriteFragment favoriteFragment);

   void inject(HistoryFragment historyFragment);

   void inject(MediaFragment mediaFragment);

   void inject(SearchFragment searchFragment);

   void inject(PlayActivity playActivity);
}
