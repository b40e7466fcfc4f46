/*
 * Inflates one item_favorite row, binds its views with ButterKnife and installs the click handlers
 * once in the constructor. bind() then swaps in the current Favorite and listener, so a recycled
 * holder keeps its handlers and reports whatever was bound last. Glide loads the profile picture,
 * showing the default user icon while loading and when loading fails.
 */
package com.priravik.storysaverforinsta.ui.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priravik.storysaverforinsta.R;

import unnamed.Favorite;
import unnamed.FavoriteAdapter;
import unnamed.FavoriteUser;

/**
 * Row for one Favorite. favorite and listener stay null until bind(), and every click handler
 * ignores taps until both are set. A delete flag of 0 means bookmarked, 1 marked for removal.
 */
public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview_profile)
    public ImageView ivProfile;

    @BindView(R.id.textview_username)
    public TextView tvUsername;

    @BindView(R.id.textview_name)
    public TextView tvName;

    @BindView(R.id.imageview_bookmark)
    public ImageView ivBookmark;

    private final Context context;
    private FavoriteAdapter.OnFavoriteActionListener listener;
    private Favorite favorite;

    /**
     * The handlers set here read the favorite and listener fields when tapped, not when installed,
     * so rebinding needs no new listeners.
     */
    public FavoriteViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
        this.context = context;
        // This must run before the setOnClickListener calls below, because the @BindView fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        // A tap on the row opens the user's stories.
        itemView.setOnClickListener(view -> {
            if (favorite != null && listener != null) {
                // The last FavoriteUser argument is true only for delete flag 0, so a row marked
                // for removal opens stories as not bookmarked.
                listener.onStoryClicked(new FavoriteUser(favorite.getUsername(), favorite.getFullname(),
                        favorite.getPk(), favorite.getProfilePicUrl(), favorite.getDeleteFlag() == 0));
            }
        });
        // Picture and username open the profile.
        View.OnClickListener profileListener = view -> {
            if (favorite != null && listener != null) {
                listener.onProfileClicked(favorite.getUsername());
            }
        };
        ivProfile.setOnClickListener(profileListener);
        tvUsername.setOnClickListener(profileListener);
        // The flag is flipped and redrawn before the listener sees it; the listener reads and
        // stores the new value.
        ivBookmark.setOnClickListener(view -> {
            if (favorite != null && listener != null) {
                // Example: flag 0 becomes 1 and the border icon is drawn; a second tap turns 1
                // back into 0 and the filled icon is drawn.
                favorite.setDeleteFlag(favorite.getDeleteFlag() == 0 ? 1 : 0);
                showBookmarkIcon(favorite.getDeleteFlag() == 0);
                listener.onFavoriteSelected(favorite);
            }
        });
    }

    public final void bind(Favorite favorite, FavoriteAdapter.OnFavoriteActionListener listener) {
        this.favorite = favorite;
        this.listener = listener;

        // Loads into the same ImageView on each bind, so a recycled row gets the new user's
        // picture in place of the previous one.
        Glide
                .with(context)
                .load(favorite.getProfilePicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_user)
                        .dontAnimate()
                        .error(R.drawable.ic_default_user)
                )
                .into(ivProfile);

        tvUsername.setText(favorite.getUsername());
        tvName.setText(favorite.getFullname());
        // Redrawn on every bind so a recycled row never keeps the previous favorite's bookmark
        // state.
        showBookmarkIcon(favorite.getDeleteFlag() == 0);
    }

    private void showBookmarkIcon(boolean bookmarked) {
        // Filled icon for flag 0, outline icon for flag 1.
        ivBookmark.setImageResource(bookmarked ? R.drawable.ic_bookmark_black_24dp : R.drawable.ic_bookmark_border_black_24dp);
    }
}
