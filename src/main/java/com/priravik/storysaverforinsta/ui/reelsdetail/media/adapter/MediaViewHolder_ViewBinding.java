/*
 * Fills and clears the four view fields of a media cell; MediaViewHolder's constructor calls
 * ButterKnife.bind before touching itemLayout, which relies on these lookups having run.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.media.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class MediaViewHolder_ViewBinding implements Unbinder {
  private MediaViewHolder target;

  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'image'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.imageview_video, "field 'ivVideo'", ImageView.class);
    // itemLayout must be a FrameLayout in the layout; any other type at this id throws, naming the
    // field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemLayout'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails at the check above because target is already null by then.
    this.target = null;

    target.image = null;
    target.ivVideo = null;
    target.itemLayout = null;
    target.tvTime = null;
  }
}
