/*
 * Fills and clears the four view fields of a tray row; TrayViewHolder's constructor calls
 * ButterKnife.bind before setting listeners on ivBookmark and ivProfile, which depend on these
 * lookups.
 */
package com.priravik.storysaverforinsta.ui.main.adapter.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class TrayViewHolder_ViewBinding implements Unbinder {
  private TrayViewHolder target;

  public TrayViewHolder_ViewBinding(TrayViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the row layout lacks the id or holds a
    // different view type there.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.imageview_profile, "field 'ivProfile'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'tvUsername'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'tvName'", TextView.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.imageview_bookmark, "field 'ivBookmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners already set on these views stay attached; only the holder's references are
    // dropped.
    target.ivProfile = null;
    target.tvUsername = null;
    target.tvName = null;
    target.ivBookmark = null;
  }
}
