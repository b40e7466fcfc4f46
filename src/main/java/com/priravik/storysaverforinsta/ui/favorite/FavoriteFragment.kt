/*
 * Fragment that shows the favorites list, delegating loading, saving and reordering to an injected
 * FavoritePresenter and acting as that presenter's view. Views are bound with ButterKnife, then
 * the toolbar and RecyclerView are set up. Injection and the first refresh wait for
 * onActivityCreated. Drag-to-reorder passes the rows' stable ids to the presenter, and the
 * presenter is detached when the view is destroyed. Row actions from the adapter are forwarded to
 * MainActivity or the presenter.
 */
package com.priravik.storysaverforinsta.ui.favorite

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.priravik.storysaverforinsta.R
import com.priravik.storysaverforinsta.ui.main.MainActivity
import unnamed.Favorite
import unnamed.FavoriteAdapter
import unnamed.FavoritePresenter
import unnamed.FavoriteUser
import unnamed.FavoriteView
import unnamed.InjectableFragment
import unnamed.InstagramHelper

class FavoriteFragment : InjectableFragment(), FavoriteView, FavoriteAdapter.OnFavoriteActionListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.textview_empty)
    lateinit var tvEmpty: TextView

    lateinit var presenter: FavoritePresenter

    private lateinit var adapter: FavoriteAdapter

    /**
     * Rows can be dragged only up or down; the swipe direction mask is 0, which is why onSwiped
     * does nothing.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

                // Adapter positions from the last accepted move; -1 means no move has been
                // accepted since the current drag began.
                private var lastFrom = -1
                private var lastTo = -1

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    // The rows' stable ids (Favorite ids) go to indexOfId, and only these results are
                    // compared to spot a repeat.
                    val from = adapter.indexOfId(viewHolder.itemId)
                    val to = adapter.indexOfId(target.itemId)
                    // ignore repeated callbacks for the same move
                    if (lastFrom == from && lastTo == to) {
                        return false
                    }
                    lastFrom = from
                    lastTo = to
                    presenter.moveFavorite(viewHolder.itemId, target.itemId)
                    // Returning true tells ItemTouchHelper the move was handled; the reordering
                    // itself is delegated to presenter.moveFavorite using ids, not positions.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                // The drag has ended: the next drag may repeat the same pair of positions.
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    lastFrom = -1
                    lastTo = -1
                }
            })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the home
        // arrow set in setupToolbar would have no effect.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // presenter is lateinit and is assigned only by component.inject; attachView runs before
        // refreshFavorites so the results reach this view.
        val component = activityComponent
        if (component != null) {
            component.inject(this)
            presenter.attachView(this)
        }
        presenter.refreshFavorites()
    }

    override fun showFavorites() {
        // The adapter's binding subscription is kept in the presenter's composite so it is
        // disposed together with the presenter's other subscriptions.
        val compositeDisposable = presenter.compositeDisposable
        compositeDisposable.add(adapter.bindFavorites(presenter.getFavorites()))
    }


    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    fun bindViews(view: View) {
        // Binding must come first: setupToolbar and setupRecyclerView both use the bound views,
        // and the unbinder is handed to the base class.
        val unbinder = ButterKnife.bind(this, view)
        setUnbinder(unbinder)
        setupToolbar()
        setupRecyclerView()
    }

    override fun onProfileClicked(username: String) {
        InstagramHelper.openProfile(activity!!, username)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val context = activity!!
        adapter = FavoriteAdapter(context)
        recyclerView.adapter = adapter
        val animator = DefaultItemAnimator()
        // Disabling change animations stops a rebound row from cross-fading when its favorite
        // state is updated.
        animator.supportsChangeAnimations = false
        recyclerView.itemAnimator = animator
        adapter.setListener(this)
        // Attached last because the touch callback reads adapter, which is initialized only a few
        // lines above.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun setupToolbar() {
        val appActivity = activity as AppCompatActivity
        appActivity.setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.nav_favorites)
        val actionBar = appActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onFavoriteSelected(favorite: Favorite) {
        (activity as MainActivity).setStoryChecked(favorite.pk, favorite.deleteFlag == 0)
        presenter.saveFavorite(favorite)
    }

    override fun onStoryClicked(trayUser: FavoriteUser) {
        (activity as MainActivity).onStoriesClick(trayUser)
    }

    override fun onEmptyStateChanged(visible: Boolean) {
        tvEmpty.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items other menus added, leaving only the home arrow in the toolbar.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity!!.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Detached before the view hierarchy is torn down, so presenter callbacks no longer reach
        // the bound views.
        presenter.detachView()
        super.onDestroyView()
    }
}
