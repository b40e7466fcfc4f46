/*
 * Shows FavoriteUser trays, one TrayViewHolder per row, and gives each holder the current
 * TrayActionListener at bind time. setTrays replaces the list and redraws every row.
 * setTraySelected changes the favorite flag on matching users in place and redraws only those
 * rows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.ui.main.adapter.data.TrayViewHolder;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrayAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<FavoriteUser> trays;
    /**
     * Null until setOnActionTrayListener is called; rows already bound were handed null.
     */
    private TrayAdapter.TrayActionListener listener;

    public TrayAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        trays = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrayViewHolder((TrayViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrayViewHolder(parent, viewType) ;
    }

    public final void setOnActionTrayListener(TrayAdapter.TrayActionListener onActionTrayListener) {
        Intrinsics.checkParameterIsNotNull(onActionTrayListener, "onActionTrayListener");
        listener = onActionTrayListener;
    }

    @Override
    public int getItemCount() {
        return trays.size();
    }

    /**
     * viewType is ignored because every row uses the same holder type.
     */
    public TrayViewHolder createTrayViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new TrayViewHolder(context, parent);
    }

    public void bindTrayViewHolder(TrayViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(trays.get(position), listener);
    }

    /**
     * Returns the same count as getItemCount.
     */
    public final int getTrayCount() {
        return trays.size();
    }

    public final void setTrays(List<FavoriteUser> users) {
        Intrinsics.checkParameterIsNotNull(users, "users");
        // Stored by reference, so setTraySelected changes the caller's FavoriteUser objects.
        trays = users;
        notifyDataSetChanged();
    }

    public final void setTraySelected(String pk, boolean favorite) {
        Intrinsics.checkParameterIsNotNull(pk, "pk");

        // The bound i <= size - 1 equals i < size, so every index is scanned. Each row whose pk
        // matches is updated, duplicates included, and no match changes nothing. For example, pk
        // "42" at indices 1 and 3 calls setFavorite and notifyItemChanged for 1 and then for 3.
        for(int i = 0; i <= trays.size() - 1; ++i) {
            if (Intrinsics.areEqual(trays.get(i).getPk(), pk)) {
                trays.get(i).setFavorite(favorite);
                notifyItemChanged(i);
            }
        }

    }

    /**
     * Callbacks handed to each TrayViewHolder; the holder decides which of its views trigger them.
     */
    public interface TrayActionListener {
        void onBookmarkClick(FavoriteUser user);

        void onProfileClick(String username);

        void onStoriesClick(FavoriteUser user);
    }
}
