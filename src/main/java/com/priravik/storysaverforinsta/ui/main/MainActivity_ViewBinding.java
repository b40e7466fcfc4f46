/*
 * Looks up the main screen's toolbar, drawer, navigation view, two lists, error text,
 * pull-to-refresh layout, progress bar and banner ad by resource id, stores them in the activity's
 * fields, and clears those same fields on unbind. The constructor needs the activity's layout to
 * already exist under source, and unbind may run at most once per binding.
 */
package com.priravik.storysaverforinsta.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Each lookup throws, naming the quoted field, if the id is absent from source or the view found
   * there has another type, so a layout change that drops any of these ids breaks the screen at
   * bind time.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_navigation, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.textview_error, "field 'tvError'", TextView.class);
    target.recyclerViewTray = Utils.findRequiredViewAsType(source, R.id.recycler_view_tray, "field 'recyclerViewTray'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.drawerLayout = null;
    target.navView = null;
    target.recyclerView = null;
    target.tvError = null;
    target.recyclerViewTray = null;
    target.pullRefreshLayout = null;
    target.progressBar = null;
    target.adView = null;
  }
}
