/*
 * onCreate reads the cookie from the arguments. When the view is created, the toolbar gets a
 * SearchView and the suggestion list is set up. The presenter is injected and attached once the
 * activity exists. Each non-empty query change calls searchUsers with the cookie, and the
 * presenter answers through showLoading, showSuggestions and showError, which all write into the
 * adapter. A tapped result gets its bookmark state before it goes to MainActivity.
 */
package com.priravik.storysaverforinsta.ui.search

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import com.priravik.storysaverforinsta.R
import com.priravik.storysaverforinsta.ui.main.MainActivity
import javax.inject.Inject
import unnamed.FavoriteUser
import unnamed.InjectableFragment
import unnamed.SearchPresenter
import unnamed.SearchMvpView
import unnamed.SuggestionAdapter

/**
 * User search. The query is typed into a SearchView inside the toolbar; every non-empty change
 * searches again, and a tapped result opens that user's stories.
 */
class SearchFragment : InjectableFragment(), SearchMvpView, SuggestionAdapter.OnItemSuggestionClickListener {

    @BindView(R.id.suggestions_list)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var presenter: SearchPresenter

    private lateinit var adapter: SuggestionAdapter
    private lateinit var cookie: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cookie is required; a fragment created without newInstance throws here.
        cookie = arguments!!.getString(EXTRA_COOKIE)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUnbinder(ButterKnife.bind(this, view))
        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = SuggestionAdapter(activity!!)
        adapter.setOnItemSuggestionClickListener(this)
        recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActivityComponent()?.let {
            it.inject(this)
            presenter.attachView(this)
        }
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The SearchView is created in code and added as a child of the toolbar.
        // setIconified(false) opens its text field right away.
        val searchView = SearchView(activity)
        searchView.setIconified(false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; the search has
            // already run as the text changed.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing "ab" searches for "a" and then "ab"; deleting back to "" starts no
                // search, so the list keeps the results for "a".
                if (newText.isNotEmpty()) {
                    presenter.searchUsers(cookie, newText)
                }
                return true
            }
        })
        toolbar.addView(searchView)
    }

    override fun showLoading() {
        // An empty message makes the placeholder row show its progress bar.
        adapter.showMessage("")
    }

    override fun showSuggestions(suggestions: List<FavoriteUser>) {
        adapter.setSuggestions(suggestions)
    }

    override fun showError(message: String) {
        adapter.showMessage(message)
    }

    override fun onSuggestionClick(suggestion: FavoriteUser) {
        // Search results carry no bookmark state, so it is looked up before the stories open.
        suggestion.setFavorite(presenter.isBookmarked(suggestion.pk))
        (activity as MainActivity).onStoriesClick(suggestion)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes the activity's items, so the toolbar shows only the search
        // field and the up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity!!.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // The presenter is detached before the superclass tears the view down.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The companion is named FACTORY, so Java calls SearchFragment.FACTORY.newInstance, while
     * Kotlin can call SearchFragment.newInstance.
     */
    companion object FACTORY {
        private const val EXTRA_COOKIE = "EXTRA_COOKIE"

        fun newInstance(cookie: String): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_COOKIE, cookie)
            fragment.arguments = bundle
            return fragment
        }
    }
}
