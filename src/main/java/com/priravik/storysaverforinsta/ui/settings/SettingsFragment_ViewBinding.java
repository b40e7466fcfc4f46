/*
 * Wires up the settings screen. It finds the toolbar, the version text, the changelog, share,
 * upgrade and save-location rows, the save-path text and the refresh image in the root view and
 * assigns them to the fragment. It then reads two string resources into the fragment. Unbind nulls
 * the eight view fields and drops the fragment reference, and a second call throws
 * IllegalStateException.
 */
package com.priravik.storysaverforinsta.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.layChangelog = Utils.findRequiredViewAsType(source, R.id.layChangelog, "field 'layChangelog'", LinearLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.layUpgrade = Utils.findRequiredViewAsType(source, R.id.layUpgrade, "field 'layUpgrade'", LinearLayout.class);
    target.tvPathSaveMedia = Utils.findRequiredViewAsType(source, R.id.text_path_save_media, "field 'tvPathSaveMedia'", TextView.class);
    target.layChooseLocationSaveMedia = Utils.findRequiredViewAsType(source, R.id.layChooseLocationSaveMedia, "field 'layChooseLocationSaveMedia'", RelativeLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.image_refresh, "field 'btnRefresh'", ImageView.class);
    // The strings are resolved through the root view's context during binding, so they are set
    // before the fragment runs any code that follows the bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.PRODUCT_ID = res.getString(R.string.product_id);
    // PRODUCT_ID takes product_id and LICENSE_KEY takes in_app_id. Unbind does not clear either of
    // them, so both stay set on the fragment.
    target.LICENSE_KEY = res.getString(R.string.in_app_id);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textVersion = null;
    target.layChangelog = null;
    target.layShare = null;
    target.layUpgrade = null;
    target.tvPathSaveMedia = null;
    target.layChooseLocationSaveMedia = null;
    target.btnRefresh = null;
  }
}
