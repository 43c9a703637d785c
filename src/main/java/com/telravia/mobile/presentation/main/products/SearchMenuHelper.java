package com.telravia.mobile.presentation.main.products;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.telravia.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The search field of a list screen's options menu: it adds the search item, hands every typed or
 * submitted text to {@code onQuery}, and lets the screen put a text into the field (a scanned
 * code, or an empty text to clear it), which reaches {@code onQuery} the same way.
 */
public final class SearchMenuHelper {
    private final Function1<? super String, Unit> onQuery;
    private SearchView searchView;
    private MenuItem searchItem;
    /** The last text the screen set, shown again when the menu is built anew. */
    private String query;

    public SearchMenuHelper(Function1<? super String, Unit> onQuery) {
        this.onQuery = onQuery;
    }

    public void onCreateSearchMenu(Menu menu, MenuInflater inflater) {
        // The menu may already hold the item when it is rebuilt.
        if (menu.findItem(R.id.mi_search_search) == null) {
            inflater.inflate(R.menu.search, menu);
        }
        searchItem = menu.findItem(R.id.mi_search_search);
        searchView = (SearchView) searchItem.getActionView();
        if (searchView == null) {
            return;
        }
        if (query != null && !query.isEmpty()) {
            searchItem.expandActionView();
            searchView.setQuery(query, false);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                onQuery.invoke(text);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                onQuery.invoke(text);
                return false;
            }
        });
    }

    /**
     * Shows {@code text} in the search field, opening it for a non-empty text; before the menu
     * exists the text is passed on directly and shown once the menu is built.
     */
    public void setSearchQuery(String text) {
        query = text;
        if (searchView == null) {
            onQuery.invoke(text == null ? "" : text);
            return;
        }
        if (text != null && !text.isEmpty() && searchItem != null) {
            searchItem.expandActionView();
        }
        searchView.setQuery(text, false);
    }
}
