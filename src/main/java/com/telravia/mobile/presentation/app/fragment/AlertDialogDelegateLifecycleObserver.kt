package com.telravia.mobile.presentation.app.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Once the delegate's fragment is created, follows its view lifecycles: each new view registers
 * the delegate for the dialog's results (AlertDialogDelegateObserver, id 0).
 */
class AlertDialogDelegateLifecycleObserver(private val delegate: AlertDialogDelegate) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        delegate.fragment.viewLifecycleOwnerLiveData.observe(delegate.fragment, AlertDialogDelegateObserver(0, delegate))
    }
}
