package com.telravia.mobile.presentation.analytics.ui

import android.os.Bundle
import android.view.View
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * Base of the screens driven by a BaseViewModel. Once the view exists, the model's one-shot events
 * become an alert dialog, a toast, hiding the loading toast, leaving the screen or a fragment
 * result; each kind goes through its own BaseFragmentEventObserver.
 */
abstract class BaseFragment : Hilt_BaseFragment() {

    abstract val model: BaseViewModel

    /** The last LOAD toast shown for this screen, so that it can be hidden again. */
    var loadingToast: Toast? = null

    /**
     * Open so subclasses can change what Up means. By default it pops the parent fragment
     * manager's back stack.
     */
    open fun onNavigateUp() {
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.onShowAlertEvent.observe(viewLifecycleOwner, BaseFragmentEventObserver(this, 0))
        model.onShowToastEvent.observe(viewLifecycleOwner, BaseFragmentEventObserver(this, 1))
        model.onHideLoadingToastEvent.observe(viewLifecycleOwner, BaseFragmentEventObserver(this, 2))
        model.onNavigateUpEvent.observe(viewLifecycleOwner, BaseFragmentEventObserver(this, 3))
        model.onsetResultEvent.observe(viewLifecycleOwner, BaseFragmentEventObserver(this, 4))
    }
}
