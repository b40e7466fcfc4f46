/*
 * Shows one favorite-user row in the tray list: profile picture, username, full name and a
 * bookmark icon that reflects the favorite flag. The constructor wires three click handlers once,
 * while bind, called for each item the row shows, swaps in the item and listener those handlers
 * read, so a recycled row acts on the item it last displayed. Until bind runs, or while the
 * listener is null, taps are ignored.
 */
package com.priravik.storysaverforinsta.ui.main.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import unnamed.FavoriteUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrayAdapter;

public final class TrayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview_profile)
    public ImageView ivProfile;

    @BindView(R.id.textview_username)
    public TextView tvUsername;

    @BindView(R.id.textview_name)
    public TextView tvName;

    @BindView(R.id.imageview_bookmark)
    public ImageView ivBookmark;

    /**
     * May be null; bind stores whatever it is given without checking.
     */
    private TrayAdapter.TrayActionListener listener;
    private final Context context;
    private FavoriteUser item;

    public TrayViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_reels_tray, parent, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        this.context = context;
        ButterKnife.bind(this, itemView);
        // A tap on the row itself is reported through onStoriesClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FavoriteUser item = TrayViewHolder.this.item;
                if (item != null && listener != null) {
                    listener.onStoriesClick(item);
                }

            }
        });
        ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FavoriteUser item = TrayViewHolder.this.item;
                if (item != null && listener != null) {
                    // Flips the flag on the item object itself before notifying, so the listener
                    // sees the new state; the icon is then redrawn from that state, e.g. false
                    // becomes true and the filled bookmark appears.
                    item.setFavorite(!item.isFavorite());
                    listener.onBookmarkClick(item);
                    showBookmarkIcon(item.isFavorite());
                }

            }
        });
        ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FavoriteUser item = TrayViewHolder.this.item;
                    if (item != null && listener != null) {
                        // Only the username is passed, not the whole item.
                        listener.onProfileClick(item.getUsername());
                    }

                }
            }
        );

    }

    public final void bind(FavoriteUser user, TrayAdapter.TrayActionListener listener) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.item = user;
        this.listener = listener;

        // The default user icon serves both while loading and on failure, so a recycled row shows
        // it instead of the previous user's picture until the new one arrives.
        Glide
                .with(context)
                .load(user.getProfilePicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_user)
                        .dontAnimate()
                        .error(R.drawable.ic_default_user)
                )
                .into(this.ivProfile);

        tvUsername.setText(user.getUsername());
        tvName.setText(user.getFullname());
        showBookmarkIcon(user.isFavorite());
    }

    private void showBookmarkIcon(boolean bookmarkEnabled) {
        // Filled icon when true, outline icon when false.
        ivBookmark.setImageResource(bookmarkEnabled ? R.drawable.ic_bookmark_black_24dp : R.drawable.ic_bookmark_border_black_24dp);
    }
}
