/*
 * A single-method interface for a receiver of a search query string.
 */
package com.telravia.mobile.presentation.main.products;

public interface Searchable {
    void onSearch(String query);
}
