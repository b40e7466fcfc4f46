/*
 * Runs the main screen: a navigation drawer with the current account's header, a menu that can be
 * swapped for a list of other accounts, and a pull-to-refresh list of story trays, plus a banner
 * ad for non-pro installs. onCreate binds the views, builds both adapters, attaches itself to the
 * presenter, passes on a cookie from the intent and asks for the user list. The presenter answers
 * through the view methods. showUsers makes the first user current and, when its id changes, logs
 * in with its cookie; showStories, the two error methods and hideLoginProgress then update the
 * tray area. Drawer items and tray taps go to the fragment navigator or the presenter, and the
 * drawer is locked while any fragment is on the back stack.
 */
package com.priravik.storysaverforinsta.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priravik.storysaverforinsta.AndroidApplication;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.settings.SettingsFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import unnamed.AccountListAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import unnamed.AdsHelper;
import unnamed.BaseActivity;
import android.support.v4.content.ContextCompat;
import unnamed.FavoriteUser;
import android.support.v4.app.FragmentManager;
import unnamed.FragmentNavigator;
import com.bumptech.glide.Glide;
import unnamed.InstagramHelper;
import kotlin.collections.CollectionsKt;
import unnamed.MainPresenter;
import unnamed.MainView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.TrayAdapter;
import unnamed.User;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is the presenter's view and also the listener for account rows, tray rows, drawer
 * menu items and back stack changes, so all of these callbacks arrive here.
 */
