/*
 * Shows an AlertDialogFragment as a child of the given fragment and routes its button result to
 * the confirm or cancel callback. A lifecycle observer is added to the fragment during
 * construction, and results are matched against args.requestKey in onFragmentResult.
 */
package com.telravia.mobile.presentation.app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment

class AlertDialogDelegate(
    val fragment: Fragment,
    val args: AlertDialogFragment.Args,
    private val onConfirmAction: () -> Unit,
    private val onCancelAction: (() -> Unit)? = null,
) : FragmentResultGenericListener<Any> {

    init {
        fragment.lifecycle.addObserver(AlertDialogDelegateLifecycleObserver(this))
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // Results for other request keys are ignored, as is the neutral button.
        if (requestKey as String == args.requestKey) when (AlertDialogFragment.getResult(result)) {
            AlertDialogFragment.Action.POSITIVE -> onConfirmAction()
            // With no onCancelAction, a negative result does nothing.
            AlertDialogFragment.Action.NEGATIVE -> onCancelAction?.invoke()
            else -> {}
        }
    }

    fun show() {
        val dialog = AlertDialogFragment.newInstance(args)
        // The tag includes the dialog's hash code, so each shown instance gets its own tag.
        fragment.childFragmentManager.show(dialog, "AlertDialogDelegate.AlertDialogFragment${dialog.hashCode()}")
    }
}
