package com.telravia.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.telravia.core.android.lifecycle.Event

/**
 * Sends a new [Event] without a value; main thread only ([postCall] is for other threads).
 */
fun MutableLiveData<in Event<Unit>>.call() {
    value = Event(Unit)
}

/**
 * Sends [value] wrapped in a new [Event]; main thread only.
 */
infix fun <T> MutableLiveData<in Event<T>>.set(value: T) {
    this.value = Event(value)
}

/**
 * Sends [value] wrapped in a new [Event] from any thread. When several are posted before the main
 * thread runs, only the last one is delivered.
 */
fun <T> MutableLiveData<in Event<T>>.post(value: T) {
    postValue(Event(value))
}

fun MutableLiveData<in Event<Unit>>.postCall() {
    postValue(Event(Unit))
}

/**
 * A LiveData that follows this one but leaves out its null values.
 */
fun <T : Any> LiveData<out T?>.nonNull(): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this) { value -> if (value != null) mediator.value = value }
    return mediator
}
