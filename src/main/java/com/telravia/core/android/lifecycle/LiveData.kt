package com.telravia.core.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a LiveData of events and passes each event's value on once; a null value or an event
 * handled already passes nothing.
 */
fun <T> LiveData<out Event<T>?>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit): Observer<Event<T>?> {
    val observer = Observer<Event<T>?> { event -> event?.handleEvent(block) }
    observe(owner, observer)
    return observer
}
