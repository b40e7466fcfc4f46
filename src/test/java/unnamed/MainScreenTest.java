/*
 * Covers the main activity after sign-in. It checks the drawer header and story tray,
 * pull-to-refresh failures and the empty-screen messages. It also checks how the presenter sorts
 * errors into message kinds, switching, adding and logging out accounts in the drawer, a tray
 * row's bookmark and avatar, and the banner and rate prompt. Most tests start the API with SAMPLE
 * and sign in as ALICE; stopping the API after sign-in produces the network-failure cases. The
 * shown, pull and row helpers read header and tray text, act out a pull on the tray, and fetch a
 * row or a view inside it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;
import com.bumptech.glide.request.Request;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.priravik.storysaverforinsta.AndroidApplication;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from the launcher: profile, story tray, refresh, errors, accounts, tray row taps. */
public class MainScreenTest extends AppTestBase {
    /**
     * A second account's cookie, user 1002, delivered when an account is added from the drawer.
     */
    private static final String BOB = "ds_user_id=1002; sessionid=bob-session-7";

    /** The drawer header, then the story tray. */
    private static String shown(MainActivity main) {
        // The '|' separator keeps header text and tray text apart in one comparable string.
        return screenText(main.getNavView().getHeaderView(0)) + "|" + screenText(main.recyclerViewTray);
    }

    /** A pull on the story tray, as the user's finger makes it. */
    private static void pull(MainActivity main) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Every event is at x = 100 with the same timestamps. The finger goes down at y = 10,
        // moves to 80 and then 600, and lifts at 600; the tests rely on this drag reaching a
        // refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            main.pullRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The spinner calls the refresh listener when its animation ends, which Robolectric,
        // drawing nothing, does not tell the spinner view (the layout's child beside the list).
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // indexOfChild(...) ^ 1 picks the other of two children (0 gives 1, 1 gives 0), so it
        // assumes the layout holds exactly the list and the spinner.
        animationEnd.invoke(main.pullRefreshLayout.getChildAt(main.pullRefreshLayout.indexOfChild(main.recyclerViewTray) ^ 1));
        idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row view instead of a child inside it.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void afterSignInTheDrawerShowsTheProfileAndTheTrayTheStories() throws Exception {
        startApi(SAMPLE);
        // Glide loads pictures on these single threads, which the test waits on.
        GlideExecutor[] loaders = {GlideExecutor.newDiskCacheExecutor(1, "disk", UncaughtThrowableStrategy.DEFAULT),
                GlideExecutor.newSourceExecutor(1, "source", UncaughtThrowableStrategy.DEFAULT)};
        // Glide.init replaces the global instance, so the finally block must tear it down or later
        // tests would inherit these executors.
        Glide.init(app, new GlideBuilder().setDiskCacheExecutor(loaders[0]).setSourceExecutor(loaders[1]));
        try {
            MainActivity main = signIn(ALICE);

            assertEquals("alice\nAlice Archer\n|bob\nBob Baker\ncarol\nCarol Cooper\n", shown(main));
            ImageView picture = main.getNavView().getHeaderView(0).findViewById(R.id.imageview_profile);
            // Glide keeps the request as the view's tag. Each pass queues an empty task on both
            // single-thread executors and waits for it, which returns only after earlier queued
            // work has run. Idling then delivers any results, and the loop repeats until the load
            // completes or fails.
            Request load = (Request) picture.getTag();
            while (!load.isComplete() && !load.isFailed()) {
                for (GlideExecutor loader : loaders) {
                    loader.submit(() -> { }).get();
                }
                idle();
            }
            assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        } finally {
            Glide.tearDown();
        }
    }

    @Test
    public void pullToRefreshReloadsTheTrayAndAnErrorOverAFilledTrayToasts() throws Exception {
        ApiServer api = startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        // Stopping the API after sign-in leaves the tray filled while the reload fails.
        api.stop();

        pull(main);

        // With rows already in the tray, a failed refresh only shows a toast, keeps the old rows
        // and stops the spinner.
        assertEquals("Could not refresh the data.", ShadowToast.getTextOfLatestToast());
        assertEquals("bob\nBob Baker\ncarol\nCarol Cooper\n", screenText(main.recyclerViewTray));
        assertFalse(main.pullRefreshLayout.isRefreshing());
    }

    @Test
    public void theEmptyScreenSaysWhyItIsEmpty() throws Exception {
        File data = Files.createTempFile("tray", ".json").toFile();
        data.deleteOnExit();
        // A data file where the signed-in user follows one user and nothing else is listed, which
        // gives an empty tray.
        Files.write(data.toPath(), ("{\"users\": [{\"pk\": 1001, \"username\": \"alice\", \"full_name\": \"Alice Archer\","
                + " \"sessionid\": \"abc123\", \"follows\": [1002]}, {\"pk\": 1002, \"username\": \"bob\"}]}").getBytes("UTF-8"));
        ApiServer api = startApi(data);

        assertEquals("Nothing found\n", screenText(signIn(ALICE).tvError));
        // An unknown session id gives the sign-in-again message instead of "Nothing found".
        assertEquals("Please sign in to your account again.\n", screenText(signIn("ds_user_id=1001; sessionid=expired").tvError));
        api.stop();
        // With the API stopped and no rows to keep, the failure appears in the error text, with
        // the pull hint, instead of a toast.
        assertEquals("Could not refresh the data. Pull down to reload.\n", screenText(signIn(ALICE).tvError));
    }

