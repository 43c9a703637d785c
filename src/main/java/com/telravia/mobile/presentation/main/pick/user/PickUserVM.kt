package com.telravia.mobile.presentation.main.pick.user

import android.os.Parcelable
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
import com.telravia.core.android.getOrThrow
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.filter.UserFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PickUserVM @Inject constructor(
    handle: SavedStateHandle,
    customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * Represents the arguments for picking a user.
     *
     * @property selectedItemId The ID of the selected user.
     * @property filter The filter for the user list.
     * @property requestKey The request key associated with the operation.
     */
    @Parcelize
    data class Args(
        val selectedItemId: String?,
        val filter: UserFilter,
        val requestKey: String
    ) : Parcelable

    val args: Args = handle.getOrThrow("args")

    /**
     * Cached in viewModelScope so loaded pages survive configuration changes.
     */
    val users = customerRepository.usersPaged(args.filter).asRows()

    /** The rows of the user lists: Users, as the lists' adapters take any row. */
    private fun <T : Any> Flow<PagingData<T>>.asRows(): Flow<PagingData<Any>> =
        map { pagingData -> pagingData.map<T, Any> { it } }.cachedIn(viewModelScope)

    /**
     * Saved across process death; it starts null, which shows the unfiltered list.
     */
    private val searchQuery: MutableLiveData<String?> = handle.getLiveData("state.searchQuery")

    private var searchJob: Job? = null

    fun search(newText: String?) {
        // Every keystroke cancels the pending update, so only text left unchanged for 400 ms is
        // applied.
        searchJob?.cancel()
        // Debounce typing before applying the query
        searchJob = viewModelScope.launch {
            delay(400)
            // A null query switches back to the unfiltered list and hides the search results.
            searchQuery.value = newText?.trimIfBlankNull()
        }
    }

    /**
     * Reapplying the same query does not build a new paged flow, so results are not reloaded.
     */
    val searchedUsers = searchQuery
        .distinctUntilChanged()
        .switchMap { query: String? ->
            if (query != null) {
                // Search keeps args.filter and narrows it by nick name.
                customerRepository.usersPaged(args.filter.copy(nickName = query))
                    .asRows().asLiveData()
            } else {
                MutableLiveData(PagingData.empty())
            }
        }

    val isUsersListVisible = searchQuery.map {
        it == null
    }

    val isSearchedUsersListVisible = searchQuery.map {
        it != null
    }
}