public final class MainActivity extends BaseActivity implements MainView, AccountListAdapter.AccountNavigationListener, TrayAdapter.TrayActionListener, NavigationView.OnNavigationItemSelectedListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Each getter throws an uninitialized-property exception while its field is still null. The
     * anonymous listeners below use some of these getters instead of reading the fields directly.
     */
    public final MainPresenter getPresenter() {
        MainPresenter mainPresenter = this.presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return mainPresenter;
    }

    public final DrawerLayout getDrawerLayout() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        return drawerLayout;
    }

    public final NavigationView getNavView() {
        NavigationView navigationView = this.navView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }
        return navigationView;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        return recyclerView;
    }

    public final AdView getAdView() {
        AdView adView = this.adView;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
        }
        return adView;
    }

    /**
     * Fields marked with BindView stay null until ButterKnife.bind in setupViews fills them from
     * the activity_main layout.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.recycler_view_tray)
    public RecyclerView recyclerViewTray;

    @BindView(R.id.textview_error)
    public TextView tvError;

    @BindView(R.id.toolbar)
    public Toolbar toolBar;

    @BindView(R.id.adView)
    public AdView adView;

    /**
     * Set by the activity component's inject call in onCreate, not by ButterKnife.
     */
    public MainPresenter presenter;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    public NavigationView navView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.recycler_view_navigation)
    public RecyclerView recyclerView;
    /**
     * These header views live inside the navigation header rather than the bound layout, so
     * setupDrawer looks them up by hand.
     */
    private TextView tvName;
    private TextView tvUsername;
    private ImageView ivProfile;
    private TrayAdapter trayAdapter;
    private AccountListAdapter accountAdapter;
    /**
     * First entry of the last user list received. It is null until showUsers runs, and while it is
     * null the search, story-open and pull-to-refresh actions request nothing.
     */
    private User currentUser;
    private FragmentNavigator navigationController;
    /**
     * Id of the user last drawn in the header; reloadStories passes it to the presenter.
     */
    private long userId;
    /**
     * Read once in onCreate, before setupViews; it changes the toolbar title and decides whether
     * setupAds requests a banner.
     */
    private boolean isPro;
    /**
     * Read only in onBackPressed: while it is false, the back key only closes an open drawer and
     * otherwise does nothing.
     */
    private boolean isBackEnabled = true;
    /**
     * Id of the user whose trays were last requested. Because it starts at -1, the first showUsers
     * call reloads for any other id: for example, -1 against 42 differs, so the login runs.
     */
    private long _lastUserId = -1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Injection has to come before any presenter use below, because presenter is set only by
        // this call.
        getActivityComponent().inject(this);
        navigationController = new FragmentNavigator(this);
        AndroidApplication from = AndroidApplication.Companion.get(this);
        isPro = from.getFileManager().isPro();
        // The views and both adapters must exist before attachView and loadUsers, because the
        // presenter's callbacks write straight into trayAdapter, accountAdapter and the bound
        // views.
        setupViews();
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.attachView(this);
        // A cookie carried by the launching intent reaches the presenter before loadUsers asks for
        // the user list.
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        handleIntent(intent);
        // The listener is registered here, so onBackStackChanged sees only fragment changes made
        // after this point.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        AdsHelper.initialize(this);
        setupAds();
        loadUsers();
        // AdsHelper decides on its own whether to show ads here. This is separate from the banner
        // in setupAds and is not checked against isPro in this method.
        try {
            if (AdsHelper.shouldShowAds()) {
                AdsHelper.showAds(this);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so the ad
        // view's own lifecycle stays inside the activity's.
        AdView adView2 = adView;
        if (adView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
        }
        adView2.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdView adView2 = adView;
        if (adView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
        }
        adView2.resume();
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from calling view methods on an activity that is
        // being destroyed; the banner is destroyed after that.
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.detachView();
        AdView adView2 = adView;
        if (adView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
        }
        adView2.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Lets an already running instance pick up a cookie from a later intent, not only from the
        // one seen in onCreate.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    // The "h" extra carries the session cookie of a freshly logged in account
    private final void handleIntent(Intent intent) {
        if (intent.hasExtra("h")) {
            String cookie = intent.getStringExtra("h");
            MainPresenter mainPresenter = presenter;
            if (mainPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            Intrinsics.checkExpressionValueIsNotNull(cookie, "cookie");
            mainPresenter.saveCookie(cookie);
            // The main screen is flagged as enabled once a cookie has been handed over;
            // showNoUsers sets the same flag back to false.
            AndroidApplication.Companion.get(this).getFileManager().setMainEnabled(true);
        }
    }

    @Override
    public void showUsers(List<User> users) {
        Intrinsics.checkParameterIsNotNull(users, "users");
        // The list must not be empty, because get(0) throws otherwise. For example, with [A, B,
        // C], A becomes current and B and C fill the drawer's account list.
        currentUser = users.get(0);
        User user = currentUser;
        if (user == null) {
            Intrinsics.throwNpe();
        }
        // Trays are reloaded only when the first user's id differs from the last one. A repeated
        // list with the same first user just redraws the header and the account list.
        if (_lastUserId != user.getId()) {
            reloadCurrentUser();
        }
        User user2 = currentUser;
        if (user2 == null) {
            Intrinsics.throwNpe();
        }
        // Stored after reloadCurrentUser, so the next call with the same first user skips the
        // login.
        _lastUserId = user2.getId();
        User user3 = currentUser;
        if (user3 == null) {
            Intrinsics.throwNpe();
        }
        bindUserHeader(user3);
        AccountListAdapter accountListAdapter = accountAdapter;
        if (accountListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
        }
        // subList starting at index 1 leaves the current user out of the drawer list; with a
        // single user the list becomes empty.
        accountListAdapter.setAccounts(users.subList(1, users.size()));
    }

    /**
     * Resets the tray area and logs in as currentUser. It closes an open drawer, saves the user,
     * hides and empties the tray list, shows the progress bar, and then asks the presenter to log
     * in with the user's cookie. hideLoginProgress later undoes the hidden list and the visible
     * progress bar.
     */
    private final void reloadCurrentUser() {
        DrawerLayout drawerLayout2 = drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        if (drawerLayout2.isDrawerOpen(GravityCompat.START)) {
            DrawerLayout drawerLayout3 = drawerLayout;
            if (drawerLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            }
            drawerLayout3.closeDrawer(GravityCompat.START);
        }
        User user = currentUser;
        if (user != null) {
            MainPresenter mainPresenter = presenter;
            if (mainPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            mainPresenter.saveUser(user);
            RecyclerView recyclerView2 = recyclerViewTray;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewTray");
            }
            recyclerView2.setVisibility(View.GONE);
            TrayAdapter trayAdapter2 = trayAdapter;
            if (trayAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
            }
            // Emptying the adapter makes getTrayCount zero, so any error during this load goes to
            // showErrorDialog's in-place text instead of a toast.
            trayAdapter2.setTrays(CollectionsKt.emptyList());
            ProgressBar progressBar2 = progressBar;
            if (progressBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            progressBar2.setVisibility(View.VISIBLE);
            MainPresenter mainPresenter2 = presenter;
            if (mainPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            mainPresenter2.login(user.getCookie());
        }
    }

    /**
     * With no accounts left, the main-screen flag is cleared, this activity finishes and the login
     * screen opens in its place.
     */
    @Override
    public void showNoUsers() {
        AndroidApplication application = AndroidApplication.Companion.get(this);
        application.getFileManager().setMainEnabled(false);
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showErrorMessage(ErrorMessageType errorMessageType) {
        Intrinsics.checkParameterIsNotNull(errorMessageType, "errorType");
        TrayAdapter trayAdapter2 = trayAdapter;
        if (trayAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        // A toast appears only when trays are already on screen. With zero trays this method shows
        // nothing, and showErrorDialog is the one that fills the empty area.
        if (trayAdapter2.getTrayCount() > 0) {
            Toast.makeText(this, getErrorMessage(errorMessageType, false), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * countZero picks the wording used for an empty screen. For CONNECT and the default case it
     * selects the pull-to-reload string: CONNECT with true gives error_connection_pull_to_reload,
     * and with false gives error_connection. LOGIN_REQUIRED and SPAM ignore the flag.
     */
    public final String getErrorMessage(ErrorMessageType errorMessageType, boolean countZero) {
        switch (errorMessageType) {
            case LOGIN_REQUIRED:
                String string = getString(R.string.error_auth_account);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_auth_account)");
                return string;
            case SPAM:
                String string2 = getString(R.string.spam_request);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.spam_request)");
                return string2;
            case CONNECT:
                String string3 = countZero ? getString(R.string.error_connection_pull_to_reload) : getString(R.string.error_connection);
                Intrinsics.checkExpressionValueIsNotNull(string3, "if (countZero) getString….string.error_connection)");
                return string3;
            // UNDEFINED_ERROR lands here.
            default:
                String string4 = countZero ? getString(R.string.error_pull_to_reload) : getString(R.string.can_not_refresh_the_data);
                Intrinsics.checkExpressionValueIsNotNull(string4, "if (countZero) getString…can_not_refresh_the_data)");
                return string4;
        }
    }

    @Override
    public void showErrorDialog(ErrorMessageType errorMessageType) {
        Intrinsics.checkParameterIsNotNull(errorMessageType, "errorType");
        TrayAdapter trayAdapter2 = trayAdapter;
        if (trayAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        // Acts only when no trays are listed. Otherwise the existing trays stay visible and the
        // error text is left as it was.
        if (trayAdapter2.getTrayCount() == 0) {
            TextView textView = tvError;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvError");
            }
            textView.setText(getErrorMessage(errorMessageType, true));
            TextView textView2 = tvError;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvError");
            }
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the error text view for the empty message; the tray list itself is left unchanged.
     */
    @Override
    public void showNoStories() {
        TextView textView = tvError;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
        }
        textView.setText(getString(R.string.empty));
        TextView textView2 = tvError;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
        }
        textView2.setVisibility(View.VISIBLE);
    }

    /**
     * Hides any earlier error or empty text before handing the items to the tray adapter. A
     * non-zero list from here switches later errors to toasts.
     */
    @Override
    public void showStories(List<FavoriteUser> items) {
        Intrinsics.checkParameterIsNotNull(items, "users");
        TextView textView = tvError;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
        }
        textView.setVisibility(View.GONE);
        TrayAdapter trayAdapter2 = trayAdapter;
        if (trayAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        trayAdapter2.setTrays(items);
    }

    /**
     * Only hides the error text. The progress bar is shown by reloadCurrentUser, not here.
     */
    @Override
    public void showLoginProgress() {
        TextView textView = tvError;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Ends both loading indicators, the first-load progress bar and the pull-to-refresh spinner,
     * and shows the tray list again after reloadCurrentUser hid it.
     */
    @Override
    public void hideLoginProgress() {
        ProgressBar progressBar2 = progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar2.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = pullRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pullRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(false);
        RecyclerView recyclerView2 = recyclerViewTray;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewTray");
        }
        recyclerView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBookmarkClick(FavoriteUser favoriteUser) {
        Intrinsics.checkParameterIsNotNull(favoriteUser, "user");
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.toggleFavoriteUser(favoriteUser);
    }

    @Override
    public void onStoriesClick(FavoriteUser favoriteUser) {
        Intrinsics.checkParameterIsNotNull(favoriteUser, "trayUser");
        // Media opens only once a current user exists; that user's cookie is passed along with the
        // tapped tray user.
        User user = currentUser;
        if (user != null) {
            FragmentNavigator fragmentNavigator = navigationController;
            if (fragmentNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationController");
            }
            fragmentNavigator.showMedia(user.getCookie(), favoriteUser);
        }
    }

    @Override
    public void onProfileClick(String username) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        InstagramHelper.INSTANCE.openProfile(this, username);
    }

    /**
     * Also records userId for reloadStories. The profile picture loads through Glide with the
     * default user icon both while loading and on failure, and with no transition animation.
     */
    private final void bindUserHeader(User user) {
        userId = user.getId();
        TextView textView = tvName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvName");
        }
        textView.setText(user.getFullname());
        TextView textView2 = tvUsername;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvUsername");
        }
        textView2.setText(user.getUsername());
        RequestBuilder<Drawable> request = Glide.with(this).load(user.getProfilePicUrl());
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user).dontAnimate();
        ImageView imageView = ivProfile;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivProfile");
        }
        request.apply(options).into(imageView);
    }

    private final void loadUsers() {
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.loadUsers();
    }

    /**
     * ButterKnife.bind must run first, because every bound field used below is null before it. The
     * returned unbinder is passed to setUnbinder.
     */
    public void setupViews() {
        Unbinder unbinder = ButterKnife.bind(this);
        Intrinsics.checkExpressionValueIsNotNull(unbinder, "ButterKnife.bind(this)");
        setUnbinder(unbinder);
        Toolbar toolbar = toolBar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBar");
        }
        setSupportActionBar(toolbar);
        // Pro installs get the pro title. If getSupportActionBar returns null, the title is left
        // as it is.
        if (isPro) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(getString(R.string.storysaver_pro));
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = pullRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pullRefreshLayout");
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // setupDrawer and setupTray both depend on the views bound above.
        setupDrawer();
        setupTray();
    }

    /**
     * Connects the toolbar's drawer toggle and routes menu taps to onNavigationItemSelected. It
     * also fills the header fields that bindUserHeader writes to, and builds the account list that
     * showUsers fills.
     */
    private final void setupDrawer() {
        DrawerLayout drawerLayout2 = drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        Toolbar toolbar = toolBar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBar");
        }
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout2, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        DrawerLayout drawerLayout3 = drawerLayout;
        if (drawerLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        drawerLayout3.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = navView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }
        navigationView.setNavigationItemSelectedListener(this);
        NavigationView navigationView2 = navView;
        if (navigationView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
        }
        // Only header index 0 is read; the name, username and picture views are looked up inside
        // it.
        View headerView = navigationView2.getHeaderView(0);
        View rootLayout = headerView.findViewById(R.id.root_layout);
        Intrinsics.checkExpressionValueIsNotNull(rootLayout, "headerLayout.findViewById(R.id.root_layout)");
        RelativeLayout relativeLayout = (RelativeLayout) rootLayout;
        // From Lollipop on, the header's root is padded down by the status bar height, so its
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout.setPadding(0, InstagramHelper.INSTANCE.getStatusBarHeight(this), 0, 0);
        }
        View changeItemsView = headerView.findViewById(R.id.imageview_change_items_navigation);
        Intrinsics.checkExpressionValueIsNotNull(changeItemsView, "headerLayout.findViewByI…_change_items_navigation)");
        ImageView imageViewChangeItems = (ImageView) changeItemsView;
        View usernameView = headerView.findViewById(R.id.textview_username);
        Intrinsics.checkExpressionValueIsNotNull(usernameView, "headerLayout.findViewById(R.id.textview_username)");
        tvUsername = (TextView) usernameView;
        View nameView = headerView.findViewById(R.id.textview_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "headerLayout.findViewById(R.id.textview_name)");
        tvName = (TextView) nameView;
        View profileView = headerView.findViewById(R.id.imageview_profile);
        Intrinsics.checkExpressionValueIsNotNull(profileView, "headerLayout.findViewById(R.id.imageview_profile)");
        ivProfile = (ImageView) profileView;
        // The arrow turns to 180 degrees while the account list is shown and back to 0 when the
        // menu group returns, each over 100 ms.
        imageViewChangeItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the drawer between the menu items and the account list
                if (getRecyclerView().getVisibility() == View.VISIBLE) {
                    getNavView().getMenu().setGroupVisible(R.id.group_menu, true);
                    imageViewChangeItems.animate().setDuration(100).rotation(0.0f).start();
                    getRecyclerView().setVisibility(View.GONE);
                } else {
                    imageViewChangeItems.animate().setDuration(100).rotation(180.0f).start();
                    getNavView().getMenu().setGroupVisible(R.id.group_menu, false);
                    getRecyclerView().setVisibility(View.VISIBLE);
                }
            }
        });
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new AccountListAdapter(this);
        RecyclerView recyclerView3 = recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        AccountListAdapter accountListAdapter = accountAdapter;
        if (accountListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
        }
        recyclerView3.setAdapter(accountListAdapter);
        AccountListAdapter accountListAdapter2 = accountAdapter;
        if (accountListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
        }
        accountListAdapter2.setActionListener(this);
    }

    /**
     * Builds the tray list and its adapter, with this activity receiving row actions. It also
     * makes pull-to-refresh log in again with the current user's cookie.
     */
    private final void setupTray() {
        RecyclerView recyclerView2 = recyclerViewTray;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewTray");
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        trayAdapter = new TrayAdapter(this);
        RecyclerView recyclerView3 = recyclerViewTray;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewTray");
        }
        TrayAdapter trayAdapter2 = trayAdapter;
        if (trayAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        recyclerView3.setAdapter(trayAdapter2);
        TrayAdapter trayAdapter3 = trayAdapter;
        if (trayAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        trayAdapter3.setOnActionTrayListener(this);
        SwipeRefreshLayout swipeRefreshLayout = pullRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pullRefreshLayout");
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a current user, no login is requested.
                User user = currentUser;
                if (user != null) {
                    getPresenter().login(user.getCookie());
                }
            }
        });
    }

    /**
     * Closes the drawer and has the presenter store the chosen account's position. The header and
     * trays are not touched here directly.
     */
    @Override
    public void onAccountSelected(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        DrawerLayout drawerLayout2 = drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        drawerLayout2.closeDrawer(GravityCompat.START);
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.saveUserPosition(user);
    }

    /**
     * Opens the login screen with EXTRA_LOGIN set to true and a custom transition. After 300 ms
     * the drawer is reopened without animation, so it is already open behind the login screen.
     */
    @Override
    public void openLoginForNewAccount() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("EXTRA_LOGIN", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDrawerLayout().openDrawer(GravityCompat.START, false);
            }
        }, 300);
    }

    /**
     * Passes the id last bound in the header, not currentUser, to the presenter's deleteUserById.
     * The two match after every showUsers call, since showUsers binds currentUser to the header.
     */
    @Override
    public void reloadStories() {
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.deleteUserById(userId);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onBackPressed() {
        // Checks run in order. An open drawer is closed first; otherwise nothing happens while
        // isBackEnabled is false; otherwise a search fragment clears the whole back stack; and
        // only without one does the default back action run.
        DrawerLayout drawerLayout2 = drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        if (drawerLayout2.isDrawerOpen(GravityCompat.START)) {
            DrawerLayout drawerLayout3 = drawerLayout;
            if (drawerLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            }
            drawerLayout3.closeDrawer(GravityCompat.START);
        } else if (!isBackEnabled) {
        } else {
            if (getSupportFragmentManager().findFragmentByTag("search") != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                // The count is read once and one pop is queued per entry; for example, 3 entries
                // give 3 pops, returning to the tray screen in a single press.
                int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
                for (int i = 0; i < backStackEntryCount; i++) {
                    getSupportFragmentManager().popBackStack();
                }
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * Marks or unmarks, through the adapter, the tray row whose pk matches.
     */
    public final void setStoryChecked(String pk, boolean favorite) {
        Intrinsics.checkParameterIsNotNull(pk, "pk");
        TrayAdapter trayAdapter2 = trayAdapter;
        if (trayAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trayAdapter");
        }
        trayAdapter2.setTraySelected(pk, favorite);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.main, menu);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // Returning false while any fragment is stacked keeps the options menu, including search,
        // off those screens.
        return supportFragmentManager.getBackStackEntryCount() == 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Items other than search go to the default handling.
        if (menuItem.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(menuItem);
        }
        User user = currentUser;
        if (user != null) {
            FragmentNavigator fragmentNavigator = navigationController;
            if (fragmentNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationController");
            }
            fragmentNavigator.showSearch(user.getCookie());
        }
        // Search is reported as handled even when no user is loaded, in which case nothing opens.
        return true;
    }

    /**
     * Each drawer item closes the drawers and then delays its navigation by 250 ms. Settings asks
     * the presenter for the download path, and showDownloadPath is the view method that opens the
     * settings screen with a path.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean z = true;
        switch (menuItem.getItemId()) {
            case R.id.nav_favorites:
                DrawerLayout drawerLayout2 = drawerLayout;
                if (drawerLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                }
                drawerLayout2.closeDrawers();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentNavigator fragmentNavigator = navigationController;
                        if (fragmentNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
                        }
                        fragmentNavigator.showFavorites();
                    }
                }, 250);
                break;
            case R.id.nav_history:
                DrawerLayout drawerLayout3 = drawerLayout;
                if (drawerLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                }
                drawerLayout3.closeDrawers();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentNavigator fragmentNavigator = navigationController;
                        if (fragmentNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
                        }
                        fragmentNavigator.showHistory();
                    }
                }, 250);
                break;
            case R.id.nav_settings:
                DrawerLayout drawerLayout4 = drawerLayout;
                if (drawerLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                }
                drawerLayout4.closeDrawers();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().loadDownloadPath();
                    }
                }, 250);
                break;
            default:
                // Unknown items go to the superclass's onOptionsItemSelected directly, not to this
                // class's override.
                z = super.onOptionsItemSelected(menuItem);
                break;
        }
        return z;
    }

    @Override
    public void onBackStackChanged() {
        DrawerLayout drawerLayout2 = drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // For example, a back stack count of 1 locks the drawer closed, and a count of 0 unlocks
        // it.
        drawerLayout2.setDrawerLockMode(supportFragmentManager.getBackStackEntryCount() == 0 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Hands a chosen download path to the presenter to be saved.
     */
    public final void loadPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        MainPresenter mainPresenter = presenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.saveDownloadPath(path);
    }

    /**
     * Opens the settings screen through the navigator, with the given path.
     */
    @Override
    public void showDownloadPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        FragmentNavigator fragmentNavigator = navigationController;
        if (fragmentNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        }
        fragmentNavigator.showSettings(path);
    }

    /**
     * Only non-pro installs request a banner. The ad view is made visible in onAdLoaded, that is,
     * only after an ad has arrived.
     */
    private final void setupAds() {
        if (!isPro) {
            AdView adView2 = adView;
            if (adView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
            }
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        getAdView().setVisibility(View.VISIBLE);
                    } catch (RuntimeException e) {
                    }
                }
            });
            AdView adView3 = adView;
            if (adView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
            }
            adView3.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        }
    }

    /**
     * The result is forwarded by hand to the fragment tagged settings, and only when that fragment
     * is a SettingsFragment; no other fragment receives it here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("settings");
        if (fragment != null && (fragment instanceof SettingsFragment)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
