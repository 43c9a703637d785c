/*
 * Base for Hilt dialog fragments that turns a view model's one-shot events into UI actions. Alerts
 * are shown through the child fragment manager and toasts through ToastMaker. Navigate-up events
 * call the overridable onNavigateUp. Result events are delivered with setFragmentResult. Observers
 * are tied to the view lifecycle, so they are registered again whenever the view is recreated, and
 * the handled flag stops a replayed event from acting twice.
 */
package com.telravia.mobile.presentation.analytics.ui

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.View
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

abstract class BaseDialogFragment : Hilt_BaseDialogFragment() {
    final override fun onStop() {
        super.onStop()
    }

    /**
     * Supplied by the subclass and first read in onViewCreated, so it must be usable by then.
     */
    abstract val model: BaseViewModel

    /**
     * The default Up pops the top entry of the parent's back stack; subclasses may override it to
     * navigate elsewhere.
     */
    open fun onNavigateUp() {
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each event is consumed once; an already handled event is ignored
        model.onShowAlertEvent.observe(viewLifecycleOwner, { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                val dialog = AlertDialogFragment.newInstance(args)
                childFragmentManager.show(dialog)
            }
        })
        model.onShowToastEvent.observe(viewLifecycleOwner, { event ->
            if (!event.handled) {
                event.handled = true
                val args = event.value
                ToastMaker.makeText(requireActivity(), args)
            }
        })
        model.onNavigateUpEvent.observe(viewLifecycleOwner, { event ->
            if (!event.handled) {
                event.handled = true
                onNavigateUp()
            }
        })
        model.onsetResultEvent.observe(viewLifecycleOwner, { event ->
            if (!event.handled) {
                event.handled = true
                // The pair holds the result key first and the result Bundle second.
                val pair = event.value
                val key = pair.first
                setFragmentResult(
                    (pair.second),
                    this,
                    key
                )
            }
        })
    }
}
