/*
 * View holder for one user row in the suggestion list. The constructor inflates the row, binds its
 * views and puts one click listener on the row container. bind is then called for each position to
 * store the user and listener, load the circular profile picture with Glide, and fill in the
 * username and full name. The click handler reads the stored user and listener at click time, so a
 * recycled row reports whichever user was bound last. Nothing fires before the first bind or while
 * the listener is null.
 */
package com.priravik.storysaverforinsta.ui.search.suggestion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import unnamed.FavoriteUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SuggestionAdapter;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
  private final Context context;

  /**
   * Set only by bind and null until then, which keeps clicks silent.
   */
  private FavoriteUser user;

  private SuggestionAdapter.OnItemSuggestionClickListener listener;

  @BindView(R.id.imageview_profile)
  public ImageView ivProfile;

  @BindView(R.id.textview_username)
  public TextView tvUsername;

  @BindView(R.id.textview_name)
  public TextView tvName;

  @BindView(R.id.item)
  public FrameLayout item;

  /**
   * Stores the user and listener before touching any views, so the click handler already sees the
   * new values; listener may be null.
   */
  public final void bind(FavoriteUser user, SuggestionAdapter.OnItemSuggestionClickListener listener) {
    Intrinsics.checkParameterIsNotNull(user, "user");
    this.user = user;
    this.listener = listener;
    // The default user icon shows while the picture loads and again if loading fails; circleCrop
    // trims the image to a circle.
    RequestBuilder<Drawable> request = 
        Glide.with(this.context).load(user.getProfilePicUrl())
            .apply(
    new RequestOptions()
		.placeholder(R.drawable.ic_default_user)
		.error(R.drawable.ic_default_user)
		.circleCrop());
    ImageView imageView = ivProfile;
    if (imageView == null) Intrinsics.throwUninitializedPropertyAccessException("ivProfile");
    request.into(imageView);
    TextView textView = tvUsername;
    if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("tvUsername");
    textView.setText(user.getUsername());
    textView = tvName;
    if (textView == null) Intrinsics.throwUninitializedPropertyAccessException("tvName");
    textView.setText(user.getFullname());
  }

  public SuggestionViewHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.search_suggestion_item, parent, false));
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    this.context = context;
    ButterKnife.bind(this, itemView);
    FrameLayout frameLayout = item;
    if (frameLayout == null) Intrinsics.throwUninitializedPropertyAccessException("item");
    frameLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            FavoriteUser clickedUser = user;
            if(clickedUser != null) {
              SuggestionAdapter.OnItemSuggestionClickListener clickListener = listener;
              if(clickListener != null) {
                clickListener.onSuggestionClick(clickedUser);
              }
            } 
          }
        });
  }
}
