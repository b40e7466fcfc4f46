/*
 * Connects each view field of PlayActivity to its view in the given root, by id and with a checked
 * type, and clears the fields again on unbind. unbind may run once per binding; a second call
 * throws because the stored target is already null.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import butterknife.internal.Utils;

public final class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.recyclerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'recyclerViewPager'", RecyclerViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'tvUsername'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'ivProfile'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'tvTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPager = null;
    target.tvUsername = null;
    target.ivProfile = null;
    target.tvTime = null;
    target.progressBar = null;
    target.ivMore = null;
  }
}
