/*
 * Shows SavedStory items in a RecyclerView, one MediaViewHolder per row. onCreateViewHolder and
 * onBindViewHolder delegate to createMediaViewHolder and bindMediaViewHolder. These build a holder
 * from the stored context and give it the item at the row's position together with the current
 * listener. setItems replaces the list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.ui.reelsdetail.media.adapter.MediaViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<SavedStory> items;
    /**
     * Null until setOnActionItemMediaListener is called; the value at bind time goes to each
     * holder, so rows bound earlier were handed null.
     */
    private MediaAdapter.MediaActionListener listener;

    public MediaAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMediaViewHolder((MediaViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent, viewType) ;
    }

    public final void setOnActionItemMediaListener(MediaAdapter.MediaActionListener onActionItemMediaListener) {
        Intrinsics.checkParameterIsNotNull(onActionItemMediaListener, "onActionItemMediaListener");
        listener = onActionItemMediaListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is ignored because every row uses the same holder.
     */
    public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new MediaViewHolder(context, parent);
    }

    public void bindMediaViewHolder(MediaViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(items.get(position), listener);
    }

    public final void setItems(List<SavedStory> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        items = list;
        // The list is stored by reference, not copied, and getItems returns that same reference.
        notifyDataSetChanged();
    }

    public final List<SavedStory> getItems() {
        return items;
    }

    public interface MediaActionListener {
        void onMediaClick(SavedStory item);

        void onPositionClick(int position);
    }
}
