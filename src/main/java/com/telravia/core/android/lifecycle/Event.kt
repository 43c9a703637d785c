package com.telravia.core.android.lifecycle

/**
 * A value handed to observers once: whoever reads it first marks it handled, so a LiveData that
 * redelivers it (after a configuration change, to a second observer) delivers nothing more.
 * An event made by [always] is delivered every time.
 */
open class Event<out T>(@JvmField val value: T) {

    @JvmField
    var handled: Boolean = false

    private var deliveredAlways: Boolean = false

    /**
     * The value the first time it is asked for, null afterwards.
     */
    fun getContentIfNotHandled(): T? {
        if (handled && !deliveredAlways) {
            return null
        }
        handled = true
        return value
    }

    /** As [getContentIfNotHandled]: the value on first delivery, null afterwards. */
    fun getIfNotDelivered(): T? = getContentIfNotHandled()

    /**
     * Runs [block] with the value unless the event was handled already.
     */
    fun handleEvent(block: (T) -> Unit) {
        if (handled && !deliveredAlways) {
            return
        }
        handled = true
        block(value)
    }

    /** As [handleEvent]. */
    fun handle(block: (T) -> Unit) = handleEvent(block)

    /** As [handleEvent]. */
    fun onlyIfNotHandled(block: (T) -> Unit) = handleEvent(block)

    companion object {
        @JvmStatic
        fun <T> always(value: T): Event<T> = Event(value).apply { deliveredAlways = true }
    }
}
