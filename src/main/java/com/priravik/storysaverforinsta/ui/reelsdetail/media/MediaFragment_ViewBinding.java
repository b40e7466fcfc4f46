/*
 * Binds the media screen's toolbar, list, error and empty-state texts, progress bar and banner ad
 * into the fragment's fields, and clears them again on unbind.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.media;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public final class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  /**
   * source is the fragment's inflated root; a missing or mistyped id throws with the quoted field
   * name, so all six views must exist in that layout.
   */
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.textview_error, "field 'tvError'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'tvEmpty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat unbind hits the check above and throws.
    this.target = null;

    // From here on the fragment's view fields are null, so code touching them after unbind must
    // check for null first.
    target.toolbar = null;
    target.recyclerView = null;
    target.tvError = null;
    target.tvEmpty = null;
    target.progressBar = null;
    target.adView = null;
  }
}
