package unnamed;

import android.app.Application;

import com.priravik.storysaverforinsta.data.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's repository as the presenters get it (DaggerAppComponent), on the app's real SQLite,
 * with RxJava's io and main-thread schedulers made synchronous.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = DownloadHost.class)
public abstract class AppTestBase {
    static final File SAMPLE = new File("stubs/apistub/sample-data.json");
    static final String ALICE = "ds_user_id=1001; csrftoken=x; sessionid=abc123";

    protected Application app;
    private final List<ApiServer> servers = new ArrayList<>();

    @Before
    public void setUpApp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the API stand-in on its data file; repositories built afterwards talk to it. */
    protected ApiServer startApi(File data) throws IOException {
        ApiServer server = ApiServer.start(data, 0);
        servers.add(server);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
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
    }
}
