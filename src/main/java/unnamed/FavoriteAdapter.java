/*
 * Shows a list of favorites in a RecyclerView and keeps it in step with a stream of lists.
 * bindFavorites folds each emitted list into a DataWithDiff through FavoriteDiffMapper, which
 * diffs it against the previous list using FavoriteDiffCallback. On the main thread the adapter
 * tells the listener whether the list is empty, swaps in the new list, then applies the diff. Item
 * ids come from favorite ids, so the list needs unique ids for stable ids to work. The listener is
 * handed to each holder at bind time, so holders bound before setListener get a null listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.ui.favorite.adapter.FavoriteViewHolder;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {
    private final Context context;
    /**
     * Null until setListener is called; read at each bind and at each emission.
     */
    private OnFavoriteActionListener listener;

    private List<Favorite> favorites;

    public FavoriteAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.favorites = CollectionsKt.emptyList();
        // Stable ids let RecyclerView match rows across updates through getItemId, which returns
        // the favorite id.
        this.setHasStableIds(true);
    }

    public FavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new FavoriteViewHolder(context, parent);
    }

    public void bindFavorite(FavoriteViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(favorites.get(position), listener);
    }

    public final void setListener(OnFavoriteActionListener onActionFavoriteListener) {
        Intrinsics.checkParameterIsNotNull(onActionFavoriteListener, "onActionFavoriteListener");
        listener = onActionFavoriteListener;
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public long getItemId(int position) {
        return favorites.get(position).getId();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createFavoriteViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        this.bindFavorite(holder, position);
    }

    /**
     * Linear scan that returns the position of the first favorite with this id, or -1 when none
     * matches, which includes an empty list.
     */
    public final int indexOfId(long id) {
        int i = 0;
        Iterator<Favorite> iterator = this.favorites.iterator();
        while(iterator.hasNext()) {
            Favorite favorite = iterator.next();

            if(favorite.getId() == id) {
                return i;
            }

            ++i;
        }

        return -1;
    }



    /**
     * scan emits its seed first, so the adapter starts with a full refresh and an empty-state
     * callback of true. Example: lists [A,B] then [B,C] give the diffs empty to [A,B] and [A,B] to
     * [B,C]. Updates continue until the caller disposes the returned Disposable.
     */
    public final Disposable bindFavorites(Flowable<List<Favorite>> source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        // Each emission is paired with its diff against the previous list, computed off the main thread
        Disposable disposable = source.scan(new DataWithDiff(CollectionsKt.emptyList(), null), FavoriteDiffMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void handleDataWithDiff(DataWithDiff e) {
                OnFavoriteActionListener currentListener = FavoriteAdapter.this.listener;
                if(currentListener != null) {
                    currentListener.onEmptyStateChanged(e.getFavorites().isEmpty());
                }

                // The new list must be in place before the diff is dispatched, because the
                // resulting notify calls make RecyclerView read getItemCount and bind rows from
                // this field.
                FavoriteAdapter.this.favorites = e.getFavorites();
                if(e.getDiff() != null) {
                    e.getDiff().dispatchUpdatesTo(FavoriteAdapter.this);
                } else {
                    FavoriteAdapter.this.notifyDataSetChanged();
                }

            }

            @Override
            public void accept(Object value) {
                this.handleDataWithDiff((DataWithDiff)value);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "source\n                .…      }\n                }");
        return disposable;
    }


    public interface OnFavoriteActionListener {
        void onEmptyStateChanged(boolean empty);

        void onFavoriteSelected(Favorite favorite);

        void onProfileClicked(String username);

        void onStoryClicked(FavoriteUser user);
    }

    /**
     * Matches rows by favorite id and treats them as unchanged only when the whole Favorite
     * objects are equal. Example: old [1,2] and new [2,1] with equal objects yield a move and no
     * content change; if favorite 2's fields also changed, its row gets a change as well.
     */
    static final class FavoriteDiffCallback extends DiffUtil.Callback {
        private final List<Favorite> oldList;
        private final List<Favorite> newList;

        public FavoriteDiffCallback(List<Favorite> oldList, List<Favorite> newList) {
            Intrinsics.checkParameterIsNotNull(oldList, "old");
            Intrinsics.checkParameterIsNotNull(newList, "new");
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldList.get(oldItemPosition).getId() == this.newList.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
        }
    }

}
