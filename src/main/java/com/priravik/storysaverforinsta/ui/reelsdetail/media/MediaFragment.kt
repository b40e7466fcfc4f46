/*
 * onCreate reads the tray user and cookie from the arguments. Once the view exists, it binds the
 * views and sets up the toolbar, the three-column grid and, for non-pro users, a banner. After the
 * activity is created it injects and attaches the presenter, then asks it for that user's stories.
 * The presenter answers through the MediaView methods, and a long press opens a dialog whose
 * chosen row index goes back to presenter.handleAction. onDestroyView detaches the presenter and
 * closes that dialog.
 */
package com.priravik.storysaverforinsta.ui.reelsdetail.media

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
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.priravik.storysaverforinsta.AndroidApplication
import com.priravik.storysaverforinsta.R
import com.priravik.storysaverforinsta.ui.main.ErrorMessageType
import com.priravik.storysaverforinsta.ui.main.MainActivity
import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayActivity
import javax.inject.Inject
import unnamed.FavoriteUser
import unnamed.GridSpacingItemDecoration
import unnamed.InjectableFragment
import unnamed.InstagramHelper
import unnamed.ListDialogAdapter
import unnamed.MediaAdapter
import unnamed.MediaPresenter
import unnamed.MediaView
import unnamed.SavedStory
import unnamed.StoredItem

/**
 * Grid of one user's current stories. A tap opens the full-screen pager at that item, a long press
 * offers repost, download and share.
 */
class MediaFragment : InjectableFragment(), MediaView, MediaAdapter.MediaActionListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.textview_error)
    lateinit var tvError: TextView
    @BindView(R.id.textview_empty)
    lateinit var tvEmpty: TextView
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.adView)
    lateinit var adView: AdView

    @Inject
    lateinit var presenter: MediaPresenter

    /**
     * The grid and the spacing decoration both take this value, so they always agree on the number
     * of columns.
     */
    private val spanCount: Int = 3

    private lateinit var adapter: MediaAdapter
    private lateinit var trayUser: FavoriteUser
    private lateinit var cookie: String
    /**
     * Kept so a second long press cannot stack dialogs and so onDestroyView can close an open one.
     */
    private var actionsDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The arguments come from newInstance; a fragment created any other way throws here.
        trayUser = arguments!!.getParcelable(EXTRA_TRAY_USER)!!
        cookie = arguments!!.getString(EXTRA_COOKIE)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUnbinder(ButterKnife.bind(this, view))
        setupToolbar()
        setupRecyclerView()
        setupAds()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActivityComponent()?.let {
            it.inject(this)
            presenter.attachView(this)
        }
        // The request is made after attachView, so the presenter already has this view when it
        // reports back.
        presenter.loadStories(cookie, trayUser.pk)
    }

    private fun setupToolbar() {
        // The host activity must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        toolbar.title = trayUser.username
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_grid)
        recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
        adapter = MediaAdapter(activity!!)
        adapter.setOnActionItemMediaListener(this)
        recyclerView.adapter = adapter
    }

    private fun setupAds() {
        // Pro users see no banner.
        if (!AndroidApplication[activity!!].getFileManager().isPro()) {
            val banner = adView
            // The banner is made visible only after an ad has loaded; until then it keeps the
            // visibility the layout gives it.
            banner.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    banner.visibility = View.VISIBLE
                }
            })
            banner.loadAd(AdRequest.Builder().build())
        }
    }

    override fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showMedia(items: List<SavedStory>) {
        // Both messages are hidden first, so an earlier empty or error state does not stay over
        // the new items.
        tvEmpty.visibility = View.GONE
        tvError.visibility = View.GONE
        adapter.setItems(items)
    }

    override fun showEmptyState() {
        // Only the empty text changes; the error text and the list stay as they were.
        tvEmpty.visibility = View.VISIBLE
    }

    override fun showError(type: ErrorMessageType) {
        // The host activity must be a MainActivity, or this cast throws.
        tvError.text = (activity as MainActivity).getErrorMessage(type, false)
        tvError.visibility = View.VISIBLE
    }

    override fun showToast(messageRes: Int) {
        Toast.makeText(activity, getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    // Action 0 (repost) ends here.
    override fun repost(item: StoredItem) {
        InstagramHelper.repost(activity!!, item.path, item.type)
    }

    // Action 2 (share) ends here.
    override fun share(item: StoredItem) {
        InstagramHelper.share(activity!!, item.path, item.type)
    }

    override fun onPositionClick(position: Int) {
        // The adapter's items are copied into a new ArrayList and passed with the tapped position,
        // so the player opens on that item.
        startActivity(PlayActivity.Companion.createIntent(activity!!, position, ArrayList(adapter.items), trayUser))
    }

    @SuppressLint("InflateParams")
    override fun onMediaClick(item: SavedStory) {
        // If a dialog is already showing, a second long press does nothing.
        if (actionsDialog?.isShowing == true) return

        // The view is inflated without a parent because the dialog attaches it, which is what the
        // lint suppression covers.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_actions, null)
        val list = view.findViewById<ListView>(R.id.dialoglist)!!
        // The first three play actions, numbered as handleAction takes them: 0 repost, 1 download,
        // 2 share.
        val options = resources.getStringArray(R.array.actions_play_media).sliceArray(0..2)
        // The icons must follow the same order as the three options, or rows would get the wrong
        // icon.
        val icons = intArrayOf(R.drawable.ic_repeat_black_24dp,
            R.drawable.ic_file_download_black_24dp,
            R.drawable.ic_share_black_24dp)
        list.adapter = ListDialogAdapter(activity!!, options, icons)

        val dialog = AlertDialog.Builder(context!!).setView(view).create()
        // The list position is passed on directly as the action number, so row order defines the
        // action.
        list.setOnItemClickListener { _, _, position, _ ->
            presenter.handleAction(item, position, true)
            dialog.dismiss()
        }
        actionsDialog = dialog
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes items the activity contributed, so only the up arrow stays in
        // the toolbar.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity!!.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        presenter.detachView()
        // Closing the dialog here keeps it from outliving the view it was opened from.
        actionsDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_TRAY_USER = "EXTRA_TRAY_USER"
        private const val EXTRA_COOKIE = "EXTRA_COOKIE"

        /**
         * Both argument keys are private, so this is the only way to give the fragment its user
         * and cookie.
         */
        fun newInstance(trayUser: FavoriteUser, cookie: String): MediaFragment {
            val fragment = MediaFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_TRAY_USER, trayUser)
            bundle.putString(EXTRA_COOKIE, cookie)
            fragment.arguments = bundle
            return fragment
        }
    }
}
