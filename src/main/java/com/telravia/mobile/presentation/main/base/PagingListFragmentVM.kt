package com.telravia.mobile.presentation.main.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.base.delegates.sorting.SortingDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
                // Reset the flags so only that one finished refresh skips the delay.
                _hasSortingChanged = false
                _hasFilterChanged = false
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
