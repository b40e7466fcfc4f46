/*
 * Tests the repository and the main presenter against the API server, started from SAMPLE or from
 * a generated JSON file. They check the favourite flag on tray users and how a story's picture,
 * video, type and age are chosen. They also check a search whose upper-case query still finds
 * carol, and that an expired session reaches a MainView as two LOGIN_REQUIRED errors between the
 * login progress calls. describe() flattens a user into one slash-separated string, so each case
 * is a single comparison.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The story tray, one user's stories and search, from the API stand-in. */
public class StoriesTest extends AppTestBase {

    private static String describe(FavoriteUser user) {
        return user.getUsername() + "/" + user.getFullname() + "/" + user.getPk() + "/" + user.isFavorite();
    }

    @Test
    public void theTrayCarriesEachUsersFavouriteFlag() throws Exception {
        startApi(SAMPLE);
        Repository repository = newRepository();
        // Marks only bob before the tray is fetched; carol's false flag shows that the mark
        // applies per user.
        repository.setUserFavorite(new FavoriteUser("bob", "Bob Baker", "1002", "pic", true)).blockingAwait();

        List<FavoriteUser> tray = repository.fetchReelsTray(ALICE).blockingGet();

        assertEquals(2, tray.size());
        assertEquals("bob/Bob Baker/1002/true", describe(tray.get(0)));
        assertEquals("carol/Carol Cooper/1003/false", describe(tray.get(1)));
        // The profile picture URL resolves under the server's media path.
        assertTrue(tray.get(1).getProfilePicUrl().endsWith("/media/carol.png"));
    }

    @Test
    public void storiesTakeTheWidestVersionsTheirTypeAndTheTimeAgo() throws Exception {
        // taken_at in milliseconds and with 9 digits both count as seconds; both are 2 hours old.
        long seconds = (System.currentTimeMillis() / 1000 - 7300) / 10 * 10;
        String data = "{\"users\":[{\"pk\":\"7\",\"username\":\"eve\",\"full_name\":\"Eve\",\"profile_pic\":\"e.png\","
                + "\"sessionid\":\"s7\",\"stories\":["
                + "{\"pk\":\"71\",\"taken_at\":" + (seconds * 1000 + 999) + ",\"images\":[{\"width\":5,\"file\":\"a.jpg\"},"
                + "{\"width\":9,\"file\":\"b.jpg\"},{\"width\":9,\"file\":\"c.jpg\"}],"
                + "\"videos\":[{\"width\":3,\"file\":\"v1.mp4\"},{\"width\":8,\"file\":\"v2.mp4\"}]},"
                + "{\"pk\":\"72\",\"taken_at\":" + seconds / 10 + ",\"images\":[{\"width\":4,\"file\":\"d.png\"}]}]}]}";
        File file = File.createTempFile("stories", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes("UTF-8"));
        startApi(file);

        List<SavedStory> stories = newRepository().fetchReelMedia("ds_user_id=7; sessionid=s7", "7").blockingGet();

        SavedStory video = stories.get(0);
        assertEquals("eve 71 video/mp4 true 2h", video.getUsername() + " " + video.getPk() + " " + video.getType() + " " + video.isVideo() + " " + video.getTimeAgo());
        // The video story keeps b.jpg, the first of the two widest images at width 9, and v2.mp4,
        // the wider video.
        assertTrue(video.getImageUrl().endsWith("/media/b.jpg"));
        assertTrue(video.getVideoUrl().endsWith("/media/v2.mp4"));
        SavedStory image = stories.get(1);
        // The string ends with the photo's video URL after a space, so that URL must be empty; a
        // null would print as null.
        assertEquals("72 image/png false 2h ", image.getPk() + " " + image.getType() + " " + image.isVideo() + " " + image.getTimeAgo() + " " + image.getVideoUrl());
        assertTrue(image.getImageUrl().endsWith("/media/d.png"));
    }

    @Test
    public void searchFindsUsersByName() throws Exception {
        startApi(SAMPLE);

        // An upper-case query still matches carol, and only carol, in SAMPLE.
        List<FavoriteUser> found = newRepository().searchUsers(ALICE, "CAR").blockingGet();

        assertEquals(1, found.size());
        assertEquals("carol/Carol Cooper/1003/false", describe(found.get(0)));
    }

    @Test
    public void anExpiredSessionReachesTheMainScreenAsLoginRequired() throws Exception {
        startApi(SAMPLE);
        List<ErrorMessageType> errors = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        MainPresenter presenter = new MainPresenter(newRepository(), new AppSchedulerProvider(), new CompositeDisposable());
        // Every error callback feeds one list and every other callback feeds another, so the
        // assertions fix both the order of calls and the absence of users, stories and path calls.
        presenter.attachView(new MainView() {
            public void showErrorMessage(ErrorMessageType type) { errors.add(type); }
            public void showErrorDialog(ErrorMessageType type) { errors.add(type); }
            public void showUsers(List<User> users) { calls.add("users"); }
            public void showStories(List<FavoriteUser> items) { calls.add("stories"); }
            public void showDownloadPath(String path) { calls.add("path"); }
            public void showNoUsers() { calls.add("no users"); }
            public void showNoStories() { calls.add("no stories"); }
            public void showLoginProgress() { calls.add("progress"); }
            public void hideLoginProgress() { calls.add("done"); }
        });

        presenter.login("ds_user_id=1001; sessionid=expired");

        // The two entries may come from either error callback, since the shared list does not tell
        // them apart.
        assertEquals("[LOGIN_REQUIRED, LOGIN_REQUIRED]", errors.toString());
        assertEquals("[progress, done]", calls.toString());
    }
}
