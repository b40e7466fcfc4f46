package unnamed;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.data.database.AppDatabase;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import apistub.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's repository as the presenters get it (DaggerAppComponent), on the app's real SQLite,
 * with RxJava's io and main-thread schedulers made synchronous.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadHost.class)
public abstract class AppTestBase {
    static final File SAMPLE = new File("stubs/apistub/sample-data.json");
    static final String ALICE = "ds_user_id=1001; csrftoken=x; sessionid=abc123";

    protected Application app;
    private final List<ApiServer> servers = new ArrayList<>();

    @Before
    public void setUpApp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Room's invalidation (which makes the DAO Flowables emit again) runs inline as well.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the API stand-in on its data file; repositories built afterwards talk to it. */
    protected ApiServer startApi(File data) throws IOException {
        ApiServer server = ApiServer.start(data, 0);
        servers.add(server);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Runs what the main looper holds: posted results, fragment transactions, layout. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a screen shows: the text of its shown views, one a line, in layout order. */
    protected static String screenText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Signs in on the login screen that the intent opens (null: the launcher) through the sign-in
     * page's stand-in; the intent that starts the main screen.
     */
    protected static Intent signInIntent(Intent loginIntent, String cookie) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.findViewById(R.id.button_login_instagram).performClick();
        idle();
        SignInHost.signIn(login, cookie);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in from the launcher; the main screen it opens. */
    protected static MainActivity signIn(String cookie) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signInIntent(null, cookie)).setup().get();
        idle();
        return main;
    }

    protected Repository newRepository() {
        return DaggerAppComponent.builder().appModule(new AppModule(app)).build().getComponent();
    }

    protected AppDatabase database() {
        return AppDatabase.Companion.getInstance(app);
    }

    @After
    public void tearDownApp() throws Exception {
        // The database is one per process; each test starts on a fresh one.
        database().close();
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (ApiServer server : servers) {
            server.stop();
        }
        System.clearProperty("api.base.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}
