/*
 * Binds the history screen's toolbar, empty-state text, progress bar and list from an inflated
 * view into the fragment's fields, and clears those fields again on unbind.
 */
package com.priravik.storysaverforinsta.ui.history;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout or the view has another type,
    // construction fails with the quoted field name in the error instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'tvEmpty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Unbind works once per binding; a second call throws because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEmpty = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
