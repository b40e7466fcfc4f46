package unnamed;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.priravik.storysaverforinsta.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the sign-in page's part under Robolectric, whose WebView loads no page: sets the cookie
 * that the page sets once the user has signed in, then tells the login WebView's client that the
 * page moves on, as the WebView would.
 */
final class SignInHost {
    private SignInHost() {
    }

    static void signIn(Activity loginActivity, String cookie) {
        WebView webView = loginActivity.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        for (String pair : cookie.split("; ")) {
            CookieManager.getInstance().setCookie(url, pair);
        }
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }
}
