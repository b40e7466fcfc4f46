package unnamed;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileReader;

/**
 * The app's start: runs it under Robolectric from its launcher against the API stand-in (started
 * here with the sample data) and prints what the screens show. Given an account of the sample
 * data it signs in through the sign-in page's stand-in and prints the main screen, then the
 * drawer's account list:
 *
 *     mvn -q test -Dtest=AppStart -Daccount=alice
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        startApi(SAMPLE);
        print("Launcher", Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView());
        String account = System.getProperty("account", "");
        if (account.isEmpty()) {
            return;
        }
        MainActivity main = signIn(cookieOf(account));
        print("Main screen: story tray", main.findViewById(R.id.swipeRefreshLayout));
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.imageview_change_items_navigation).performClick();
        idle();
        print("Drawer: current account and account list", main.findViewById(R.id.nav_view));
    }

    /** The cookie that the sign-in page sets for this user of the sample data. */
    private static String cookieOf(String username) throws Exception {
        try (FileReader reader = new FileReader(SAMPLE)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("username").getAsString().equals(username) && user.has("sessionid")) {
                    return "ds_user_id=" + user.get("pk").getAsString() + "; sessionid=" + user.get("sessionid").getAsString();
                }
            }
        }
        throw new IllegalArgumentException("no account that can sign in: " + username);
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==\n" + screenText(root));
    }
}
