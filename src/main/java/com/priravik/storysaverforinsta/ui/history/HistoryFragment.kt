/*
 * Shows stored items in a three-column grid under a toolbar, and acts as the view half of a
 * presenter pair. After injection in onActivityCreated, the presenter is attached and asked to
 * load the history, and it answers through showItems, showEmpty, showError or hideProgress. Views
 * are bound in onViewCreated, before loading starts. Tapping an item opens a two-action dialog
 * that shares it or opens it through InstagramHelper. onDestroyView detaches the presenter and
 * closes any open dialog.
 */
package com.priravik.storysaverforinsta.ui.history

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.priravik.storysaverforinsta.R
import javax.inject.Inject
import unnamed.GridSpacingItemDecoration
import unnamed.HistoryAdapter
import unnamed.HistoryPresenter
import unnamed.HistoryView
import unnamed.InjectableFragment
import unnamed.InstagramHelper
import unnamed.ListDialogAdapter
import unnamed.StoredItem

class HistoryFragment : InjectableFragment(), HistoryAdapter.OnStoredItemClickListener, HistoryView {
    /**
     * Only fills the adapter; the progress bar and empty label are left to the other callbacks.
     */
    override fun showItems(items: MutableList<StoredItem>) {
        adapter.setItems(items)
    }

    /**
     * Errors reuse the empty label, so the user sees the same message as for no items.
     */
    override fun showError() {
        tvEmpty.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showEmpty() {
            tvEmpty.visibility = View.VISIBLE
    }

    /**
     * These fields are filled by ButterKnife.bind in setupViews and are unusable before
     * onViewCreated.
     */
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.textview_empty)
    lateinit var tvEmpty: TextView

    @Inject
    lateinit var presenter: HistoryPresenter
    
    /**
     * The same count feeds both the layout manager and the spacing decoration, so the gaps line up
     * with the columns.
     */
    private val spanCount: Int = 3
    /**
     * Stays 0 until setupRecyclerView reads the grid spacing dimension in pixels.
     */
    private var spacing: Int = 0
    private var includeEdge: Boolean = false

    private lateinit var adapter: HistoryAdapter
    /**
     * Kept so repeated taps don't stack dialogs and so onDestroyView can dismiss it.
     */
    private var actionsDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection and attaching happen only when an activity component is returned.
        getActivityComponent()?.let {
            it.inject(this)
            presenter.attachView(this)
        }

        // Runs after onViewCreated, so the adapter already exists when showItems is called back.
        presenter.loadHistory()
    }

    fun setupViews(rootView: View) {
        // Binding must come before the setup calls, because both of them read the bound fields.
        val unbinder = ButterKnife.bind(this, rootView)
        setUnbinder(unbinder)
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        spacing = resources.getDimensionPixelSize(R.dimen.spacing_grid)
        
        recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))

        // Registering this fragment as the listener routes item taps to onStoredItemClicked.
        adapter = HistoryAdapter(activity!!)
        recyclerView.adapter = adapter
        adapter.setListener(this)
    }

    fun getActionsDialog(): Dialog? = actionsDialog

    @SuppressLint("InflateParams")
    override fun onStoredItemClicked(item: StoredItem) {
        // Ignores taps while the previous dialog is still on screen.
        if (actionsDialog?.isShowing == true) return

        val builder = AlertDialog.Builder(context!!)
        val view: View
        val list: ListView

        // Icon order must match the options string array: index 0 is share, index 1 is open.
        val icons = intArrayOf(R.drawable.ic_share_black_24dp,
            R.drawable.ic_open_in_new_black_24dp)

        view = LayoutInflater.from(context).inflate(R.layout.dialog_actions, null)
        builder.setView(view)

        list = view.findViewById<ListView>(R.id.dialoglist)!!
        val options = resources.getStringArray(R.array.actions_history_media)
        list.adapter = ListDialogAdapter(activity!!, options, icons)

        // The dialog is created before the listener is set, so getActionsDialog returns it when an
        // option is clicked.
        actionsDialog = builder.create()
        list.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position follows the options order. Any other position only dismisses the
                // dialog.
                when (position) {
                    0 -> {
                        InstagramHelper.share(activity!!, item.path, item.type)
                    }
                    1 -> {
                        InstagramHelper.openInBrowser(activity!!, item.path,item.type)
                    }
                }
                getActionsDialog()?.dismiss()
            }
        }
        actionsDialog!!.show()
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.nav_history)
        val actionbar = activity.supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes all items already in the shared menu, leaving only the up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            activity!!.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Detaching first stops presenter callbacks into views being torn down. Dismissing the
        // dialog avoids leaking its window.
        presenter.detachView()
        actionsDialog?.dismiss()
        super.onDestroyView()
    }
}
