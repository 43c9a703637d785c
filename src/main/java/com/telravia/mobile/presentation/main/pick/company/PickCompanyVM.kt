/*
 * Backs a company picker with two paged lists: every company, and companies filtered by a searched
 * name. Text from setQuery waits 400 ms before it is written to searchQuery. That value decides
 * which list is visible and which filtered paging flow searchedCompanies follows. A null query
 * means no search is active.
 */
package com.telravia.mobile.presentation.main.pick.company

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.filter.CompanyFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PickCompanyVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
) : ViewModel() {

    val args: Args = savedStateHandle.getOrThrow("args")

    /**
     * asRows caches this flow in viewModelScope, so a new collector, such as a recreated view,
     * reuses the loaded pages instead of loading them again.
     */
    val companies = customerRepository.companiesPaged(filter = null).asRows()

    /** The rows of the company lists: Companies, as the lists' adapters take any row. */
    private fun <T : Any> Flow<PagingData<T>>.asRows(): Flow<PagingData<Any>> =
        map { pagingData -> pagingData.map<T, Any> { it } }.cachedIn(viewModelScope)

    /**
     * The query lives in the SavedStateHandle, so it is restored when the process is recreated;
     * null means no search.
     */
    val searchQuery = savedStateHandle.getLiveData<String?>("state.searchQuery")

    /**
     * distinctUntilChanged keeps a repeated identical query from starting a new paged search, and
     * switchMap stops following the old query's results once the query changes.
     */
    val searchedCompanies = searchQuery
        .distinctUntilChanged()
        .switchMap {
            if (it != null) {
                customerRepository.companiesPaged(filter = CompanyFilter(name = it))
                    .asRows().asLiveData()
            } else {
                // With no query the search list is hidden, so it gets an empty list.
                MutableLiveData(PagingData.empty())
            }
        }

    private var searchJob: Job? = null

    // The full list is shown while there is no search query, the search results otherwise
    val isCompaniesListVisible: LiveData<Boolean> = searchQuery.map { it == null }
    /**
     * The two flags always hold opposite values, so exactly one of the two lists is shown.
     */
    val isSearchedCompaniesListVisible: LiveData<Boolean> = searchQuery.map { it != null }

    fun setQuery(newText: String?) {
        // Each call cancels the pending update, so only text left unchanged for 400 ms reaches
        // searchQuery: typing "a" and then "ab" within that time applies only "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(400L)
            searchQuery.value = newText?.let { it.trimIfBlankNull() }
        }
    }

    @Parcelize
    class Args(
        val requestKey: String,
    ) : Parcelable
}
