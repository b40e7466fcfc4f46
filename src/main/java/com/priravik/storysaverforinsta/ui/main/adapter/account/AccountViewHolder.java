/*
 * Inflates one row of the account list in the navigation drawer and fills it with a user's profile
 * picture and username.
 */
package com.priravik.storysaverforinsta.ui.main.adapter.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.User;

public final class AccountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview_profile)
    public ImageView ivProfile;

    @BindView(R.id.textview_username)
    public TextView tvUsername;

    private final Context context;

    public AccountViewHolder(Context context, ViewGroup parent) {
        // Inflates without attaching to parent, as RecyclerView attaches the row itself; the null
        // checks below run only after this inflation.
        super(LayoutInflater.from(context).inflate(R.layout.item_account_navigation, parent, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public final void bind(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");

        // Loads the picture asynchronously into ivProfile; a failed load shows the default user
        // icon, there is no placeholder while loading, and dontAnimate makes the image appear
        // without a transition.
        Glide
                .with(context)
                .load(user.getProfilePicUrl())
                .apply(new RequestOptions()
                                .error(R.drawable.ic_default_user)
                                .dontAnimate()
                )
                .into(ivProfile);

        tvUsername.setText(user.getUsername());
    }
}
