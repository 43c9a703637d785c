/*
 * Backs the user picker by holding the search text as a debounced state flow and turning a filter
 * value into a paged stream of enabled managers. The managers are fetched by cursor from the
 * customer repository and mapped to Extra items. The companion opens the fragment with arguments
 * under the args key, which the view model reads back from saved state, and unpacks chosen users
 * from a result bundle.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.users

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class UsersPickerVM @Inject constructor(
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    val customerRepository: CustomerRepository
) : ExtraPickerVM<String>(handle, leuc) {

    companion object {
        fun newInstance(args: ExtraPickerArgs): UsersPickerFragment =
            UsersPickerFragment().apply { arguments = bundleOf("args" to args) }

        /**
         * Null payloads are dropped by mapNotNullTo, but a non-null payload of another type makes
         * the cast throw. If the bundle holds no list under the result key, this returns null.
         */
        fun getResult(result: Bundle): ArrayList<User.Set1>? =
            result.getParcelableArrayList<Extra>("result")?.mapNotNullTo(arrayListOf()) {
                it.payload as User.Set1?
            }
    }

    private var searchJob: Job? = null
    override val args: ExtraPickerArgs = handle.getOrThrow("args")
    /**
     * Null until the first query arrives, so the initial list is unfiltered.
     */
    private val _currentFilter = MutableStateFlow<String?>(null)
    override val currentFilter: StateFlow<String?> = _currentFilter.asStateFlow()

    override fun updateSearchQuery(query: String?) {
        // Only the latest query lands: typing an then ann within 400 ms publishes just ann, while
        // an empty or null query publishes at once.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce non-empty queries while the user is typing
            if (!query.isNullOrEmpty()) {
                delay(400L)
            }
            _currentFilter.value = query
        }
    }

    override suspend fun loadListResults(query: Any?): Flow<PagingData<Extra>> {
        val filter = query as String?
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { ListSearchPagingSource(filter) }
        ).flow
    }

    //region search
    inner class ListSearchPagingSource(private val filter: String?) :
        PagingSource<String, Extra>() {

        /**
         * Null means a refresh loads with no cursor.
         */
        override fun getRefreshKey(state: PagingState<String, Extra>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Extra> {
            val filter = UserFilter().apply {

                // An empty or null filter leaves nickName unset, so no name constraint applies.
                if (!this@ListSearchPagingSource.filter.isNullOrEmpty()) {
                    this.nickName = this@ListSearchPagingSource.filter
                }
                // Set on every load, limiting results to enabled managers.
                enabled = true
                isManager = true
            }
            return try {
                // The cursor is null on the first load. nextKey turns null once hasNextPage is
                // false, which stops further appends.
                customerRepository.getUsers(
                filter = filter,
                cursor = params.key,
                pageSize = params.loadSize
            ).let { page ->
                LoadResult.Page(
                    data = page.node?.filterIsInstance<User.Set1>()?.map { it.toExtra() } ?: emptyList(),
                    prevKey = page.pageInfo?.previousPageCursor(),
                    nextKey = page.pageInfo?.takeIf { it.hasNextPage }?.endCursor
                )
            }
            } catch (e: CancellationException) {
                // Rethrown so cancellation propagates instead of becoming a load error.
                throw e
            } catch (e: Exception) {
                // Other failures become an error result that the paging stream can show.
                LoadResult.Error(e)
            }
        }
    }
    //endregion
}
