package com.telravia.mobile.presentation.main.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.base.delegates.sorting.SortingDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class PagingListFragmentVM(
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase) {

    private val _listLoadStates: MutableStateFlow<CombinedLoadStates?> = MutableStateFlow(null)
    /**
     * Observers never receive the initial null, only real load states.
     */
    val listLoadStates: LiveData<CombinedLoadStates> = _listLoadStates.filterNotNull().asLiveData()
    protected var _listResults: Flow<PagingData<*>>? = null

    protected var lastKnownFilter: Any? = null
    private var lastKnownSorting: PresentationSortingField? = null
    private var _hasSortingChanged = false
    private var _hasFilterChanged = false
    open val isDelayEnabled = true
    private var updateListStateJob: Job? = null

    abstract val currentFilter: StateFlow<Any?>

    abstract suspend fun loadListResults(filter: Any?): Flow<PagingData<*>>?

    open val sortingDelegate: SortingDelegate?
        get() = null

    /**
     * The list's pages for the current filter: a new filter drops the previous filter's pages. Built
     * on first use (currentFilter belongs to the subclass) and kept for the model's life.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listResults: Flow<PagingData<*>>
        get() = _listResults ?: currentFilter
            .flatMapLatest { filter ->
                @Suppress("UNCHECKED_CAST")
                (loadListResults(filter) ?: emptyFlow()) as Flow<PagingData<Any>>
            }
            .cachedIn(viewModelScope)
            .also { _listResults = it }

    /**
     * True from the moment the filter differs from the last one seen here until the first finished
     * refresh after it has been published.
     */
    val hasFilterChanged: Boolean
        get() {
            val filter = currentFilter.value
            if (filter != lastKnownFilter) {
                lastKnownFilter = filter
                _hasFilterChanged = true
            }
            return _hasFilterChanged
        }

    /** As [hasFilterChanged], for the sorting field of [sortingDelegate]. */
    val hasSortingChanged: Boolean
        get() {
            val sorting = sortingDelegate?.sortingField
            if (sorting != lastKnownSorting) {
                lastKnownSorting = sorting
                _hasSortingChanged = true
            }
            return _hasSortingChanged
        }

    fun onListLoadStateChanged(states: CombinedLoadStates) {
        // Cancel any pending delayed publish first, so an older state can never land after a newer
        // one.
        updateListStateJob?.cancel()
        when {
            // Loading, and the first finished refresh after a sorting or filter change, are
            // published at once. Other states wait UPDATE_LIST_STATE_DELAY_MILLS.
            !isDelayEnabled ||
                    states.refresh is LoadState.Loading ||
                    (states.refresh is LoadState.NotLoading && (_hasSortingChanged || _hasFilterChanged)) -> {
                // Reset the flags on a finished refresh so only that one skips the delay.
                if (states.refresh is LoadState.NotLoading) {
                    _hasSortingChanged = false
                    _hasFilterChanged = false
                }
                _listLoadStates.value = states
            }

            else -> {
                // Publish the new state only after a short pause, so quick successive updates don't flicker
                updateListStateJob = viewModelScope.launch(Dispatchers.Default) {
                    // Any state arriving within these 400 ms cancels this job, so only the last
                    // one is published.
                    delay(UPDATE_LIST_STATE_DELAY_MILLS)
                    _listLoadStates.value = states
                }
            }
        }
    }

    companion object {
        private const val UPDATE_LIST_STATE_DELAY_MILLS = 400L
    }
}
