/*
 * Backs the tickets list screen. It keeps a filter and a debounced search query in saved state and
 * turns each into a paged, cached flow of UiTicket items, each carrying closed state, rating
 * availability and a parsed last message. The tickets flow follows the filter alone, while
 * searchedTickets follows filter plus query, and searchQuery decides which list is visible. Clicks
 * fill the navigate LiveData with args that carry a RequestKey name. onFragmentResult takes the
 * results back to update the filter, refresh the list or rebuild one ticket.
 */
package com.telravia.mobile.presentation.main.more.tickets

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.domain.interactor.ticket.GetMessageSenderUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketActionsUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketAction
import com.telravia.mobile.presentation.app.markup.MarkdownParser
import com.telravia.mobile.presentation.app.markup.MarkwonMarkdownParser
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import com.telravia.mobile.presentation.main.more.tickets.create.CreateTicketVM
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketVM
import com.telravia.mobile.presentation.main.more.tickets.filter.TicketFilterVM
import com.telravia.mobile.repository.TicketRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TicketsVM(
    handle: SavedStateHandle,
    val isTicketClosedUseCase: IsTicketClosedUseCase,
    val getAvailableTicketActionsUseCase: GetTicketActionsUseCase,
    val getMessageSenderUseCase: GetMessageSenderUseCase,
    val iTickets: ITicketsImpl,
    val filterRepository: FilterRepository,
    val ticketRepository: TicketRepository,
    val markdownParser: MarkdownParser,
) : ViewModel(), FragmentResultGenericListener<TicketsVM.RequestKey> {

    /**
     * Holds the pending debounce from onQueryTextChanged, so each new keystroke cancels the
     * previous one before it is applied.
     */
    var searchJob: Job? = null

    /**
     * Restored from saved state under state.filter when present; the repository's current
     * ticketFilter is only the fallback when nothing was saved.
     */
    val filter: MutableLiveData<TicketFilter?> = handle.getLiveData(
        "state.filter",
        (filterRepository as FilterRepositoryImpl).ticketFilter.value
    )
    /**
     * A new paging flow is built only when the filter differs from the previous value, so
     * reassigning an equal filter does not restart paging.
     */
    val tickets = filter
        .distinctUntilChanged()
        .map { filter ->
            getTickets(filter)
        }

    /**
     * cachedIn keeps loaded pages alive in viewModelScope so a re-collecting UI reuses them; every
     * call still creates a separate flow.
     */
    private fun getTickets(filter: TicketFilter?): Flow<PagingData<UiTicket>> =
        (ticketRepository as TicketRepositoryImpl)
            .getTickets(filter)
            .map { pagingData -> pagingData.map { it.toUiTicket() } }
            .cachedIn(viewModelScope)

    // Search
    val searchQuery: MutableLiveData<String?> = handle.getLiveData("state.searchQuery")
    /**
     * Example: a null query yields a null flow whatever the filter; query "vpn" with no filter
     * searches TicketFilter() with search = "vpn", and a later filter change keeps "vpn" while
     * replacing the other criteria.
     */
    val searchedTickets: MediatorLiveData<Flow<PagingData<UiTicket>>?> = run {
        val distinctQuery = searchQuery.distinctUntilChanged()
        val distinctFilter = filter.distinctUntilChanged()
        val mediator = MediatorLiveData<Flow<PagingData<UiTicket>>?>()
        // Re-runs the search whenever either the query or the filter changes
        val search = { query: String?, filter: TicketFilter? ->
            if (query == null) null else getTickets((filter ?: TicketFilter()).copy(search = query))
        }
        mediator.addSource(distinctQuery) { query -> mediator.value = search(query, distinctFilter.value) }
        mediator.addSource(distinctFilter) { filter -> mediator.value = search(distinctQuery.value, filter) }
        mediator
    }
    /**
     * This and isSearchedTicketsListVisible are exact opposites: a null or blank query shows the
     * plain list.
     */
    val isTicketsListVisible: LiveData<Boolean> = searchQuery.map { it.isNullOrBlank() }

    // Result
    val isSearchedTicketsListVisible: LiveData<Boolean> = searchQuery.map { !it.isNullOrBlank() }
    /**
     * False for a null filter; otherwise it defers to isFilterSet on the filter.
     */
    val isFilterSet: LiveData<Boolean> = filter.map { it != null && it.isFilterSet() }

    // Navigate To
    val refreshTickets = MutableLiveData<Event<Unit>>()
    /**
     * Each mutable source is exposed read-only through its on-prefixed counterpart for the
     * fragment to observe.
     */
    val onRefreshTickets: LiveData<Event<Unit>> = refreshTickets
    val updateTicket = MutableLiveData<Event<UiTicket>>()
    val onUpdateTicket: LiveData<Event<UiTicket>> = updateTicket
    val navigateToCreateTicket = MutableLiveData<Event<CreateTicketVM.Args>>()
    val onNavigateToCreateTicket: LiveData<Event<CreateTicketVM.Args>> = navigateToCreateTicket
    val navigateToFilter = MutableLiveData<Event<TicketFilterVM.Args>>()
    val onNavigateToFilter: LiveData<Event<TicketFilterVM.Args>> = navigateToFilter
    val navigateToTicket = MutableLiveData<Event<TicketVM.Args>>()
    val onNavigateToTicket: LiveData<Event<TicketVM.Args>> = navigateToTicket

    /** Opens ticket creation; its result comes back under [RequestKey.CREATE_TICKET]. */
    fun onAddClick() {
        navigateToCreateTicket.set(CreateTicketVM.Args(RequestKey.CREATE_TICKET.name))
    }

    /** Opens the filter with the current one; the new filter comes back under [RequestKey.FILTER]. */
    fun onFilterClick() {
        navigateToFilter.set(TicketFilterVM.Args(filter.value, RequestKey.FILTER.name))
    }

    /** Opens the ticket; its changes come back under [RequestKey.TICKET]. */
    fun onTicketClick(ticket: UiTicket) {
        navigateToTicket.set(TicketVM.Args(ticket.ticket.id, ticket.ticket.subject, RequestKey.TICKET.name))
    }

    fun onQueryTextChanged(newText: String?) {
        // Example: "ab" at 0 ms followed by "abc" at 200 ms cancels the first job, so only "abc"
        // reaches searchQuery, at about 600 ms.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(400L)
            searchQuery.value = newText?.trimIfBlankNull()
        }
    }

    /**
     * Runs once per ticket as pages are mapped. isRateAvailable is true only when RATE is among
     * the ticket's actions, and both last-message fields stay null when there is no last message.
     */
    private suspend fun Ticket.toUiTicket(): UiTicket {
        val isClosed = isTicketClosedUseCase.execute(this)
        val isRatingVisible = getAvailableTicketActionsUseCase.execute(this).contains(TicketAction.RATE)
        val lastMessageText = lastMessage?.text?.let { (markdownParser as MarkwonMarkdownParser).parse(it) }
        val lastMessageSender = lastMessage?.let { getMessageSenderUseCase.execute(it, this) }
        return UiTicket(
            ticket = this,
            isClosed = isClosed,
            isRateAvailable = isRatingVisible,
            lastMessageText = lastMessageText,
            lastMessageSender = lastMessageSender,
        )
    }

    private fun onTicketResult(ticket: Ticket) {
        // Launched because toUiTicket is suspending; observers of onUpdateTicket then receive the
        // rebuilt item.
        viewModelScope.launch {
            updateTicket.set(ticket.toUiTicket())
        }
    }

    override fun onFragmentResult(result: Bundle, key: RequestKey) {
        when (key) {
            RequestKey.CREATE_TICKET -> {
                // The created ticket must be in the bundle under "result"; if it is missing, the
                // !! throws a NullPointerException.
                val ticket: Ticket = result.getParcelable<Ticket>("result")!!
                // The list is refreshed first. The new ticket then opens with the TICKET key, so
                // its later changes return through the TICKET branch.
                refreshTickets.call()
                navigateToTicket.set(
                    TicketVM.Args(
                        ticket.id,
                        ticket.subject,
                        RequestKey.TICKET.name
                    )
                )
            }

            RequestKey.FILTER -> {
                // A null result clears the filter. The value goes to the LiveData (re-triggering
                // tickets and searchedTickets), to the repository's ticketFilter and to
                // saveFilterInternal.
                val newFilter = result.getParcelable<TicketFilter>("result")
                filter.value = newFilter
                val filterRepository = filterRepository as FilterRepositoryImpl
                filterRepository.ticketFilter.value = newFilter
                filterRepository.saveFilterInternal(newFilter, SavedFilterType.TICKETS)
            }

            RequestKey.TICKET -> {
                onTicketResult(result.getParcelable<Ticket>("result")!!)
            }
        }
    }

    /**
     * The constant names travel as request keys in the navigation args and come back as the key in
     * onFragmentResult.
     */
    enum class RequestKey {
        CREATE_TICKET,
        FILTER,
        TICKET,
    }
}
