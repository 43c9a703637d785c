/*
 * Holds the promo dialog's state as LiveData. navigateUp and createTicket are one-shot Event
 * triggers that the fragment both fires and observes, and isActionInProgress controls whether the
 * pager accepts input. As the fragment-result listener for RequestKey, the model stores the id of
 * a created ticket in the repository, and the fragment checks that id to block a second ticket.
 */
package com.telravia.mobile.presentation.main.promo

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.V11PromoRepository
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class V11PromoVM @Inject constructor(
    val v11Repository: V11PromoRepository,
    private val iTickets: ITicketsImpl,
    logExceptionUseCase: LogExceptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<V11PromoVM.RequestKey> {

    val navigateUp = MutableLiveData<Event<Unit>>()
    /**
     * The same MutableLiveData object under a second name, not a read-only view.
     */
    val onNavigateUp = navigateUp

    val createTicket = MutableLiveData<Event<Unit>>()
    /**
     * Shares its object with createTicket in the same way.
     */
    val onCreateTicket = createTicket

    private val _isActionInProgress = MutableLiveData<Boolean>()
    val isActionInProgress = _isActionInProgress

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // Clears the in-progress flag after a coroutine failure, so the pager does not stay
        // locked.
        _isActionInProgress.value = false
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.CREATE_TICKET -> {
                // Reads the created ticket out of the result bundle.
                val ticket: Ticket = iTickets.getSuccessTicket(result)
                // Keeping the id is what makes the action button show an error instead of opening
                // another ticket.
                v11Repository.setTicketId(ticket.id)
            }
        }
    }

    /**
     * The fragment registers a listener for every value in this enum, so adding a key also needs a
     * branch in onFragmentResult.
     */
    enum class RequestKey {
        CREATE_TICKET
    }

}
