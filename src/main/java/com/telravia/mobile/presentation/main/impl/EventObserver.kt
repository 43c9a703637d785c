package com.telravia.mobile.presentation.main.impl

import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event

/**
 * Observes a stream of [Event]s and hands each event's value to [onEvent] once: an event that was
 * handled already (redelivered after the view was made again) is skipped.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
