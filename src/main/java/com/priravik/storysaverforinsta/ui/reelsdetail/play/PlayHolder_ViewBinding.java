/*
 * Assigns PlayHolder's four view fields from the source view by id and type. It fails, naming the
 * field, if one is missing or of the wrong class, and nulls the fields again on unbind.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class PlayHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null here makes any later unbind throw IllegalStateException.
   */
  private PlayHolder target;

  public PlayHolder_ViewBinding(PlayHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'image'", ImageView.class);
    target.framePlayer = Utils.findRequiredViewAsType(source, R.id.frame_player, "field 'framePlayer'", FrameLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.imageview_play, "field 'ivPlay'", ImageView.class);
    target.framePlay = Utils.findRequiredViewAsType(source, R.id.frame_button_play, "field 'framePlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.framePlayer = null;
    target.ivPlay = null;
    target.framePlay = null;
  }
}
