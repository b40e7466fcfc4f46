/*
 * Hosts a login page in a WebView and watches its cookies for a session; once one appears, the
 * cookie text goes to MainActivity and the host activity finishes. Companion.newInstance supplies
 * the start link and addMode. onActivityCreated clears old cookies, enables cookies and only then
 * configures and loads the WebView. LoginWebViewClient rewrites each requested URL, loads it
 * itself and checks that URL's cookies; before Lollipop each finished page is checked too.
 * sessionHandled makes the main screen open only once, and ProgressChromeClient drives the
 * progress bar.
 */
package com.priravik.storysaverforinsta.ui.login;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import java.util.Objects;

import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InstagramHelper;
import kotlin.text.StringsKt;

public final class LoginFragment extends Fragment {

    /**
     * Holds the factory method; the constructor taking DefaultConstructorMarker only forwards to
     * the private one so this static field can create the instance.
     */
    public static final Companion Companion = new Companion(null);

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * link is the start URL that setupWebView loads; addMode, when true, opens the main screen
     * with a custom transition.
     */
    private String link;
    private boolean addMode;

    /**
     * Set at the first session found, because the checks run on many callbacks per login and must
     * not start the main screen twice.
     */
    private boolean sessionHandled;

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes creation fail if the fragment was built without arguments, so it
        // must be created through Companion.newInstance.
        this.link = Objects.requireNonNull(this.getArguments()).getString("EXTRA_LINK");
        this.addMode = Objects.requireNonNull(this.getArguments()).getBoolean("EXTRA_ADD", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Both the indeterminate and the progress drawable get the accent tint, so the bar has
        // that color in either mode.
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cookies are cleared before the first load so that a session left by an earlier login is
        // not matched right away.
        this.clearCookies();
        // From Lollipop on, a WebView blocks third-party cookies by default, so they are allowed
        // for this view; older versions only have the global cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        this.setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void setupWebView() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // The password-saving setting is turned off only up to API 18; it is deprecated after
        // that.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.webView.getSettings().setSavePassword(false);
        }
        // The client is set before loadUrl so even the first navigation goes through handleUrl.
        this.webView.setWebViewClient(new LoginFragment.LoginWebViewClient());
        webSettings.setDomStorageEnabled(true);
        this.webView.setWebChromeClient(new LoginFragment.ProgressChromeClient());
        this.webView.loadUrl(this.link);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the fragment.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    // Opens the main screen once, as soon as the given text holds a session id.
    private final void handleUrl(WebView view, String url) {
        if (this.hasSessionId(url)) {
            if (!this.sessionHandled) {
                this.sessionHandled = true;
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task instead of
                // stacking a new one; the full cookie text travels as the extra "h".
                Intent intent = new Intent(this.getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("h", url);
                // Loading stops and the host finishes before the new screen starts; the transition
                // override comes after startActivity so it applies to this switch.
                view.stopLoading();
                Objects.requireNonNull(this.getActivity()).finish();
                this.startActivity(intent);
                if (addMode)
                    Objects.requireNonNull(this.getActivity()).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            }
        }
    }


    /**
     * A null value yields false, which covers a URL with no cookies. Otherwise the method makes a
     * case-sensitive substring test for the sessionid string resource, so a cookie string that
     * contains that text anywhere yields true.
     */
    private final boolean hasSessionId(String url) {
        if (url == null) {
            return false;
        } else {
            String sessionKey = this.getString(R.string.sessionid);
            if (StringsKt.contains(url, sessionKey, false)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @SuppressWarnings("deprecation")
    private final void clearCookies() {
        // From API 22, cookies are removed and flushed directly; older versions go through
        // CookieSyncManager, which is started before the removals and synced after them so the
        // changes reach storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this.getActivity());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    final class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100: the bar reappears when a new load starts after it was
            // hidden, and it hides again at 100.
            if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Destroying the WebView comes before super, and any error from it is swallowed so the
            // fragment's teardown still completes.
            this.webView.destroy();
        } catch (Throwable ignored) {

        }
        super.onDestroy();
    }

    final class LoginWebViewClient extends WebViewClient {

        /**
         * Both overloads take the same path through handleUrl, so whichever one the WebView calls
         * is handled the same way.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return this.handleUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return this.handleUrl(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Below Lollipop the session is looked up in the cookies of the finished page.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    String cookies = CookieManager.getInstance().getCookie(url);
                    LoginFragment.this.handleUrl(view, cookies);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Always returns true, so the WebView never loads the requested URL on its own: the store
         * link opens the store, and any other URL is rewritten by buildLoginUrl, loaded
         * explicitly, and its cookies are then checked for a session. Any failure, including a
         * null url, stops loading and shows an error toast; an IllegalStateException from a
         * detached fragment while showing the toast is ignored.
         */
        private boolean handleUrl(WebView view, String url) {
            try {
                if (url.contains("play.google.com/store/apps/details?id=com.instagram.android")) {
                    InstagramHelper.INSTANCE.openInstagramStore(Objects.requireNonNull(LoginFragment.this.getActivity()));
                } else {
                    view.loadUrl(InstagramHelper.INSTANCE.buildLoginUrl(url));
                    String cookies = CookieManager.getInstance().getCookie(url);
                    LoginFragment.this.handleUrl(view, cookies);
                }
            } catch (Exception ex) {
                try {
                    view.stopLoading();
                    Toast.makeText(LoginFragment.this.getActivity(), LoginFragment.this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } catch (IllegalStateException e) {
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // super runs first, and its default cancels the load; the long toast only tells the
            // user, and errors from a detached fragment are ignored.
            super.onReceivedSslError(view, handler, error);
            try {
                Context context = Objects.requireNonNull(LoginFragment.this.getActivity());
                String message = LoginFragment.this.getString(R.string.message_invalid);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The link and addMode go into the arguments, which onCreate reads back, so both survive
         * the fragment being recreated.
         */
        public final LoginFragment newInstance(String link, boolean addMode) {
            LoginFragment fragment = new LoginFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("EXTRA_ADD", addMode);
            arguments.putString("EXTRA_LINK", link);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
