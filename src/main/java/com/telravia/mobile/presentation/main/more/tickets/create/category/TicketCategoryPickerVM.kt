/*
 * Backs the ticket category picker by turning search queries into a filter and each filter into a
 * paged flow of categories from the ticket repository. Typed queries reach the filter only after a
 * pause. Arguments come from saved state under the key that newInstance writes. getResult reads
 * the picked categories back out of a result bundle.
 */
package com.telravia.mobile.presentation.main.more.tickets.create.category

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult
import com.telravia.mobile.model.ticket.TicketSubject
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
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
class TicketCategoryPickerVM @Inject constructor(
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    private val ticketRepository: TicketRepository
) : ExtraPickerVM<String>(handle, leuc) {

    /**
     * Holds the pending filter update, so that each new query can cancel the previous one.
     */
    private var searchJob: Job? = null

    override val args: ExtraPickerArgs = handle.getOrThrow("args")

    /**
     * Starts null, the same value that a cleared query sets.
     */
    private val _currentFilter = MutableStateFlow<String?>(null)
    override val currentFilter: StateFlow<String?> = _currentFilter.asStateFlow()

    /**
     * The filter is cast to String?, so a non-null value of another type throws. Each call builds
     * a new Pager with 100-row pages and no placeholders, and its factory makes a fresh paging
     * source whenever the pager asks for one.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        return Pager(PagingConfig(pageSize = 100, enablePlaceholders = false)) {
            ticketRepository.ticketCategoriesPagingSource(filter as String?)
        }.flow
    }

    /**
     * Typing "a" and then "ab" within 400 ms cancels the first job during its delay, so only "ab"
     * is set, 400 ms after the last keystroke. A null or empty query skips the delay and also
     * drops any pending typed query.
     */
    override fun updateSearchQuery(query: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce non-empty queries; clearing the query applies immediately
            if (!query.isNullOrEmpty()) {
                delay(400L)
            }
            // StateFlow ignores a value equal to the current one, so repeating the same query
            // emits nothing.
            _currentFilter.value = query
        }
    }

    /**
     * Rows whose payload is not a TicketSubject are skipped, so the returned list can be shorter
     * than the result, or empty.
     */
    companion object {
        /** The picker opened with [args] (under "args", where this model reads them). */
        fun newInstance(args: ExtraPickerArgs): TicketCategoryPickerFragment =
            TicketCategoryPickerFragment().apply { arguments = bundleOf("args" to args) }

        /** The picked categories (each row's payload) in the picker's result; null when it holds none. */
        fun getResult(result: Bundle): List<TicketSubject>? =
            ExtraPickerResult.getResultList(result)?.mapNotNull { it.payload as? TicketSubject }
    }
}
