/*
 * Drives the search screen through the main activity. search() opens it from the toolbar menu,
 * types a query into the SearchView it finds among the toolbar's children, and returns the results
 * list. The first test holds back I/O work on a TestScheduler, so the list can be checked while
 * loading, after the results arrive, after a tap opens a user's stories, and after Back closes it
 * all. The second test checks the error rows for an expired session and for a stopped server.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;
import com.priravik.storysaverforinsta.ui.search.SearchFragment;

import org.junit.Test;

import apistub.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The toolbar search: typing, loading, results, error rows, opening a result, leaving. */
public class SearchTest extends AppTestBase {

    /** Opens search from the main screen's toolbar and types the text into its SearchView. */
    static View search(MainActivity main, String text) {
        shadowOf(main).clickMenuItem(R.id.action_search);
        // Lets the menu click's fragment transaction run, so the fragment tagged "search" exists
        // before it is looked up.
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("search");
        ViewGroup toolbar = fragment.getView().findViewById(R.id.toolbar);
        // The SearchView is found by type, not by id; passing false to setQuery types the text
        // without submitting it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof SearchView) {
                ((SearchView) toolbar.getChildAt(i)).setQuery(text, false);
            }
        }
        idle();
        return fragment.getView().findViewById(R.id.suggestions_list);
    }

    @Test
    public void typingSearchesUsersAndATappedResultOpensTheirStories() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        // Set after sign-in, so only the search's own I/O work waits until triggerActions() runs
        // it.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);

        RecyclerView results = (RecyclerView) search(main, "car");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("search") instanceof SearchFragment);
        assertEquals("", screenText(results));
        // With the request still queued, the list holds one row that shows only a progress bar and
        // no text.
        assertEquals(View.VISIBLE, results.getChildAt(0).findViewById(R.id.progress_bar).getVisibility());

        network.triggerActions();
        idle();
        assertEquals("carol\nCarol Cooper\n", screenText(results));
        assertTrue(((ImageView) results.getChildAt(0).findViewById(R.id.imageview_profile)).getDrawable() != null);

        results.getChildAt(0).findViewById(R.id.item).performClick();
        idle();
        // Runs the stories request that the tap queued on the held-back scheduler.
        network.triggerActions();
        Fragment media = main.getSupportFragmentManager().findFragmentByTag("media");
        assertTrue(media instanceof MediaFragment);
        assertEquals(1, ((RecyclerView) media.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        main.onBackPressed();
        idle();
        // Back leaves nothing on the stack, the search fragment included.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void aFailedSearchShowsTheSignInOrTheCantLoadMessage() throws Exception {
        ApiServer server = startApi(SAMPLE);
        MainActivity expired = signIn("ds_user_id=1001; sessionid=expired");
        assertEquals("Can not authentication account. Please login again\n", screenText(search(expired, "bob")));

        MainActivity main = signIn(ALICE);
        server.stop();
        assertEquals("Error, can't loading: \"bob\"\n", screenText(search(main, "bob")));
    }
}
