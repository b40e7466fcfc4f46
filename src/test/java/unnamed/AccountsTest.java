/*
 * Drives the account side of Repository on the database set up by AppTestBase. saveCookie turns
 * cookies into User rows, which getUsers lists newest first, and refreshUserInfo fills a row from
 * the test API server.
 */
package unnamed;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signed-in accounts: saving a cookie, switching, logging out, refreshing a profile. */
public class AccountsTest extends AppTestBase {

    /**
     * Appends each cookie followed by '|' in list order, so one string comparison checks order and
     * count together.
     */
    private static String cookies(List<User> users) {
        StringBuilder text = new StringBuilder();
        for (User user : users) {
            text.append(user.getCookie()).append('|');
        }
        return text.toString();
    }

    @Test
    public void savingACookieReplacesTheSameAccountAndPutsItOnTop() {
        Repository repository = newRepository();
        repository.saveCookie("ds_user_id=1001; sessionid=old");
        repository.saveCookie("ds_user_id=1002; sessionid=bob-session-7");
        // Saving the 1001 cookie again replaces its row instead of adding a third, and moves it to
        // the top.
        repository.saveCookie("ds_user_id=1001; sessionid=new");

        assertEquals("ds_user_id=1001; sessionid=new|ds_user_id=1002; sessionid=bob-session-7|",
                cookies(repository.getUsers().blockingFirst()));
    }

    @Test
    public void switchingMovesAnAccountToTheTopAndLogoutDeletesById() {
        Repository repository = newRepository();
        repository.saveCookie("ds_user_id=1001; sessionid=abc123");
        repository.saveCookie("ds_user_id=1002; sessionid=bob-session-7");
        // Index 1 is the 1001 account, because the later save sits on top.
        User alice = repository.getUsers().blockingFirst().get(1);

        // After the switch the 1001 account is first again.
        repository.saveUserPosition(alice).blockingAwait();
        List<User> users = repository.getUsers().blockingFirst();
        assertEquals("ds_user_id=1001; sessionid=abc123|ds_user_id=1002; sessionid=bob-session-7|", cookies(users));

        // Index 1 is now the 1002 account; deleting it by id leaves only 1001.
        repository.deleteUser(users.get(1).getId()).blockingAwait();
        assertEquals("ds_user_id=1001; sessionid=abc123|", cookies(repository.getUsers().blockingFirst()));
    }

    @Test
    public void refreshingAProfileFillsAndSavesNameAndPicture() throws Exception {
        startApi(SAMPLE);
        Repository repository = newRepository();
        repository.saveCookie(ALICE);

        User user = repository.refreshUserInfo(repository.getUsers().blockingFirst().get(0)).blockingGet();

        User saved = repository.getUsers().blockingFirst().get(0);
        // The returned User equals the stored row, which shows the refresh saved what it fetched.
        assertEquals(user, saved);
        assertEquals("1001 alice Alice Archer", saved.getUserId() + " " + saved.getUsername() + " " + saved.getFullname());
        // Only the end of the picture URL is checked, which keeps the server's host part out of
        // the assertion.
        assertTrue(saved.getProfilePicUrl().endsWith("/media/alice.png"));
        // The refresh leaves the cookie as it was.
        assertEquals(ALICE, saved.getCookie());
    }
}
