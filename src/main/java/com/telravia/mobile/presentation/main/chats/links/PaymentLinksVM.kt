/*
 * Supplies paged payment-link results to PaymentLinksFragment. The starting OrderFilter is read
 * from the "args" entry in saved state, and getOrThrow throws if that entry is missing. That
 * filter is exposed as currentFilter for the PagingListFragmentVM base. Each loadListResults call
 * builds a new Pager with 100-item pages over a fresh PaymentLinksPagingSource.
 */
package com.telravia.mobile.presentation.main.chats.links

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

@HiltViewModel
class PaymentLinksVM @Inject constructor(
    private val orderRepository: OrderRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : PagingListFragmentVM(logExceptionUseCase) {
    val filter = MutableStateFlow(handle.getOrThrow<Args>("args").orderFilter)
    override val currentFilter get() = filter
    /**
     * The base currency code is fetched on first read and then cached for the life of the view
     * model.
     */
    val defaultCurrencyCode by lazy { getBaseCurrencyCodeUseCase.execute() }

    override suspend fun loadListResults(arg: Any?) = run {
        // The unchecked cast throws if arg is null or anything other than an OrderFilter.
        val orderFilter = arg as OrderFilter
        Pager(
            PagingConfig(
                pageSize = 100
            )
        ) { PaymentLinksPagingSource(orderRepository, orderFilter) }.flow
    }

    /**
     * Parcelize lets Args travel in a Bundle under "args", as the bottom sheet and fragment pass
     * it.
     */
    @Parcelize
    class Args(val orderFilter: OrderFilter) : Parcelable
}
