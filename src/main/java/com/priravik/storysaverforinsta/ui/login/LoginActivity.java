/*
 * Serves as the first login screen: opened without EXTRA_LOGIN after the guide has been shown, it
 * goes straight to the main screen; otherwise it lets the user pick one of two login routes, which
 * LoginNavigator opens. The isLoginMode flag, read once from the intent, is passed to the chosen
 * login screen, hides the welcome text and changes the back transition.
 */
package com.priravik.storysaverforinsta.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priravik.storysaverforinsta.AndroidApplication;
import com.priravik.storysaverforinsta.R;

import android.support.v7.app.AppCompatActivity;
import unnamed.LoginNavigator;

public final class LoginActivity extends AppCompatActivity {

    @BindView(R.id.welcome)
    public TextView tvWelcome;

    private boolean isLoginMode;

    private LoginNavigator navigationLoginController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Views and the navigator must exist before the redirect below, which uses the navigator.
        this.initViews();

        // Only the presence of the extra matters, not its value.
        this.isLoginMode = this.getIntent().hasExtra("EXTRA_LOGIN");

        // After openMain and finish, onCreate still runs to the end, but the check below is false
        // here, so nothing more happens.
        if (!this.isLoginMode && AndroidApplication.Companion.get(this).getFileManager().isGuideShown()) {
            this.navigationLoginController.openMain();
            this.finish();
        }

        if (this.isLoginMode) {
            this.tvWelcome.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        this.navigationLoginController = new LoginNavigator(this);
    }

    @OnClick({R.id.fl_btn_facebook, R.id.button_login_facebook, R.id.fl_btn_instagram, R.id.button_login_instagram})
    public final void onClick(View v) {
        // Each route has two ids, a frame and its button, so a tap on either gives the same
        // result.
        switch (v.getId()) {
            case R.id.fl_btn_facebook:
            case R.id.button_login_facebook:
                this.navigationLoginController.showLoginFragment(this.isLoginMode);
                break;
            case R.id.fl_btn_instagram:
            case R.id.button_login_instagram:
                this.navigationLoginController.showAccountsLoginFragment(this.isLoginMode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.isLoginMode) {
            // The custom transition is applied only in login mode, after the default back handling
            // has finished the screen.
            this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }
}
