/*
 * Provides paged plates for the plates list. `loadListResults` wraps the delegate's paging source
 * in a `Pager` of ten-item pages and ignores its filter argument. `currentFilter` stays null,
 * because nothing here changes it. Instances come only through the assisted `Factory`, which takes
 * the delegate at runtime while `LogExceptionUseCase` is injected.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.plates

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderPlatesVM @AssistedInject constructor(
    @Assisted val orderPlatesDelegate: OrderPlatesDelegate,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase) {

    /**
     * `Pager` calls this lambda again after each invalidation, so `getPlates` must return a fresh
     * `PagingSource` every time.
     */
    override suspend fun loadListResults(filter: Any?) =
        Pager(PagingConfig(pageSize = 10)) { orderPlatesDelegate.getPlates() }.flow

    private val filter = MutableStateFlow<Unit?>(null)
    override val currentFilter: StateFlow<Unit?>
        get() = filter

    @AssistedFactory
    interface Factory {
        fun create(orderPlatesDelegate: OrderPlatesDelegate): OrderPlatesVM
    }
}
