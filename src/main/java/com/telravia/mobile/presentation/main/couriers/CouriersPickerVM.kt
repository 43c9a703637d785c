/*
 * Backs the courier picker by reading its arguments from saved state, turning search text into the
 * currentFilter flow and building paged courier lists from the reference repository. Search input
 * goes through updateSearchQuery, which cancels any pending update before setting the filter,
 * while loadListResults builds a fresh paged flow for whatever query it receives.
 */
package com.telravia.mobile.presentation.main.couriers

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouriersPickerVM @Inject constructor(
    private val referenceRepository: ReferenceRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase
) : ExtraPickerVM<String?>(handle, leuc) {

    /**
     * Reads the args entry that newInstance puts in the fragment arguments, which viewModels()
     * passes into the SavedStateHandle.
     */
    override val args: ExtraPickerArgs = handle.getOrThrow("args")

    /**
     * Keeps the pending filter update so that the next query can cancel it.
     */
    private var searchJob: Job? = null

    private val _currentFilter = MutableStateFlow<String?>(null)

    override val currentFilter: StateFlow<String?> = _currentFilter.asStateFlow()

    override suspend fun loadListResults(query: Any?): Flow<PagingData<Extra>> {
        // Pages hold 10 couriers with no placeholders, and each paging source the factory makes is
        // bound to the same query. The cast fails on a query that is neither null nor a String.
        return Pager(
            config = PagingConfig(10, enablePlaceholders = false),
            pagingSourceFactory = { CouriersPagingSource(referenceRepository, query as String?) }
        ).flow
    }

    override fun updateSearchQuery(query: String?) {
        // Cancelling first means only the latest call sets the filter: typing "ab" within 400 ms
        // of "a" drops the update for "a".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce non-empty queries; clearing the filter applies immediately
            if (!query.isNullOrEmpty()) {
                delay(400L)
            }
            _currentFilter.value = query
        }
    }

    /** A courier row was tapped: it is picked (or dropped from a multiple choice). */
    fun fillExtra(extra: Extra) = onItemSelected(extra)

    companion object {
        /** The courier picker opened with [args]. */
        fun newInstance(args: ExtraPickerArgs): CouriersPickerFragment =
            CouriersPickerFragment().apply { arguments = bundleOf("args" to args) }
    }
}
