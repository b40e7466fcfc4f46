/*
 * Exercises one user's stories from the tray to the pager. openStories() taps a tray row and
 * returns the fragment tagged "media"; openPager() taps a grid cell and builds PlayActivity from
 * the intent the tap recorded. page(), choose() and playerIn() then swipe the pager, read and pick
 * dialog entries, and reach the player behind a page. Downloads go through DownloadHost, whose
 * request ids, destinations and finish() let tests check file names, toasts and whether a later
 * action queued a second download. bobsDay() writes five stories of known ages for the pager
 * tests.
 */
package unnamed;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.history.HistoryFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import apistub.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One user's stories: the grid, its long-press actions, the pager, the player and the pager's actions. */
public class StoryScreensTest extends AppTestBase {

    /** The device's download provider, which the pager asks about before it downloads. */
    @Before
    public void installDownloadProvider() {
        // Runs before each test so the package manager knows a package under the name in
        // package_providers_download; the last test disables that package to reach the settings
        // path.
        PackageInfo provider = new PackageInfo();
        provider.packageName = app.getString(R.string.package_providers_download);
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        shadowOf(app.getPackageManager()).installPackage(provider);
    }

    /** Taps a tray row; returns the stories screen that opens. */
    private static View openStories(MainActivity main, int row) {
        ((RecyclerView) main.findViewById(R.id.recycler_view_tray)).getChildAt(row).performClick();
        // Runs the click's fragment transaction before the "media" fragment is looked up.
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("media").getView();
    }

    private static View cell(View screen, int position) {
        // getChildAt() counts attached child views, not adapter positions, so it matches a story's
        // position only while the grid is unscrolled.
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    /** Taps a grid cell and opens the pager with the intent that the tap starts. */
    private static PlayActivity openPager(MainActivity main, View screen, int position) {
        cell(screen, position).performClick();
        // Robolectric records started activities instead of launching them, so the pager is built
        // from the recorded intent; setup() takes it through create, start and resume.
        PlayActivity pager = Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return pager;
    }

    /** Swipes the pager to a page and returns that page's view. */
    private static View page(PlayActivity pager, int position) {
        pager.getRecyclerViewPager().smoothScrollToPosition(position);
        // smoothScrollToPosition() animates on the main looper; advancing that clock two seconds
        // lets the scroll finish, and findViewByPosition() returns null for a page not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return pager.getRecyclerViewPager().getLayoutManager().findViewByPosition(position);
    }

    /** Shows the entries of the actions dialog and picks one. */
    private static String choose(int entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialoglist);
        StringBuilder entries = new StringBuilder();
        // Entries are read before the click, which runs the chosen action; the returned text lets
        // a test check the menu and act in one call.
        for (int i = 0; i < list.getCount(); i++) {
            entries.append(list.getItemAtPosition(i)).append('\n');
        }
        // Passes no view, with the entry index as both position and id.
        list.performItemClick(null, entry, entry);
        idle();
        return entries.toString();
    }

    /** The player stand-in whose view a page shows, or null. */
    private static SimpleExoPlayer playerIn(View page) throws Exception {
        ViewGroup frame = page.findViewById(R.id.frame_player);
        // An empty or hidden frame counts as having no player, which is what photo pages must
        // give.
        if (frame.getChildCount() == 0 || frame.getVisibility() != View.VISIBLE) {
            return null;
        }
        // SimpleExoPlayerView keeps its player in the private field "player", which reflection
        // reads from the frame's first child.
        Field player = SimpleExoPlayerView.class.getDeclaredField("player");
        player.setAccessible(true);
        return (SimpleExoPlayer) player.get(frame.getChildAt(0));
    }

