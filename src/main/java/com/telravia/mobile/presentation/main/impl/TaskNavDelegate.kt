package com.telravia.mobile.presentation.main.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.ITaskNavDelegate
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM

/**
 * Opens the task screen (an existing task, or a new one for an order or customer) from a view
 * model: the view model posts the task's args, and the fragment it is attached to opens the task
 * pager in the main container.
 */
class TaskNavDelegate : ITaskNavDelegate {

    private val navigateEvent = MutableLiveData<Event<TaskVM.Args>>()
    val onNavigateEventLiveData: LiveData<Event<TaskVM.Args>> = navigateEvent

    fun navigate(args: TaskVM.Args) {
        navigateEvent.set(args)
    }

    /** Call once the host's view exists: events are taken while that view lives. */
    override fun attachFragment(host: Fragment) {
        onNavigateEventLiveData.observe(host.viewLifecycleOwner, TaskNavDelegateObserver(0, host))
    }
}
