/*
 * Debounces typing so only settled, trimmed text becomes the search query.
 */
package com.telravia.mobile.presentation.main.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SearchableListFragmentVM.onQueryTextChanged(newText: String) {
    // Cancelling drops text replaced within 400 ms.
    updateQueryJob?.cancel()
    updateQueryJob = viewModelScope.launch {
        delay(400) // debounce typing
        _searchQuery.value = newText.trim()
    }
}
