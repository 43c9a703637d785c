/*
 * Feeds the chat tags picker. The list comes from the repository's paged chat tags for a given
 * filter and is mapped to Extra items. Search input replaces a ChatTagsFilter held in a state
 * flow. The filter starts as null, and each query sets a new filter, with a short wait first for
 * non-empty text.
 */
package com.telravia.mobile.presentation.main.pickers.mg.tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.filter.ChatTagsFilter
import com.telravia.mobile.presentation.main.pickers.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatTagsPickerVM(
    val mgRepository: MGRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : ExtraPickerVM<ChatTagsFilter>(handle, leuc) {
    override val args = handle.getOrThrow<ExtraPickerArgs>("args")
    /**
     * Null until the first query arrives, which means no filter has been set yet.
     */
    private val _currentFilter = MutableStateFlow<ChatTagsFilter?>(null)
    override val currentFilter = _currentFilter.asStateFlow()
    /**
     * Holds the most recent pending update so that the next query can cancel it.
     */
    private var updateSearchStateJob: Job? = null

    /**
     * The cast accepts null, but a non-null filter of any other type throws ClassCastException.
     */
    override suspend fun loadListResults(filter: Any?) =
        mgRepository.chatTagsPaged(filter as ChatTagsFilter?)
            .map { pagingData -> pagingData.map { chatTag -> chatTag.toExtra() } }

    override fun updateSearchQuery(query: String?) {
        // Cancelling drops a pending query. If "a" is typed and then "ab" within 400 ms, only "ab"
        // is applied.
        updateSearchStateJob?.cancel()
        updateSearchStateJob = viewModelScope.launch {
            // Debounce typed queries; clearing the query applies at once
            if (!query.isNullOrEmpty()) delay(400L)
            // A null or empty query still produces a filter object wrapping that query; it does
            // not reset the value to null.
            _currentFilter.value = ChatTagsFilter(query)
        }
    }
}
