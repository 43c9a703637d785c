/*
 * Drives the delivery-field autocomplete picker on top of ExtraPickerVM. The search text becomes
 * an IntegrationDeliveryAutocompleteFilter held in a StateFlow, built only when both the field
 * code and the integration module code are present. loadListResults, given such a filter, pages
 * suggestions from OrderRepository and turns them into Extra rows. Typing goes through one
 * cancellable job, so only the latest query reaches the filter.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete

import android.os.Parcelable
import com.telravia.mobile.model.delivery.DeliveryDataField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class AutocompletePickerVM @Inject constructor(
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
    val orderRepository: OrderRepository,
) : ExtraPickerVM<IntegrationDeliveryAutocompleteFilter>(handle, logExceptionUseCase) {
    /**
     * Read from the saved state under "args"; the selection, result key and filter codes all come
     * from it.
     */
    override val args = handle.getOrThrow<Args>("args")

    /**
     * Starts with no search term and is null when either code is missing, the same rule
     * updateSearchQuery applies.
     */
    private val _currentFilter = MutableStateFlow(
        if (args.filterCode != null && args.filterModuleCode != null) {
            IntegrationDeliveryAutocompleteFilter(
                code = args.filterCode,
                integrationModuleCode = args.filterModuleCode,
                term = null,
            )
        } else null
    )

    override val currentFilter = _currentFilter.asStateFlow()

    /**
     * Builds a new Pager on each call with pages of 10; the factory makes a fresh paging source
     * whenever paging restarts, and each item is converted with toExtra. The untyped filter is
     * cast, so it must be an IntegrationDeliveryAutocompleteFilter or null.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Extra>> {
        return Pager(
            PagingConfig(10),
            pagingSourceFactory = { IntegrationAutocompletePagingSource(orderRepository, filter as IntegrationDeliveryAutocompleteFilter?) },
        ).flow.map { pagingData -> pagingData.map { it.toExtra() } }
    }

    /**
     * Only the two filter codes, result key, title, preselected list and payload come from the
     * caller; the other base arguments are fixed here. listSelected must be mutable because the
     * base view model edits it in place.
     */
    @Parcelize
    data class Args(
        val filterCode: String?,
        val filterModuleCode: String?,
        override val requestKey: String,
        override val fragmentTitleText: String?,
        override val listSelected: MutableList<Extra>,
        override val payload: Parcelable?,
    ) : ExtraPickerArgs(
        requestKey,
        null,
        0,
        fragmentTitleText,
        null,
        listSelected,
        false,
        false,
        true,
        false,
        payload,
    ) {

        /**
         * The delivery form's call: autocompletes the field [requestKey] (its code) of the
         * delivery integration [deliveryCode]; the picked item comes back under [itemRequestKey]
         * with [field] as payload, titled [itemTitle], with [currentItems] preselected.
         */
        constructor(
            requestKey: String?,
            deliveryCode: String?,
            itemRequestKey: String,
            itemTitle: String?,
            currentItems: MutableList<Extra>,
            field: DeliveryDataField?,
        ) : this(
            filterCode = requestKey,
            filterModuleCode = deliveryCode,
            requestKey = itemRequestKey,
            fragmentTitleText = itemTitle,
            listSelected = currentItems,
            payload = field,
        )
    }

    /**
     * The pending debounce, kept so the next query can cancel it.
     */
    private var updateSearchStateJob: Job? = null

    override fun updateSearchQuery(query: String?) {
        updateSearchStateJob?.cancel()
        // Typing "ab" then "abc" within 400 ms cancels the first job during its delay, so only
        // term "abc" is set; clearing the field sets the empty or null term without waiting.
        updateSearchStateJob = viewModelScope.launch {
            // Debounce typing; an empty query is applied at once
            if (!query.isNullOrEmpty()) {
                delay(400)
            }

            _currentFilter.value = if (args.filterCode != null && args.filterModuleCode != null) {
                IntegrationDeliveryAutocompleteFilter(
                    code = args.filterCode,
                    integrationModuleCode = args.filterModuleCode,
                    term = query,
                )
            } else null
        }
    }
}
