/*
 * View holder for the loading and error row of the suggestion list. The constructor inflates the
 * row layout and has ButterKnife fill the three annotated fields from that row. The getters return
 * the error text and the progress bar, and throw Kotlin's uninitialized-property exception if
 * binding has not set them.
 */
package com.priravik.storysaverforinsta.ui.search.suggestion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionLoadViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item)
  public LinearLayout item;

  @BindView(R.id.textview_error)
  public TextView tvEror;

  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;

  /**
   * The row is inflated with attachToRoot false because RecyclerView adds the item view to its
   * parent itself.
   */
  public SuggestionLoadViewHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.search_load_suggestion_item, parent, false));
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    ButterKnife.bind(this, itemView);
  }

  public final TextView getTvEror() {
    TextView tvEror = this.tvEror;
    if (tvEror == null) Intrinsics.throwUninitializedPropertyAccessException("tvEror");
    return tvEror;
  }

  public final ProgressBar getProgressBar() {
    ProgressBar progressBar = this.progressBar;
    if (progressBar == null) Intrinsics.throwUninitializedPropertyAccessException("progressBar");
    return progressBar;
  }
}
