/*
 * Shows one saved story as a list cell: a center-cropped image, a video marker and a relative time
 * text. A tap reports the cell's adapter position and a long press reports the bound SavedStory,
 * both to the listener last given to bind; bind is called for each item the recycled cell shows
 * and replaces the item and listener those handlers read.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.media.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaAdapter;
import unnamed.SavedStory;

public final class MediaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview)
    public ImageView image;

    @BindView(R.id.imageview_video)
    public ImageView ivVideo;

    @BindView(R.id.item)
    public FrameLayout itemLayout;

    @BindView(R.id.text_time)
    public TextView tvTime;

    private final Context context;
    /**
     * One solid-color drawable built per holder and reused for both the loading and failed states
     * of every image this cell loads.
     */
    private final ColorDrawable placeholder;

    private MediaAdapter.MediaActionListener listener;
    private SavedStory item;

    public MediaViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.placeholder = new ColorDrawable(ContextCompat.getColor(this.context, R.color.placeHolderMedia));

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike the long-press path, this does not require an item to be bound;
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending updates.
                if (listener != null) {
                    // passes this holder's position in the list
                    listener.onPositionClick(getAdapterPosition());
                }

            }
        });
        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                SavedStory item = MediaViewHolder.this.item;
                if (item != null && listener != null) {
                    listener.onMediaClick(item);
                }

                // Returning true consumes the long press, even when nothing is notified, so it
                // does not also count as a tap.
                return true;
            }
        });
    }

    public final void bind(SavedStory item, MediaAdapter.MediaActionListener listener) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
        this.listener = listener;

        Glide
                .with(context)
                .load(item.getImageUrl())
                .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .error(placeholder)
                                .centerCrop()
                                .dontAnimate()
                )
                .into(image);
        // INVISIBLE keeps the marker's space in the layout, unlike GONE.
        ivVideo.setVisibility(item.isVideo() ? View.VISIBLE : View.INVISIBLE);
        tvTime.setText(item.getTimeAgo());
    }
}
