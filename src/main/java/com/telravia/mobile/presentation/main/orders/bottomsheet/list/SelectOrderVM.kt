/*
 * Supplies the paged order data for the selection sheet. It reads its Args from saved state and
 * seeds currentFilter with the filter given there. The base view model then calls loadListResults
 * with a filter, which gets a Pager flow that loads pages of ten from LoadListResultsSource. One
 * LiveData event carries both "show all" and search to the fragment, which then closes the sheet.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.core.android.lifecycle.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

@HiltViewModel
class SelectOrderVM @Inject constructor(
    val orderRepository: OrderRepository,
    val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : PagingListFragmentVM(logExceptionUseCase) {

    /**
     * Whoever opens the sheet must store an Args instance under the key "args", because it is read
     * with getOrThrow rather than a nullable lookup.
     */
    private val args: Args = savedStateHandle.getOrThrow("args")

    override val currentFilter =
        MutableStateFlow(args.orderFilter)

    /**
     * The filter comes in as Any?, so a null value passes through, but a non-null value that is
     * not an OrderFilter throws ClassCastException. The factory lambda builds a new source each
     * time the Pager asks for one.
     */
    override suspend fun loadListResults(filter: Any?) = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            LoadListResultsSource(
                this,
                filter as OrderFilter?
            )
        }
    ).flow

    val moveToAnotherFragmentEvent = MutableLiveData<Event<Unit>>()
    /**
     * Both names refer to the same LiveData object: the view model writes through one, and the
     * fragment observes the other.
     */
    val onMoveToAnotherFragmentEvent = moveToAnotherFragmentEvent

    /** Searching, like "show all", closes the sheet for the full orders screen and its search. */
    fun onSearchClicked() {
        moveToAnotherFragmentEvent.value = Event(Unit)
    }

    private val defaultCurrencyCode by lazy {
        getBaseCurrencyCodeUseCase.execute()
    }


    @Parcelize
    class Args(
        val requestKey: String,
        val orderFilter: OrderFilter?,
    ) : Parcelable
}
