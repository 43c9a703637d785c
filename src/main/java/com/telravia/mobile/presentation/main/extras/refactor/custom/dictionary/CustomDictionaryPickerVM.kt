/*
 * View model for the dictionary picker. It reads Args from saved state, limits the list to the
 * chosen field's code and entity, and exposes that filter as currentFilter. Search input replaces
 * the filter after a debounce. loadListResults turns whatever filter it receives into paged
 * elements from ReferenceRepository.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomDictionaryPickerVM @Inject constructor(
    private val referenceRepository: ReferenceRepository,
    handle: SavedStateHandle,
    errorsInteractor: LogExceptionUseCase,
) : ExtraPickerVM<CustomFieldListFilter>(
    handle, errorsInteractor
) {

    /**
     * Must be initialized before defaultFilter and _currentFilter, because Kotlin runs property
     * initializers in declaration order and both of those read args.
     */
    override val args = handle.getOrThrow<Args>("args")

    val defaultFilter = CustomFieldListFilter(
        codeEquals = args.customField.code,
        entity = args.customField.entity,
    )

    private val _currentFilter = MutableStateFlow(defaultFilter)
    override val currentFilter = _currentFilter.asStateFlow()

    /**
     * Throws ClassCastException if the filter is not a CustomFieldListFilter.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<CustomDictionaryElement>> {
        // Paged with a page size of 10 and no placeholders
        return referenceRepository.customDictionaryElementsPaged(filter as CustomFieldListFilter)
    }

    /**
     * Holds the pending filter update so that each new query cancels the one before it.
     */
    private var updateSearchStateJob: Job? = null
    override fun updateSearchQuery(query: String?) {
        updateSearchStateJob?.cancel()
        updateSearchStateJob = viewModelScope.launch {
            // Only a non-empty query waits. For example, if "ab" is followed by "abc" within 400
            // ms, the first job is cancelled and only "abc" reaches the filter. A null or empty
            // query applies at once.
            if (!query.isNullOrEmpty()) {
                delay(400L)
            }
            // A null query restores defaultFilter. Any other query is set as the name while the
            // code and entity constraints are kept.
            val filter = query?.let { defaultFilter.copy(name = it) } ?: defaultFilter
            _currentFilter.value = filter
        }
    }
}
