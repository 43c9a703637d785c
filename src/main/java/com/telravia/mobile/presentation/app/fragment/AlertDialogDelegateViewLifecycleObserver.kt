/*
 * When the observed lifecycle is created, it registers the delegate as a result listener for its
 * single request key on the fragment's child FragmentManager, scoped to the fragment's view
 * lifecycle.
 */
package com.telravia.mobile.presentation.app.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners

class AlertDialogDelegateViewLifecycleObserver(private val delegate: AlertDialogDelegate) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        delegate.fragment.childFragmentManager.setFragmentResultListeners(delegate.fragment.viewLifecycleOwner, arrayOf(delegate.args.requestKey), delegate)
    }
}
