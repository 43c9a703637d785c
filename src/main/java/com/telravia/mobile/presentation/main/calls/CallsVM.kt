/*
 * Backs a calls list screen that shows either a filtered call list or search results, each as a
 * Pager flow of a paging source that is rebuilt per refresh. Both sources fetch through
 * callsRepository.callsSet2 and run every fetched list through maybeFilterNoManagerCalls, driven
 * by the Args read from the SavedStateHandle. The filter comes either from a screen-local
 * MutableStateFlow, when Args carries a filter, or from the shared filterRepository.callFilter. A
 * result from the filter screen updates whichever of the two is in use, and paging errors become
 * PageLoad.Error values instead of exceptions.
 */
package com.telravia.mobile.presentation.main.calls

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.PageLoad
import com.telravia.core.call
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.calls.filter.CallFilterVM
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CallsRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.app.item.HeaderItem
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CallsVM(
    private val filterRepository: FilterRepository,
    private val callsRepository: CallsRepository,
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : SearchableListFragmentVM(
        savedStateHandle,
        logExceptionUseCase,
    ),
    FragmentResultGenericListener<CallsVM.RequestKey> {

    /**
     * The view model cannot be built without an "args" entry in the SavedStateHandle; the !!
     * throws if it is absent.
     */
    private val args = savedStateHandle.get<Args>("args")!!

    /**
     * The factory lambda builds a new CallSearchPagingSource each time the Pager needs one, so the
     * query is fixed for that source's lifetime.
     */
    override fun loadSearchResults(query: String): Flow<PagingData<Any>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                CallSearchPagingSource(query)
            },
        ).flow
    }

    /**
     * The cast throws if a filter that is neither null nor a CallFilter is passed.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Any>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                CallPagingSource(filter as CallFilter?)
            },
        ).flow
    }

    /**
     * The lazy delegate defers reading innerFilter, which is declared further down, until first
     * access. A screen-local filter takes priority, so such a screen never follows the
     * repository's saved call filter.
     */
    override val currentFilter: StateFlow<CallFilter?> by lazy {
        innerFilter ?: filterRepository.callFilter
    }

    /* List filter start */

    private val innerFilter = args.filter?.let { MutableStateFlow(it) }

    /* List filter end */

    val onClearList = MutableLiveData<Event<Unit>>()

    /* Start navigation */

    val showOnboarding = MutableLiveData<Event<Unit>>()
    /**
     * This is the same LiveData object as showOnboarding, not a copy, so observers of either name
     * see the same events.
     */
    val onShowLanding = showOnboarding

    val navigateToFilterFragment = MutableLiveData<Event<CallFilterVM.Args>>()
    val onNavigateToFilterFragment = navigateToFilterFragment

    /* End navigation */

    init {
        // Because this runs in init, it fires once per view model instance, and a configuration
        // change that keeps the view model does not repeat it.
        viewModelScope.launch {
            showOnboarding.call()
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.CALL_FILTER -> {
                // A missing "result" entry is the default filter: null to the repository.
                val filter = result.getParcelable<CallFilter>("result")
                // Copying to a local val lets the compiler smart-cast the nullable property.
                val inner = innerFilter
                if (inner != null) {
                    // The local flow is non-nullable, so a cleared result resets it to a default
                    // CallFilter() rather than to null.
                    inner.value = filter ?: CallFilter()
                } else {
                    filterRepository.setFilter(
                        filter,
                        SavedFilterType.CALL,
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * A non-null filter makes the screen keep its filter locally; skipCallsWithNoManager turns on
     * maybeFilterNoManagerCalls for both paging sources.
     */
    @Parcelize
    data class Args(
        val filter: CallFilter?,
        val skipCallsWithNoManager: Boolean,
    ) : Parcelable

    /** The names are the keys the screens this list opens answer under. */
    enum class RequestKey {
        CALL_FILTER
    }

    // Drops calls that have no manager when the screen was opened with skipCallsWithNoManager
    private fun maybeFilterNoManagerCalls(list: List<TelephonyCall>): List<TelephonyCall> {
        // Without the flag, the same list instance is returned unchanged.
        if (!args.skipCallsWithNoManager) return list
        // Only the Set1, Set2 and Set3 cases are checked for a null manager; any other
        // TelephonyCall subtype is always kept.
        return list.filterNot { call ->
            when (call) {
                is TelephonyCall.Set1 -> call.manager == null
                is TelephonyCall.Set2 -> call.manager == null
                is TelephonyCall.Set3 -> call.manager == null
                else -> false
            }
        }
    }

    // The calls of the list's filter, page by page forward (the key is the previous page's cursor)
    inner class CallPagingSource(private val filter: CallFilter?) : MutableTransformablePagingSource<Any>() {

        /**
         * Filtering happens after the fetch, so a page can hold fewer than pageSize items, or
         * none, while still returning a next cursor.
         */
        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<Any> = try {
            val connection = callsRepository.callsSet2(filter, pageCursor, pageSize)
            // The previous key is always null, so this source never loads backward. The next key
            // is endCursor only when hasNextPage is true; for example, hasNextPage=false ends the
            // list even if endCursor is set.
            PageLoad.Success(
                maybeFilterNoManagerCalls(connection.node.orEmpty()),
                null,
                connection.pageInfo?.takeIf { it.hasNextPage }?.endCursor,
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, because the generic Exception
            // branch below would otherwise turn it into an error page.
            throw e
        } catch (e: Exception) {
            PageLoad.Error(e)
        }
    }

    // The first page combines phone matches and transcript matches; later pages continue the transcript results
    inner class CallSearchPagingSource(query: String) : MutableTransformablePagingSource<Any>() {

        val filterPhone = CallFilter(phone = query)

        val filterTranscription = CallFilter(transcription = query)

        /**
         * coroutineScope ties both async fetches to this load. If one fails, the other is
         * cancelled and the failure surfaces at await, where the catch below handles it.
         */
        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<Any> = coroutineScope {
            try {
                when (pageCursor) {
                    null -> {
                        val callPhoneAsync = async {
                            // The first page passes no cursor and no page size, so its item count
                            // is whatever the repository returns for a null size, not pageSize.
                            callsRepository.callsSet2(filterPhone, null, null)
                        }
                        val callTranscriptionAsync = async {
                            callsRepository.callsSet2(filterTranscription, null, null)
                        }
                        // Phone matches contribute no cursors, so they appear only on the first
                        // page; later pages follow the transcript connection alone.
                        val phoneCalls = callPhoneAsync.await().node
                        val transcriptionConnection = callTranscriptionAsync.await()
                        PageLoad.Success(
                            buildList<Any> {
                                if (!phoneCalls.isNullOrEmpty()) {
                                    // Each section gets a header only when that query returned
                                    // calls, so an empty result for both queries yields an empty
                                    // page.
                                    add(HeaderItem(application.getString(R.string.loyalty_account_label_phone_number)))
                                    addAll(maybeFilterNoManagerCalls(phoneCalls))
                                }
                                val transcriptionCalls = transcriptionConnection.node
                                if (!transcriptionCalls.isNullOrEmpty()) {
                                    add(HeaderItem(application.getString(R.string.call_transcript)))
                                    addAll(maybeFilterNoManagerCalls(transcriptionCalls))
                                }
                            },
                            transcriptionConnection.pageInfo?.previousPageCursor(),
                            transcriptionConnection.pageInfo?.nextPageCursor(),
                        )
                    }

                    else -> {
                        // Later pages query only the transcript filter, continuing from the cursor
                        // that the first page took from the transcript connection.
                        val connection = callsRepository.callsSet2(
                            filterTranscription,
                            pageCursor,
                            pageSize,
                        )
                        PageLoad.Success(
                            maybeFilterNoManagerCalls(connection.node.orEmpty()),
                            connection.pageInfo?.previousPageCursor(),
                            connection.pageInfo?.nextPageCursor(),
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown for the same reason as in CallPagingSource.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes an error page for the paging library instead of escaping
                // load().
                PageLoad.Error(e)
            }
        }
    }
}
