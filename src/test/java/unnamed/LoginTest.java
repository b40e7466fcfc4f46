/*
 * Exercises the launcher activity in three ways. It checks the first screen, the redirect once the
 * main screen is enabled, and signing in through the sign-in page, where SignInHost hands over the
 * cookie. A cookie holding a session id starts the main activity with the cookie in the "h" extra
 * and finishes the launcher. Creating the main activity with that intent then saves the account
 * and sets the preferences.
 */
package unnamed;

import android.content.Intent;

import com.priravik.storysaverforinsta.AndroidApplication;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and signing in through the sign-in page (its host part played by SignInHost). */
public class LoginTest extends AppTestBase {

    private LoginActivity openSignInPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first sign-in button opens the sign-in page, and idling lets the page set itself up
        // before a cookie is given.
        login.findViewById(R.id.fl_btn_facebook).performClick();
        idle();
        return login;
    }

    @Test
    public void theLauncherShowsTheWelcomeAndBothSignInButtonsAndSendsASignedInUserOn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Welcome! Sign in to view and save stories.\nLog in with Facebook\nLog in with Instagram\n",
                screenText(login.getWindow().getDecorView()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Once setMainEnabled is true, the next launcher sends the user straight to the main
        // activity and finishes itself.
        AndroidApplication.Companion.get(app).getFileManager().setMainEnabled(true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void signingInStartsTheMainScreenWithTheCookieAndSavesTheAccount() throws Exception {
        startApi(SAMPLE);
        LoginActivity login = openSignInPage();

        SignInHost.signIn(login, "ds_user_id=1001; sessionid=abc123");

        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("h").contains("sessionid=abc123"));
        assertTrue(login.isFinishing());
        // The account is saved only when the main activity is built from the started intent and
        // the looper has idled.
        Robolectric.buildActivity(MainActivity.class, started).setup();
        idle();
        List<User> users = newRepository().getUsers().blockingFirst();
        assertEquals("alice", users.get(0).getUsername());
        AppPreferences preferences = AndroidApplication.Companion.get(app).getFileManager();
        // A finished sign-in marks the guide as shown and leaves the pro flag false.
        assertTrue(preferences.isGuideShown());
        assertFalse(preferences.isPro());
    }

    @Test
    public void aCookieWithoutTheSessionIdDoesNotSignIn() {
        LoginActivity login = openSignInPage();

        // This cookie has no sessionid field, so nothing is started and the launcher stays open.
        SignInHost.signIn(login, "csrftoken=x; mid=y");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
