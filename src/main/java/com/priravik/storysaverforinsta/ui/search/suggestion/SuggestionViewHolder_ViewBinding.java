/*
 * Finds the profile image, username, full name and row container by id and assigns them to the
 * holder's public fields; each lookup throws if the id is absent or the view has another type.
 * Unbind nulls all four fields and works once.
 */
package com.priravik.storysaverforinsta.ui.search.suggestion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class SuggestionViewHolder_ViewBinding implements Unbinder {
  private SuggestionViewHolder target;

  public SuggestionViewHolder_ViewBinding(SuggestionViewHolder target, View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.imageview_profile, "field 'ivProfile'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'tvUsername'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'tvName'", TextView.class);
    // The holder's constructor reads item right after binding to attach its click listener, so
    // this lookup must succeed.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUsername = null;
    target.tvName = null;
    target.item = null;
  }
}
