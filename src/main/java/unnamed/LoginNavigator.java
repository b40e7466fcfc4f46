/*
 * Switches a LoginActivity between two LoginFragment start pages inside its container, and starts
 * MainActivity. Each fragment change replaces whatever fragment is in the container and is not put
 * on the back stack, so pressing back does not return to the previous fragment.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.login.LoginActivity;
import com.priravik.storysaverforinsta.ui.login.LoginFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginNavigator {

    private final LoginActivity activity;
    private final int containerId = R.id.container;
    private final FragmentManager fragmentManager;

    public LoginNavigator(LoginActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        // Fetched once and reused for every transaction; a null result fails the check.
        FragmentManager manager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "activity.supportFragmentManager");
        this.fragmentManager = manager;
    }

    public final void showLoginFragment(boolean isLogin) {
        // The two show methods differ only in the start address given to LoginFragment.
        this.fragmentManager.beginTransaction().replace(containerId, LoginFragment.Companion.newInstance("https://www.instagram.com/", isLogin)).commit();
    }

    public final void showAccountsLoginFragment(boolean isLogin) {
        this.fragmentManager.beginTransaction().replace(containerId, LoginFragment.Companion.newInstance("https://www.instagram.com/accounts/login/", isLogin)).commit();
    }

    public final void openMain() {
        // Only starts MainActivity; the login activity is not finished here and stays beneath it.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
