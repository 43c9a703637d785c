package com.telravia.mobile.presentation.main.customers

import com.telravia.mobile.presentation.app.utils.show
import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.toast.ToastMaker

/**
 * Handles one-shot events for [CustomersFragment]: a [classId] of 0 shows an alert dialog,
 * any other value shows a toast.
 */
class EventObserver(private val fragment: CustomersFragment, private val classId: Int) :
    Observer<Event<*>> {
    override fun onChanged(event: Event<*>) {
        when (this.classId) {
            0 -> {
                // Each event is acted on once; a replayed event already marked handled does
                // nothing.
                if (event.handled) return
                // Set before the cast, so a value of the wrong type throws yet still counts as
                // handled.
                event.handled = true
                this.fragment.childFragmentManager.show(
                    AlertDialogFragment.newInstance(event.value as AlertDialogFragment.Args)
                )
            }

            else -> {
                if (event.handled) return
                event.handled = true
                // The value must be Toast.Args, or the cast throws.
                ToastMaker.makeText(
                    this.fragment.requireActivity(),
                    event.value as Toast.Args
                )
            }
        }
    }
}
