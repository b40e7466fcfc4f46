/*
 * Finds the row's picture, username, name and bookmark views by id and writes them into the
 * holder. unbind clears them and forgets the holder.
 */
package com.priravik.storysaverforinsta.ui.favorite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravik.storysaverforinsta.R;

/**
 * Sets and clears FavoriteViewHolder's four view fields.
 */
public final class FavoriteViewHolder_ViewBinding implements Unbinder {
  private FavoriteViewHolder target;

  public FavoriteViewHolder_ViewBinding(FavoriteViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, and the quoted field name appears in the
    // message.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.imageview_profile, "field 'ivProfile'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'tvUsername'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'tvName'", TextView.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.imageview_bookmark, "field 'ivBookmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteViewHolder target = this.target;
    // Calling unbind twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUsername = null;
    target.tvName = null;
    target.ivBookmark = null;
  }
}
