/*
 * A single observer class serves several event streams of a BaseFragment. Each instance is bound
 * to one branch by its id. It marks the event handled before acting, so a re-delivered event does
 * nothing. It then casts the untyped payload to the type that branch expects, so an id paired with
 * the wrong stream fails with ClassCastException. The toast branch stores loading toasts on the
 * fragment, and the hide branch later reads that field, so a hide that arrives before any loading
 * toast has no effect.
 */
package com.telravia.mobile.presentation.analytics.ui

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import androidx.lifecycle.Observer
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast

/**
 * Handles one kind of BaseFragment's one-shot events, chosen by [classId]:
 * 0 alert, 1 toast, 2 hide loading toast, 3 navigate up, otherwise fragment result.
 */
class BaseFragmentEventObserver(
    private val fragment: BaseFragment,
    private val classId: Int
) : Observer<Event<*>> {

    override fun onChanged(event: Event<*>) {
        when (classId) {
            0 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as AlertDialogFragment.Args
                    val dialog = AlertDialogFragment.newInstance(args)
                    fragment.childFragmentManager.show(dialog)
                }
            }
            1 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as Toast.Args
                    // makeText can return null, in which case nothing is kept.
                    val toast = ToastMaker.makeText(fragment.requireActivity(), args)
                    toast?.let {
                        // Keep a loading toast so it can be hidden later
                        if (it.args.action == Toast.Action.LOAD) {
                            // A newer loading toast overwrites the stored one, so only the most
                            // recent one can be hidden by branch 2.
                            fragment.loadingToast = toast
                        }
                    }
                }
            }
            2 -> {
                if (!event.handled) {
                    event.handled = true
                    // The field is not cleared after hiding, so a later hide event reaches the
                    // same toast again.
                    fragment.loadingToast?.hide(true)
                }
            }
            3 -> {
                if (!event.handled) {
                    event.handled = true
                    fragment.onNavigateUp()
                }
            }
            else -> {
                if (!event.handled) {
                    event.handled = true
                    // The payload is a Pair of the result key (String) and the result Bundle.
                    val pair = event.value as Pair<*, *>
                    val key = pair.first as String
                    setFragmentResult(
                        (pair.second as Bundle),
                        fragment,
                        key
                    )
                }
            }
        }
    }
}