    /** The presenter's rule for each kind, from the error's text; the stand-in cannot produce too many requests or no host. */
    @Test
    public void errorsAreToldApartByTheirText() {
        List<Object> shown = new ArrayList<>();
        // The proxy records only the arguments of showErrorMessage and returns null for every
        // other call.
        MainView view = (MainView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MainView.class},
                (proxy, method, args) -> method.getName().equals("showErrorMessage") ? shown.add(args[0]) : null);
        Throwable[] errors = {new IOException("403 {\"message\": \"login_required\"}"),
                new IOException("Please wait a few minutes before you try again."),
                new UnknownHostException("i.instagram.com"), new IOException("unexpected end of stream")};
        for (Throwable error : errors) {
            // Every repository method returns a Single failing with this error, so login fails
            // whatever it calls first.
            Repository repository = (Repository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Repository.class},
                    (proxy, method, args) -> Single.error(error));
            // A new presenter per error, all attached to the same view, collects the message kinds
            // in the order of the errors.
            MainPresenter presenter = new MainPresenter(repository, new AppSchedulerProvider(), new CompositeDisposable());
            presenter.attachView(view);
            presenter.login("cookie");
        }
        // A 403 carrying login_required gives LOGIN_REQUIRED, the "Please wait" text gives SPAM,
        // UnknownHostException gives CONNECT, and any other text gives UNDEFINED_ERROR.
        assertEquals(List.of(ErrorMessageType.LOGIN_REQUIRED, ErrorMessageType.SPAM, ErrorMessageType.CONNECT,
                ErrorMessageType.UNDEFINED_ERROR), shown);
    }

    @Test
    public void drawerAccountsSwitchAddAndLogOut() throws Exception {
        startApi(SAMPLE);
        // The controller is kept so that newIntent can later deliver the added account to this
        // same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signInIntent(null, ALICE)).setup();
        idle();
        MainActivity main = controller.get();
        // This icon switches the drawer list over to accounts, which with one account holds only
        // the two actions.
        main.findViewById(R.id.imageview_change_items_navigation).performClick();
        idle();
        assertEquals("Add account\nLog out\n", screenText(main.recyclerView));

        row(main.recyclerView, 0, 0).performClick();
        Intent addAccount = shadowOf(main).getNextStartedActivity();
        // The add-account intent carries EXTRA_LOGIN set to true. The test then returns it as a
        // new intent carrying the second account's cookie.
        assertTrue(addAccount.getBooleanExtra("EXTRA_LOGIN", false));
        controller.newIntent(signInIntent(addAccount, BOB));
        idle();
        // The added account becomes current, and the previous one is listed first, above the two
        // actions.
        assertEquals("bob\nBob Baker\n|alice\nAlice Archer\n", shown(main));
        assertEquals("alice\nAdd account\nLog out\n", screenText(main.recyclerView));

        // Tapping the listed account switches back to it, with its own tray rows.
        row(main.recyclerView, 0, 0).performClick();
        idle();
        assertEquals("alice\nAlice Archer\n|bob\nBob Baker\ncarol\nCarol Cooper\n", shown(main));

        // Row 2 is Log out. It drops the current account and shows the remaining one.
        row(main.recyclerView, 2, 0).performClick();
        idle();
        assertEquals("bob\nBob Baker\n|alice\nAlice Archer\n", shown(main));
        // With a single account left, Log out at row 1 finishes the activity, starts the launcher
        // and clears the guide flag.
        row(main.recyclerView, 1, 0).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AndroidApplication.Companion.get(app).getFileManager().isGuideShown());
    }

    @Test
    public void theBookmarkOnATrayRowFlagsTheUserAsAFavouriteAndBack() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        ImageView bookmark = (ImageView) row(main.recyclerViewTray, 0, R.id.imageview_bookmark);

        // The first tap fills the icon and stores user 1002 with flag 0. The second tap keeps the
        // row, sets flag 1 and restores the outline.
        bookmark.performClick();
        assertEquals(R.drawable.ic_bookmark_black_24dp, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        assertEquals("1002:0", favourites());

        bookmark.performClick();
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        assertEquals("1002:1", favourites());
    }

    private String favourites() {
        StringBuilder text = new StringBuilder();
        for (Favorite favorite : newRepository().getFavorites().blockingFirst()) {
            // Entries are joined without a separator, so the expected strings assume a single
            // favourite.
            text.append(favorite.getPk()).append(':').append(favorite.getDeleteFlag());
        }
        return text.toString();
    }

    @Test
    public void theAvatarOnATrayRowOpensThatUsersProfile() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);

        // Tray row 1 is carol, so her profile address is the one opened.
        row(main.recyclerViewTray, 1, R.id.imageview_profile).performClick();

        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://instagram.com/_u/carol", profile.getAction() + " " + profile.getData());
    }

    @Test
    public void aFreeUserGetsTheBannerAndThePromptComesOnceThreeLaunchesAndTwoDaysAreReached() throws Exception {
        startApi(SAMPLE);
        MainActivity main = signIn(ALICE);
        // The stand-in has no ad to give, so the banner waits hidden; an ad arriving shows it.
        assertEquals(View.GONE, main.adView.getVisibility());
        // AdView's private adListener field is read by reflection so that the test can announce a
        // loaded ad.
        Field listener = AdView.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(main.adView)).onAdLoaded();
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        // Sign-in counted as the first launch. Moving install_date back two days leaves the launch
        // count as the remaining condition.
        SharedPreferences prompt = app.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        // Launch 2 is two days after the first one; the prompt waits for launch 3.
        prompt.edit().putLong("install_date", prompt.getLong("install_date", 0) - TimeUnit.DAYS.toMillis(2)).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());

        // A new install: three launches on its first day bring no prompt.
        prompt.edit().clear().commit();
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }
}
