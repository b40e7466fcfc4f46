/*
 * Binds the loading row's container, error text and progress bar by id into the holder's public
 * fields. findRequiredViewAsType throws if a view is missing or has another type, and the quoted
 * field name appears in that error. Unbind nulls all three fields and can run only once.
 */
package com.priravik.storysaverforinsta.ui.search.suggestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priravik.storysaverforinsta.R;

import butterknife.internal.Utils;

public final class SuggestionLoadViewHolder_ViewBinding implements Unbinder {
  private SuggestionLoadViewHolder target;

  public SuggestionLoadViewHolder_ViewBinding(SuggestionLoadViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvEror = Utils.findRequiredViewAsType(source, R.id.textview_error, "field 'tvEror'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SuggestionLoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.item = null;
    target.tvEror = null;
    target.progressBar = null;
  }
}
