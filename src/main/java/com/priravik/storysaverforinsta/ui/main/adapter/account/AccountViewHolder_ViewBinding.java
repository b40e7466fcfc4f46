/*
 * Fills and clears the two view fields of an account row, for use by ButterKnife.bind on the row's
 * view.
 */
package com.priravik.storysaverforinsta.ui.main.adapter.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class AccountViewHolder_ViewBinding implements Unbinder {
  private AccountViewHolder target;

  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    this.target = target;

    // Throws, citing the quoted field, if the row layout lacks the id or holds another view type
    // there.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.imageview_profile, "field 'ivProfile'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUsername = null;
  }
}
