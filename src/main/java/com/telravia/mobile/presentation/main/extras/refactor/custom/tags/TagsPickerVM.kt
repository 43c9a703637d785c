/*
 * Supplies tag data and search state to the generic extra picker. Its args come from saved state,
 * and their tag type is applied to every paged tag request, whose results are mapped to Extra
 * rows. Search text flows in through updateSearchQuery and out as a new TagFilter on
 * currentFilter. Only the most recent query call can publish, and non-empty queries are debounced.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.tags

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@HiltViewModel
class TagsPickerVM @Inject constructor(
    private val tagRepository: TagRepositoryImpl,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase
) : ExtraPickerVM<TagFilter>(handle, leuc) {

    /**
     * isSearchable and isMultiSelect are always true for tag pickers; callers cannot change them.
     */
    @Parcelize
    data class TagPickerArgs(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        override val listSelected: MutableList<Extra>,
        val tagType: TagType
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        isSearchable = true,
        isMultiSelect = true
    )

    /**
     * Read once, at construction, from the "args" entry of the saved state; its tagType limits
     * every page load to one kind of tag.
     */
    override val args: TagPickerArgs = handle.getOrThrow("args")

    /**
     * A null filter passes the cast; a non-null filter of any type other than TagFilter throws
     * ClassCastException. Each request passes limit = 10.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Extra>> =
        tagRepository.tagsPaged(filter = filter as TagFilter?, limit = 10, tagType = args.tagType)
            .map { pagingData -> pagingData.map { tag -> tag.toExtra() } }

    /**
     * Starts as null, meaning no search filter until the first query arrives.
     */
    private val _currentFilter = MutableStateFlow<TagFilter?>(null)
    override val currentFilter: StateFlow<TagFilter?> = _currentFilter.asStateFlow()

    /**
     * Holds the pending search publish so that a newer query can cancel it.
     */
    private var updateSearchStateJob: Job? = null
    override fun updateSearchQuery(query: String?) {
        // Cancelling first drops a stale query: typing "ab" and then "abc" within 400 ms publishes
        // only "abc".
        updateSearchStateJob?.cancel()
        updateSearchStateJob = viewModelScope.launch {
            // Null or empty input skips the delay, so clearing the search takes effect at once, as
            // TagFilter(null) or TagFilter("").
            if (query != null && query.isNotEmpty()) {
                delay(SEARCH_DEBOUNCE_TIME)
            }
            // A new TagFilter is built on every call, even when the query text is unchanged.
            _currentFilter.value = TagFilter(query)
        }
    }

    private companion object {
        /**
         * Debounce length in milliseconds, as passed to delay.
         */
        const val SEARCH_DEBOUNCE_TIME = 400L
    }
}
