/*
 * Shows stored history items in a RecyclerView and forwards row clicks to an
 * OnStoredItemClickListener. setItems replaces the whole list and redraws all rows, with no
 * diffing. Each bind passes the item and the current listener to the holder and installs a click
 * handler on the holder's item view.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.ui.history.adapter.HistoryViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    private final Context context;
    private OnStoredItemClickListener listener;

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<StoredItem> items;

    public HistoryAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.items = CollectionsKt.emptyList();
    }


    public void bindHistoryItem(final HistoryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final StoredItem item = this.items.get(position);
        holder.bind(item, this.listener);
        // The handler captures this position's item but reads the listener field at click time, so
        // a listener set after binding still receives clicks; a null listener makes the click do
        // nothing.
        holder.getItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnStoredItemClickListener currentListener = HistoryAdapter.this.listener;
                if(currentListener != null) {
                    currentListener.onStoredItemClicked(item);
                }

            }
        });
    }


    public final void setListener(OnStoredItemClickListener onStoredItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onStoredItemClickListener, "onStoredItemClickListener");
        this.listener = onStoredItemClickListener;
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new HistoryViewHolder(this.context, parent);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHistoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        this.bindHistoryItem(holder, position);
    }


    public final void setItems(List<StoredItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The list is kept by reference, so changing it elsewhere without calling setItems leaves
        // the rows and item count stale.
        this.items = list;
        this.notifyDataSetChanged();
    }

    public interface OnStoredItemClickListener {
        void onStoredItemClicked(StoredItem item);
    }
}
