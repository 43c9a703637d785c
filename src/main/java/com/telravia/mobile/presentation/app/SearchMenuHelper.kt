package com.telravia.mobile.presentation.app

import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.SearchView
import com.telravia.mobile.R

/**
 * The search item of a list screen's options menu: each typed or submitted query goes to
 * [onSearch] (the screen debounces it), and a query the screen sets (cleared filters, a search
 * handed over by a parent) is shown in the field without being searched again.
 */
class SearchMenuHelper(private val onSearch: (String) -> Unit) {

    private var searchView: SearchView? = null

    /** The query to show once the menu exists, when it is set before. */
    private var pendingQuery: String? = null

    private var isSettingQuery = false

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            onSearch(query.orEmpty())
            searchView?.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (!isSettingQuery) onSearch(newText.orEmpty())
            return true
        }
    }

    /** Adds the search item to [menu] and starts listening to it. */
    fun onCreateSearchMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val view = menu.findItem(R.id.mi_search_search)?.actionView as? SearchView ?: return
        searchView = view
        view.setOnQueryTextListener(queryListener)
        pendingQuery?.let { setSearchQuery(it) }
    }

    /** Shows [query] in the search field; an empty query also closes the field. */
    fun setSearchQuery(query: String?) {
        val view = searchView
        if (view == null) {
            pendingQuery = query
            return
        }
        pendingQuery = null
        isSettingQuery = true
        try {
            if (query.isNullOrEmpty()) {
                view.setQuery("", false)
                view.isIconified = true
            } else {
                view.isIconified = false
                view.setQuery(query, false)
            }
        } finally {
            isSettingQuery = false
        }
    }
}
