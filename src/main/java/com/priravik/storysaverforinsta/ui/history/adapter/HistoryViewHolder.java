/*
 * Shows one saved item as a list cell: it inflates item_media, binds its views with Butterknife,
 * loads a thumbnail with Glide and shows a video badge for videos. The item and listener are
 * stored by bind and read by click handlers registered once in the constructor, so a recycled
 * holder always reports the item it was last bound to.
 */
package com.priravik.storysaverforinsta.ui.history.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import java.io.File;
import java.net.URI;

import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import unnamed.HistoryAdapter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StoredItem;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview)
    public ImageView image;
    @BindView(R.id.item)
    public FrameLayout item;
    @BindView(R.id.imageview_video)
    public ImageView ivVideo;

    private final Context context;
    private final ColorDrawable placeholder;

    private StoredItem storedItem;
    private HistoryAdapter.OnStoredItemClickListener listener;

    public HistoryViewHolder(Context context, ViewGroup parent) {
        // The view has to exist before super runs, so a static helper inflates it; attaching with
        // false leaves adding the cell to the RecyclerView.
        super(inflateItemView(context, parent));
        this.context = context;
        ButterKnife.bind(this, this.itemView);
        // One placeholder drawable is built per holder and reused for both the loading and the
        // error state of every bind.
        this.placeholder = new ColorDrawable(ContextCompat.getColor(this.context, R.color.placeHolderMedia));
        this.item.setOnClickListener(view -> {
            // A tap before the first bind, or with no listener set, does nothing.
            if (null != this.storedItem) {
                if (null != this.listener) {
                    this.listener.onStoredItemClicked(this.storedItem);
                }
            }
        });
        // A long press reports through the same onStoredItemClicked callback as a tap, and
        // returning true consumes it so no plain click follows.
        this.item.setOnLongClickListener(view -> {
            if (null != this.storedItem) {
                if (null != this.listener) {
                    this.listener.onStoredItemClicked(this.storedItem);
                }
            }
            return true;
        });
    }

    private static View inflateItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_media, parent,
                false);
    }

    public final FrameLayout getItem() {
        return item;
    }

    public final void bind(StoredItem storedItem, HistoryAdapter.OnStoredItemClickListener listener) {
        this.storedItem = storedItem;
        this.listener = listener;
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        this.ivVideo.setVisibility(storedItem.isVideo() ? View.VISIBLE : View.INVISIBLE);

        RequestBuilder<Drawable> model =
             Glide.with(context).load(
                     storedItem.isVideo()
                             ? Uri.fromFile(new File(URI.create(storedItem.getPath())))
                             : storedItem.getPath()
             ).apply(
                    new RequestOptions()
                            .placeholder(placeholder)
                            .error(placeholder)
                            .centerCrop()
                            .dontAnimate()
             );

        // into starts the asynchronous load and replaces any earlier request on this ImageView, so
        // a recycled cell does not end up showing the previous item's image.
        model.into(image);
    }
}
