/*
 * Holds one full-screen page of the pager. It inflates the item layout without attaching it to the
 * parent and binds the views. On each bind it loads the story's image with a solid-colour
 * placeholder and shows the play icon only for videos. The player frames are exposed through
 * getters.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.play;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SavedStory;

public final class PlayHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ColorDrawable placeholderDrawable;

    @BindView(R.id.imageview)
    public ImageView image;

    @BindView(R.id.frame_player)
    public FrameLayout framePlayer;

    @BindView(R.id.imageview_play)
    public ImageView ivPlay;

    @BindView(R.id.frame_button_play)
    public FrameLayout framePlay;

    private SavedStory currentMedia;

    public PlayHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_play, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);

        // One placeholder drawable is built per holder and reused as both the placeholder and the
        // error image on every bind.
        placeholderDrawable = new ColorDrawable(ContextCompat.getColor(this.context, R.color.placeHolderFullMedia));
    }

    public FrameLayout getFramePlayer() {
        return framePlayer;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    public FrameLayout getFramePlay() {
        return framePlay;
    }

    /**
     * Always loads getImageUrl, videos included; ivPlay is shown only when isVideo is true and
     * hidden otherwise, so a recycled holder does not keep a previous item's icon.
     */
    public void bind(SavedStory savedStory) {
        currentMedia = savedStory;
        String imageUrl = savedStory.getImageUrl();
        // dontAnimate drops the cross-fade, so the page switches straight from the placeholder to
        // the loaded image.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .centerCrop()
                        .dontAnimate())
                .into(image);

        ivPlay.setVisibility(currentMedia.isVideo() ? View.VISIBLE : View.GONE);
    }
}
