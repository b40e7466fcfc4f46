/*
 * Binds tvWelcome and wires four clickable views, two per login route, to LoginActivity.onClick
 * through Butterknife's debouncing listener, which filters out rapid repeat clicks. The four views
 * are kept in fields so that unbind can detach their listeners.
 */
package com.priravik.storysaverforinsta.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	/**
	 * These references are held only so unbind can remove the listeners set in the constructor.
	 */
	private View facebookLoginButton;
	private View instagramLoginButton;
	private View flFacebookButton;
	private View flInstagramButton;

	public LoginActivity_ViewBinding(LoginActivity target, View source) {
		this.target = target;

		target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'tvWelcome'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.button_login_facebook, "method 'onClick'");
		facebookLoginButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// The clicked view is passed through so onClick can switch on its id.
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_login_instagram, "method 'onClick'");
		instagramLoginButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.fl_btn_facebook, "method 'onClick'");
		flFacebookButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.fl_btn_instagram, "method 'onClick'");
		flInstagramButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvWelcome = null;

		// Listeners are removed before the references are dropped, so these views stop calling
		// into the activity after unbind.
		facebookLoginButton.setOnClickListener(null);
		facebookLoginButton = null;
		instagramLoginButton.setOnClickListener(null);
		instagramLoginButton = null;
		flFacebookButton.setOnClickListener(null);
		flFacebookButton = null;
		flInstagramButton.setOnClickListener(null);
		flInstagramButton = null;
	}
}
