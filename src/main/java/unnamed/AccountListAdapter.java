/*
 * Shows a list of accounts followed by two fixed rows, an add-account row and a last row built by
 * LogoutViewHolder, and turns clicks into AccountNavigationListener calls. getItemViewType derives
 * each row's type from its position relative to the account count. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder binds an account or attaches a click handler for the type.
 * Both the listener and the account list are read at click time, so setActionListener and
 * setAccounts may be called before or after rows are shown.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.priravik.storysaverforinsta.ui.main.adapter.account.AccountViewHolder;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Single holder instance, built with a null argument; Companion declares nothing besides its
     * constructors.
     */
    public static final Companion Companion = new Companion(null);
    private static final int TYPE_ACCOUNT = 1;
    private static final int TYPE_ADD_ACCOUNT = 2;
    private static final int TYPE_LOGOUT = 3;
    private final Context context;
    /**
     * Null until setActionListener is called; each click handler reads it when clicked and does
     * nothing while it is null.
     */
    private AccountListAdapter.AccountNavigationListener actionListener;
    /**
     * Starts as an empty list, so a fresh adapter shows only the two fixed rows.
     */
    private List<User> accounts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        switch (holder.getItemViewType()) {
            case TYPE_ACCOUNT:
                ((AccountViewHolder)holder).bind(accounts.get(position));
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        AccountListAdapter.AccountNavigationListener l = actionListener;
                        if(l != null) {
                            // The account is read again from the current list at click time, using
                            // the position captured at bind time.
                            l.onAccountSelected(accounts.get(position)) ;
                        }

                    }
                });
                break;
            case TYPE_LOGOUT:
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        AccountListAdapter.AccountNavigationListener l = actionListener;
                        if(l != null) {
                            l.reloadStories();
                        }

                    }
                });
                break;
            // Covers TYPE_ADD_ACCOUNT, the only other type getItemViewType returns.
            default:
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        AccountListAdapter.AccountNavigationListener l = actionListener;
                        if (l != null) {
                            l.openLoginForNewAccount();
                        }
                    }
                });
        }

    }

    public AccountListAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        accounts = CollectionsKt.emptyList();
    }

    public final void setActionListener(AccountListAdapter.AccountNavigationListener listener) {
        // Kotlin's Intrinsics check throws on a null listener, so this method cannot clear the
        // listener.
        Intrinsics.checkParameterIsNotNull(listener, "actionAccountNavigationListener");
        actionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 accounts, positions 0 to 2 are TYPE_ACCOUNT, position 3 equals the size and is
        // TYPE_ADD_ACCOUNT, and position 4 is TYPE_LOGOUT; with no accounts, 0 is the add row and
        // 1 the logout row.
        return position == accounts.size() ? TYPE_ADD_ACCOUNT : (position == accounts.size() + 1 ? TYPE_LOGOUT : TYPE_ACCOUNT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than TYPE_ACCOUNT or TYPE_ADD_ACCOUNT falls through to a
        // LogoutViewHolder.
        if (viewType == TYPE_ACCOUNT) {
            viewHolder = new AccountViewHolder(this.context, parent);
        } else if (viewType == TYPE_ADD_ACCOUNT) {
            viewHolder = new AddAccountViewHolder(this.context, parent);
        } else {
            viewHolder = new LogoutViewHolder(this.context, parent);
        }

        return viewHolder;
    }

    // the accounts are followed by an "add account" row and a logout row
    @Override
    public int getItemCount() {
        // For example, 3 accounts give 5 rows and an empty list gives 2.
        return accounts.size() + 2;
    }

    public final void setAccounts(List<User> users) {
        Intrinsics.checkParameterIsNotNull(users, "users");
        // The list is kept by reference, and notifyDataSetChanged rebinds every row, including the
        // two fixed rows whose positions move with the new size.
        accounts = users;
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Callbacks fired by row clicks: onAccountSelected from account rows, openLoginForNewAccount
     * from the add row and reloadStories from the logout row.
     */
    public interface AccountNavigationListener {
        void onAccountSelected(User user);

        void openLoginForNewAccount();

        void reloadStories();
    }
}
