package com.telravia.mobile.presentation.main.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set

/**
 * Navigation asked for by a view model and carried out by the screen it is attached to: the model
 * posts the destination's args with [navigate]; the screen observes [onNavigateEventLiveData] and
 * opens the destination once per event.
 */
abstract class BaseNavDelegate {

    private val navigateEvent = MutableLiveData<Event<Any>>()

    /** Each posted value wrapped in an [Event], so a redelivery opens nothing twice. */
    val onNavigateEventLiveData: LiveData<Event<Any>> = navigateEvent

    /** Posts [args]; may be called from any thread. */
    fun navigate(args: Any) {
        navigateEvent.set(args)
    }

    /** Call once the host's view exists: events are taken while that view lives. */
    abstract fun attachFragment(host: Fragment)

    /**
     * Opens the destination of [event] from an activity (in its support fragment manager), unless
     * the event was handled already.
     */
    fun handleNavigateEvent(activity: FragmentActivity, event: Event<Any>) {
        event.getContentIfNotHandled()?.let { navigateTo(activity.supportFragmentManager, it) }
    }

    /** Opens the destination of [value] in [fragmentManager]; values of other kinds are ignored. */
    protected open fun navigateTo(fragmentManager: FragmentManager, value: Any) = Unit
}
