package com.telravia.mobile.presentation.main.communications.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.presentation.main.impl.TaskNavDelegateObserver

/**
 * Opens one kind of communication screen from a view model: [navigate] posts the screen's args,
 * and the fragment attached with [attachFragment] opens the screen through the shared navigation
 * observer, which picks the screen by [screenId] (4 letter details, 6 chat-gateway message
 * details, 13 e-mail editor, 14 SMS editor, 15 template sending, 16 SMS details).
 */
class CommunicationNavDelegate(private val screenId: Int) {

    private val navigateEvent = MutableLiveData<Event<Any>>()
    val onNavigateEventLiveData: LiveData<Event<Any>> = navigateEvent

    fun navigate(args: Any) = navigateEvent.set(args)

    /** Must be called once the host's view exists; events stop with that view. */
    fun attachFragment(host: Fragment) {
        onNavigateEventLiveData.observe(host.viewLifecycleOwner, TaskNavDelegateObserver(screenId, host))
    }

    companion object {
        const val EMAIL_DETAILS = 4
        const val MG_MESSAGE_DETAILS = 6
        const val SEND_EMAIL = 13
        const val SEND_SMS = 14
        const val SEND_TEMPLATE = 15
        const val SMS_DETAILS = 16
    }
}
