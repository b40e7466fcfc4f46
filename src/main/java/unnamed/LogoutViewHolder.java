/*
 * Holds the logout row: it inflates the item_logout layout against the parent without attaching
 * it, which leaves attachment to RecyclerView, then ButterKnife binds this holder's annotated
 * views to the inflated row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.priravik.storysaverforinsta.R;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public LogoutViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_logout, parent, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        this.context = context;
        ButterKnife.bind(this, itemView);
    }
}