    /** Bob's stories taken 1 to 5 hours ago, the first a video. */
    private static File bobsDay() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        StringBuilder stories = new StringBuilder();
        for (int hours = 1; hours <= 5; hours++) {
            // Story pks run from 3101 to 3105, and each story is hours × 3600 + 100 s old; for
            // example, hours 3 gives 10,900 s, shown as 3h. Only the first story, 3101, also
            // carries a video.
            stories.append(hours > 1 ? "," : "").append("{\"pk\":\"310").append(hours).append("\",\"taken_at\":").append(now - hours * 3600 - 100)
                    .append(",\"images\":[{\"width\":12,\"file\":\"story_2001.jpg\"}]")
                    .append(hours == 1 ? ",\"videos\":[{\"width\":12,\"file\":\"clip_2002.mp4\"}]}" : "}");
        }
        File file = File.createTempFile("bob", ".json");
        file.deleteOnExit();
        // alice follows only bob, so openStories(main, 0) opens bob.
        Files.write(file.toPath(), ("{\"users\":[{\"pk\":\"1001\",\"username\":\"alice\",\"sessionid\":\"abc123\",\"follows\":[\"1002\"]},"
                + "{\"pk\":\"1002\",\"username\":\"bob\",\"full_name\":\"Bob Baker\",\"profile_pic\":\"bob.png\",\"stories\":[" + stories + "]}]}").getBytes("UTF-8"));
        return file;
    }

    @Test
    public void aTrayRowOpensTheUsersStoriesInAGridWithVideosMarked() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        TestScheduler network = new TestScheduler();
        // Holds the stories request after sign-in, so the progress bar can be seen before
        // triggerActions() runs it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);

        View screen = openStories(main, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());
        network.triggerActions();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("bob\n", screenText(screen.findViewById(R.id.toolbar)));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount());
        // SAMPLE gives bob two stories; only the second is a video, so only its cell shows the
        // marker.
        assertEquals(View.INVISIBLE, cell(screen, 0).findViewById(R.id.imageview_video).getVisibility());
        assertEquals(View.VISIBLE, cell(screen, 1).findViewById(R.id.imageview_video).getVisibility());
    }

    @Test
    public void aUserWithoutStoriesOrAFailedLoadSaysSo() throws Exception {
        ApiServer server = startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        ((RecyclerView) SearchTest.search(main, "dave")).getChildAt(0).performClick();
        idle();
        assertEquals("dave\nNo stories\n", screenText(main.getSupportFragmentManager().findFragmentByTag("media").getView()));
        main.onBackPressed();
        idle();

        // With the server stopped, bob's tray row from the earlier load still opens, but its
        // stories load fails.
        server.stop();
        assertEquals("bob\nCould not refresh the data.\n", screenText(openStories(main, 0)));
    }

    @Test
    public void aLongPressOffersRepostDownloadAndShare() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        View screen = openStories(main, 0);

        cell(screen, 0).performLongClick();
        assertEquals("Repost\nDownload\nShare\n", choose(1));
        // The Download choice queued this request; its id is kept to show that repost and share
        // queue no more.
        long id = DownloadHost.lastId(app);
        assertTrue(DownloadHost.request(app, id).getDestination().getPath().endsWith("/bob_2001_StorySaver_image.jpg"));
        // Reports the download as done, which brings the "Saved to gallery" toast.
        DownloadHost.finish(app, id, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());

        cell(screen, 0).performLongClick();
        choose(0);
        Intent repost = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " com.instagram.android image/jpg", repost.getAction() + " " + repost.getPackage() + " " + repost.getType());
        // Repost sends the file that is already downloaded, the same destination URI.
        assertEquals(DownloadHost.request(app, id).getDestination(), repost.getParcelableExtra(Intent.EXTRA_STREAM));

        cell(screen, 0).performLongClick();
        choose(2);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(DownloadHost.request(app, id).getDestination(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // This is still the same id, so neither repost nor share queued a download.
        assertEquals(id, DownloadHost.lastId(app));
    }

    @Test
    public void aGridTapOpensThePagerAtThatStoryAndTheTimeFollowsThePage() throws Exception {
        startApi(bobsDay());
        MainActivity main = signIn(ALICE);

        PlayActivity pager = openPager(main, openStories(main, 0), 2);

        // Position 2 is the third story, taken 3 hours and 100 seconds ago; the root view's text
        // holds the username and that age.
        assertEquals("bob\n3h\n", screenText(pager.findViewById(R.id.text_username).getRootView()));
        page(pager, 0);
        // The time label is rewritten for the page in view, not fixed at the story that was
        // opened.
        assertEquals("1h", pager.getTvTime().getText().toString());
        page(pager, 4);
        assertEquals("5h", pager.getTvTime().getText().toString());
    }

    @Test
    public void aVideoPagePlaysOnTapPausesAndResumesAndIsReleasedWhenPagedAway() throws Exception {
        startApi(bobsDay());
        MainActivity main = signIn(ALICE);
        PlayActivity pager = openPager(main, openStories(main, 0), 0);
        View video = page(pager, 0);

        // Tapping the play frame starts, pauses and resumes in turn; the play icon hides only
        // while the video plays.
        video.findViewById(R.id.frame_button_play).performClick();
        SimpleExoPlayer player = playerIn(video);
        assertEquals(ExoPlayer.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, video.findViewById(R.id.imageview_play).getVisibility());
        video.findViewById(R.id.frame_button_play).performClick();
        assertEquals(false, player.getPlayWhenReady());
        assertEquals(View.VISIBLE, video.findViewById(R.id.imageview_play).getVisibility());
        video.findViewById(R.id.frame_button_play).performClick();
        assertTrue(player.getPlayWhenReady());

        page(pager, 1);
        // The same player object is back in STATE_IDLE once the video page scrolls away.
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void aPhotoPageNeverStartsThePreviousPagesVideo() throws Exception {
        startApi(bobsDay());
        MainActivity main = signIn(ALICE);
        PlayActivity pager = openPager(main, openStories(main, 0), 0);
        page(pager, 0).findViewById(R.id.frame_button_play).performClick();

        // Paging on reuses the video page's holder for a photo page (page 4).
        for (int position = 1; position <= 4; position++) {
            // Every photo page is checked, so a holder reused at any step, not only at page 4,
            // must not start the video.
            View photo = page(pager, position);
            photo.findViewById(R.id.frame_button_play).performClick();
            assertNull(playerIn(photo));
            // No loading spinner shows either, so a tap on a photo page starts nothing.
            assertEquals(View.GONE, pager.findViewById(R.id.progress_bar).getVisibility());
        }
    }

    @Test
    public void aDownloadFromThePagerIsSavedToastedAndShowsInHistory() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        // Position 1 is bob's video story in SAMPLE, so the download is an .mp4.
        PlayActivity pager = openPager(main, openStories(main, 0), 1);

        pager.findViewById(R.id.image_more).performClick();
        // The pager's menu adds Open in browser to the grid's three entries.
        assertEquals("Repost\nDownload\nShare\nOpen in browser\n", choose(1));
        assertEquals("Downloading…", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StorySave/bob_2002_StorySaver_video.mp4");
        // Id 0 is the first request in this test; the file goes to the default StorySave folder
        // under public Downloads.
        assertEquals(Uri.fromFile(file), DownloadHost.request(app, 0).getDestination());
        DownloadHost.finish(app, 0, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(file.length() > 0);
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());

        Fragment history = FavoritesScreenTest.open(main, R.id.nav_history, "history");
        assertTrue(history instanceof HistoryFragment);
        View cell = ((RecyclerView) history.getView().findViewById(R.id.recycler_view)).getChildAt(0);
        // The downloaded video appears first in history, with its video marker.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.imageview_video).getVisibility());
    }

    @Test
    public void repostDownloadsOnceThenShareAndTheBrowserOpenTheStory() throws Exception {
        // The media URL is the API base URL with its api/v1/ segment replaced by media/.
        String media = startApi(SAMPLE).baseUrl().replace("api/v1/", "media/");
        MainActivity main = signIn(ALICE);
        PlayActivity pager = openPager(main, openStories(main, 0), 0);

        pager.findViewById(R.id.image_more).performClick();
        choose(0);
        // Repost first downloads the story, and the send intent is checked only after request 0 is
        // finished.
        assertEquals("Preparing repost…", ShadowToast.getTextOfLatestToast());
        DownloadHost.finish(app, 0, DownloadManager.STATUS_SUCCESSFUL);
        Intent repost = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " com.instagram.android image/jpg", repost.getAction() + " " + repost.getPackage() + " " + repost.getType());
        Uri file = DownloadHost.request(app, 0).getDestination();
        assertEquals(file, repost.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.image_more).performClick();
        choose(2);
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(file, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // Share reused the repost's file, so the last request id is still 0.
        assertEquals(0, DownloadHost.lastId(app));

        pager.findViewById(R.id.image_more).performClick();
        choose(3);
        Intent browser = shadowOf(pager).getNextStartedActivity();
        // Open in browser views the story's media URL, here the image file story_2001.jpg.
        assertEquals(Intent.ACTION_VIEW + " " + media + "story_2001.jpg", browser.getAction() + " " + browser.getData());
    }

    @Test
    public void aDisabledDownloadProviderSendsTheUserToItsSettings() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        PlayActivity pager = openPager(main, openStories(main, 0), 0);
        String provider = app.getString(R.string.package_providers_download);
        // Disabling the provider installed before the test makes the Download choice send the user
        // to that package's app details.
        app.getPackageManager().setApplicationEnabledSetting(provider, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);

        pager.findViewById(R.id.image_more).performClick();
        choose(1);

        Intent settings = shadowOf(pager).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + provider, settings.getAction() + " " + settings.getData());
        // The last id stays -1, so no download was queued.
        assertEquals(-1, DownloadHost.lastId(app));
    }
}
