package com.telravia.mobile.presentation.main.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class SearchableListFragmentVM(
    val handle: SavedStateHandle,
    leuc: LogExceptionUseCase
) : PagingListFragmentVM(leuc) {

    var updateQueryJob: Job? = null
    var updateSearchStateJob: Job? = null

    /**
     * Restores the last query from saved state. Null, when nothing was saved, is searched as an
     * empty query.
     */
    val _searchQuery = MutableStateFlow(handle.get<String>("KEY_STATE_SEARCH_QUERY"))
    val searchQuery = _searchQuery.asLiveData()

    var isSearchViewExpanded: Boolean = handle.get<Boolean>("KEY_STATE_SEARCH_VIEW_EXPANDED") ?: false

    abstract fun loadSearchResults(query: String): Flow<PagingData<Any>>
    /**
     * flatMapLatest drops the previous query's paging flow when the query changes. cachedIn keeps
     * loaded pages for new collectors until viewModelScope ends.
     */
    val searchResults = _searchQuery.map { it.orEmpty() }
        .flatMapLatest { loadSearchResults(it) }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    /**
     * Every load state is handed on, an equal one too: the indicator it gives depends on the rows
     * loaded as well (a new query's rows replace the start prompt that a view made again shows).
     */
    val _searchLoadStates = MutableSharedFlow<CombinedLoadStates?>(replay = 1)
    /**
     * filterNotNull keeps out nulls, so observers only see real load states.
     */
    val searchLoadStates = _searchLoadStates.filterNotNull().asLiveData()
}
