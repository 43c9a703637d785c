package com.telravia.mobile.presentation.main.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.presentation.main.LastDialogVM
import kotlinx.parcelize.Parcelize

/**
 * Opens a customer's or order's last chat dialog: the activity's [LastDialogVM] switches to the
 * chats tab and opens it.
 */
class ChatDialogNavDelegate : BaseNavDelegate() {

    /** The chat to open. */
    @Parcelize
    data class Args(val dialog: MGLastDialogDTO) : Parcelable {
        val lastDialog: MGLastDialogDTO
            get() = dialog
    }

    override fun attachFragment(host: Fragment) {
        attachFragment(this, host)
    }

    companion object {
        /** Opens the dialogs posted to [delegate] while [host]'s view lives. */
        @JvmStatic
        fun attachFragment(delegate: BaseNavDelegate, host: Fragment) {
            val lastDialogVM by host.activityViewModels<LastDialogVM>()
            delegate.onNavigateEventLiveData.observe(host.viewLifecycleOwner) { event ->
                (event.value as? Args)?.takeIf { event.getContentIfNotHandled() != null }?.let { lastDialogVM.openLastDialog(it.lastDialog) }
            }
        }
    }
}
