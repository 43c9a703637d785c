/*
 * Feeds a searchable, single-choice template picker. Arguments are read from saved state, and
 * typed text is debounced into a StringFilter state flow. Each filter value becomes a paged list
 * of repository templates, wrapped as Extra items that carry the template as payload.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.template

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.filter.LetterTemplateFilter
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.LetterTemplateEventType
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class EmailTemplatePickerVM @Inject constructor(
    private val communicationsRepository: CommunicationsRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : ExtraPickerVM<EmailTemplatePickerVM.StringFilter>(handle, logExceptionUseCase) {

    /**
     * Read once, at construction, from the saved-state key "args".
     */
    override val args = handle.getOrThrow<Args>("args")

    /**
     * Null when no event types are given, so the repository gets no filter; otherwise only active
     * templates of those event types match.
     */
    val templateFilter = args.eventTypes?.let { LetterTemplateFilter(active = true, event = it) }

    /**
     * Keeps the pending debounce so that a newer query can cancel it.
     */
    private var updateSearchStateJob: Job? = null

    private val _currentFilter = MutableStateFlow<StringFilter?>(null)

    override val currentFilter: StateFlow<StringFilter?> = _currentFilter.asStateFlow()

    /**
     * The filter is cast to StringFilter?, so a null filter sends null search keys; each load asks
     * for up to 10000 items.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> =
        Pager(PagingConfig(pageSize = 10000, enablePlaceholders = false)) {
            // Pager calls this factory for every new PagingSource, so each refresh queries the
            // repository again.
            communicationsRepository.getTemplates(
                searchKeys = (filter as StringFilter?)?.query,
                filter = templateFilter
            )
        }.flow.map { pagingData -> pagingData.map { Extra(id = it.id, title = it.name, payload = it) } }

    override fun updateSearchQuery(query: String?) {
        // Cancelling first means that only the last query within 400 ms is applied: typing "a"
        // then "ab" quickly emits only StringFilter("ab"). A null query clears the filter, while
        // "" gives StringFilter("").
        updateSearchStateJob?.cancel()
        updateSearchStateJob = viewModelScope.launch {
            // Debounce typing; an empty or cleared query applies immediately
            if (query?.isNotEmpty() == true) delay(400L)
            _currentFilter.value = query?.let { StringFilter(query) }
        }
    }

    val templates = MutableStateFlow<PagingData<LetterTemplate>?>(null)

    /**
     * Fixes the picker to single selection with search on; eventTypes only feeds templateFilter.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        val eventTypes: List<LetterTemplateEventType>?
    ) : ExtraPickerArgs(
        requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        isMultiSelect = false,
        isSearchable = true
    )

    /**
     * Its query is passed to the repository as searchKeys.
     */
    @Parcelize
    data class StringFilter(val query: String) : Parcelable
}
