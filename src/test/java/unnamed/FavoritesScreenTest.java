/*
 * Drives the Favourites screen of a signed-in main activity from start to finish. Three favourites
 * are stored through the repository before sign-in, and the drawer item opens the screen. The test
 * then drags rows, taps bookmarks, leaves and reopens the screen, and taps rows, checking the
 * list's text, the bookmark icons and the activities started. The static helpers open and up are
 * also called by the History screen test, so a change to their timing or lookup affects both. drag
 * reaches the touch helper's callback by reflection, so it depends on that helper being the list's
 * first item decoration.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's screens as a signed-in user reaches them; here Favourites. */
public class FavoritesScreenTest extends AppTestBase {

    /** Taps a drawer item; its screen comes once the drawer has closed. */
    static Fragment open(MainActivity main, int item, String tag) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Advancing the main looper's clock by 250 ms lets delayed posts run, not only pending
        // ones. If the screen has not been added by then, the lookup below returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Returns null when no fragment carries the tag; callers assert exactly that after leaving
        // a screen.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the up arrow in a screen's toolbar. */
    static void up(Fragment screen) {
        ViewGroup toolbar = screen.getView().findViewById(R.id.toolbar);
        // The up arrow is recognised only as an ImageButton child of the toolbar, and every such
        // child gets clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Idling lets the back navigation finish before callers look the screen's tag up again.
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // then throws NullPointerException instead of returning a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One drag gesture as the screen's touch helper reports it: a row held over another, then let go. */
    private static void drag(RecyclerView list, int from, int over) throws Exception {
        // Reads ItemTouchHelper's private mCallback field. A renamed field, or another decoration
        // added before the helper at index 0, breaks the cast or the lookup.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(from);
        // onMove, then clearView on the same held holder, acts out one hold-over and release. The
        // order asserted afterwards comes only from these two calls and the idle after them.
        callback.onMove(list, held, list.findViewHolderForAdapterPosition(over));
        callback.clearView(list, held);
        idle();
    }

    private static int bookmarkIcon(View row) {
        // The shadow reports the resource id the drawable was created from, which the test
        // compares with the filled and outlined bookmark drawables.
        return shadowOf(((ImageView) row.findViewById(R.id.imageview_bookmark)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesKeepTheirDraggedOrderDropUnbookmarkedOnesAndOpenStoriesAndProfiles() throws Exception {
        startApi(SAMPLE);
        Repository repository = newRepository();
        // Each pair is a username and a pk. They are stored in this order, which the first list
        // text assertion checks.
        for (String[] user : new String[][]{{"bob", "1002"}, {"carol", "1003"}, {"dave", "1004"}}) {
            repository.setUserFavorite(new FavoriteUser(user[0], "", user[1], "", true)).blockingAwait();
        }
        MainActivity main = signIn(ALICE);
        RecyclerView tray = main.findViewById(R.id.recycler_view_tray);
        Fragment screen = open(main, R.id.nav_favorites, "fav");
        RecyclerView list = screen.getView().findViewById(R.id.recycler_view);
        assertEquals("bob\ncarol\ndave\n", screenText(list));

        // Drags the top row down one, again, and then dave up one.
        drag(list, 0, 1);
        // Dragging row 0 over row 1 swaps the first two rows; the same drag again swaps them back.
        assertEquals("carol\nbob\ndave\n", screenText(list));
        drag(list, 0, 1);
        assertEquals("bob\ncarol\ndave\n", screenText(list));
        // Dragging the last row over row 1 moves dave above carol, giving bob, dave, carol.
        drag(list, 2, 1);
        assertEquals("bob\ndave\ncarol\n", screenText(list));

        // Un-bookmarks bob (the tray's icon follows), restores him, and un-bookmarks dave.
        row(list, 0).findViewById(R.id.imageview_bookmark).performClick();
        idle();
        // The tray lists the same user in its first row, so its icon must turn to the outline as
        // well.
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, bookmarkIcon(row(list, 0)));
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, bookmarkIcon(row(tray, 0)));
        // One idle covers both taps. Afterwards bob's tray icon is filled again, and dave's row
        // stays listed while the screen is open.
        row(list, 0).findViewById(R.id.imageview_bookmark).performClick();
        row(list, 1).findViewById(R.id.imageview_bookmark).performClick();
        idle();
        assertEquals(R.drawable.ic_bookmark_black_24dp, bookmarkIcon(row(tray, 0)));
        assertEquals("bob\ndave\ncarol\n", screenText(list));

        // Leaving removes the fragment. Reopening shows bob and carol only: the flagged dave is
        // gone, and the dragged order holds.
        up(screen);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fav"));
        screen = open(main, R.id.nav_favorites, "fav");
        list = screen.getView().findViewById(R.id.recycler_view);
        assertEquals("bob\ncarol\n", screenText(list));

        // The profile icon starts a VIEW intent for carol's profile address instead of opening a
        // screen inside the app.
        row(list, 1).findViewById(R.id.imageview_profile).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://instagram.com/_u/carol", profile.getAction() + " " + profile.getData());
        // Tapping the row itself opens the stories screen under the tag "media", and its text
        // begins with that user's name.
        row(list, 0).performClick();
        idle();
        Fragment stories = main.getSupportFragmentManager().findFragmentByTag("media");
        assertTrue(stories instanceof MediaFragment);
        assertTrue(screenText(stories.getView()).startsWith("bob\n"));
    }
}
