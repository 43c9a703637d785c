/*
 * Debounces paging load states before emitting them to the replayed search flow.
 */
package com.telravia.mobile.presentation.main.base

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SearchableListFragmentVM.onSearchLoadStateChanged(states: CombinedLoadStates) {
    // States superseded within 400 ms are dropped here.
    updateSearchStateJob?.cancel()
    updateSearchStateJob = viewModelScope.launch {
        delay(400) // debounce load state updates
        _searchLoadStates.emit(states)
    }
}
