/*
 * RecyclerView adapter for search suggestions, where one list holds both real users and status
 * rows. A row with an empty username is a status row: its fullname is shown as the message, with a
 * progress bar while that text is empty. Every other row is bound as a suggestion with the click
 * listener. setSuggestions replaces the list and adds a placeholder row when the list is empty.
 * showMessage either reuses a status row at index 0 or inserts one there.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.search.suggestion.SuggestionLoadViewHolder;
import com.priravik.storysaverforinsta.ui.search.suggestion.SuggestionViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The two view type ids must differ, because getItemViewType and onCreateViewHolder tell rows
     * apart only by this number.
     */
    private final int loadViewType = 1;
    private final int suggestionViewType = 2;
    /**
     * A mutable copy owned by the adapter; it starts empty and is never null.
     */
    private List<FavoriteUser> suggestions;
    /**
     * Stays null until the setter runs, and bind receives whatever is set at bind time.
     */
    private OnItemSuggestionClickListener listener;

    public final void setOnItemSuggestionClickListener(OnItemSuggestionClickListener onItemSuggestionClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemSuggestionClickListener, "onItemSuggestionClickListener");
        this.listener = onItemSuggestionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.loadViewType) {
            viewHolder = new SuggestionLoadViewHolder(this.context, parent);
        } else {
            if (viewType != this.suggestionViewType) {
                // The leading throw tells the compiler this branch never falls through, so
                // viewHolder is definitely assigned below. sneakyThrow itself raises the checked
                // Exception.
                throw sneakyThrow(new Exception("wrong type"));
            }

            viewHolder = new SuggestionViewHolder(this.context, parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int viewType = holder.getItemViewType();
        if (viewType == this.loadViewType) {
            SuggestionLoadViewHolder suggestionLoadViewHolder = (SuggestionLoadViewHolder) holder;
            suggestionLoadViewHolder.getTvEror().setText(this.suggestions.get(position).getFullname());
            // The spinner shows only while the status text is empty. A row with fullname "" shows
            // the spinner, and a row with the text "No results" hides it.
            suggestionLoadViewHolder.getProgressBar().setVisibility(!Intrinsics.areEqual(this.suggestions.get(position).getFullname(), "") ? View.INVISIBLE : View.VISIBLE);
        } else if (viewType == this.suggestionViewType) {
            ((SuggestionViewHolder) holder).bind(this.suggestions.get(position), this.listener);
        }

    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a placeholder built as FavoriteUser("", message, ...) has an empty
        // username, so it gets loadViewType (1). Any named user gets suggestionViewType (2).
        return !Intrinsics.areEqual(this.suggestions.get(position).getUsername(), "") ? this.suggestionViewType : this.loadViewType;
    }

    public final void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Repeated calls reuse one status row at the top: its text is updated in place and only
        // position 0 is redrawn, instead of stacking more status rows.
        if (!this.suggestions.isEmpty() && Intrinsics.areEqual(this.suggestions.get(0).getUsername(), "")) {
            this.suggestions.get(0).setFullname(message);
            this.notifyItemChanged(0);
        } else {
            // The new row has an empty username, so getItemViewType treats it as a status row. The
            // message becomes its fullname. Inserting shifts every position, hence the full
            // refresh.
            this.suggestions.add(0, new FavoriteUser("", message, null, null, false, 28, null));
            this.notifyDataSetChanged();
        }

    }

    public final void setSuggestions(List<FavoriteUser> suggestions) {
        Intrinsics.checkParameterIsNotNull(suggestions, "suggestions");
        // Copying means later status-row inserts do not change the caller's list.
        this.suggestions = CollectionsKt.toMutableList(suggestions);
        if (this.suggestions.isEmpty()) {
            String emptyText = this.context.getString(R.string.empty);
            Intrinsics.checkExpressionValueIsNotNull(emptyText, "context.getString(R.string.empty)");
            // With no results, a single status row carries the R.string.empty text.
            this.suggestions.add(0, new FavoriteUser("", emptyText, null, null, false, 28, null));
        }

        this.notifyDataSetChanged();
    }

    public SuggestionAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Starts empty, so getItemCount is 0 until setSuggestions or showMessage adds rows.
        this.suggestions = new ArrayList<>();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time. At the call site T is inferred as
        // RuntimeException, so the compiler does not require the checked exception to be declared
        // or caught.
        throw (T) thrown;
    }

    /**
     * Implemented by the screen, and passed into each suggestion row's bind.
     */
    public interface OnItemSuggestionClickListener {
        void onSuggestionClick(FavoriteUser suggestion);
    }
}
