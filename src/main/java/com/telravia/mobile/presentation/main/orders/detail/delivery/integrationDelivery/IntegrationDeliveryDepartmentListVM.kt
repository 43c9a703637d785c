/*
 * A picker view model that pages the departments of a delivery integration for one store, narrowed
 * by a search string. Its Args come from the saved state under "args" and supply the integration
 * module code and store id. updateSearchQuery feeds currentFilter after a short debounce.
 * loadListResults turns a given filter into a Pager whose paging source receives that filter
 * together with both ids.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class IntegrationDeliveryDepartmentListVM @Inject constructor(
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    private val orderRepository: OrderRepository,
) : ExtraPickerVM<String?>(handle, leuc) {

    /**
     * Fixes the shared picker options for this screen: no cash filter and the manual action
     * hidden. integrationModuleCode and storeId are read only by the paging source.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        val integrationModuleCode: String,
        val storeId: String,
    ) : ExtraPickerArgs(
        requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        selectCashFilter = false,
        hideManualAction = true
    )

    /**
     * Read once, when the view model is constructed.
     */
    override val args = handle.getOrThrow<Args>("args")
    private val _currentFilter = MutableStateFlow<String?>(null)
    override val currentFilter = _currentFilter.asStateFlow()
    /**
     * Holds the pending filter update so that a newer query can cancel it.
     */
    private var searchJob: Job? = null

    override fun updateSearchQuery(query: String?) {
        // Cancelling first means that only the last query within 250 ms is applied. For example,
        // typing "a" then "ab" quickly leaves only "ab" as the filter.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce non-empty queries before applying them as the filter
            if (!query.isNullOrEmpty()) {
                // A null or empty query skips the delay, so clearing the search applies at once.
                delay(250)
            }
            _currentFilter.value = query
        }
    }

    /**
     * The filter must be a String or null, matching the String? type argument; the cast inside the
     * factory throws otherwise.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Extra>> {
        return Pager(
            config = PagingConfig(Integer.MAX_VALUE, enablePlaceholders = false),
            pagingSourceFactory = {
                DepartmentPagingSource(orderRepository, args.integrationModuleCode, args.storeId, filter as String?)
            }
        ).flow
    }
}
