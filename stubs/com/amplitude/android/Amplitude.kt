// Stand-in for Amplitude's analytics-android client (the Amplitude SDK is not served here; see
// README "Stand-ins"). It sends nothing: tracked events are kept in memory, with the user id and
// the user properties current when each was tracked, until reset() forgets the user.
package com.amplitude.android

class Amplitude(val configuration: Configuration) {

    /** One tracked event as the SDK would send it. */
    class Event(
        val eventType: String,
        val eventProperties: Map<String, Any?>,
        val userId: String?,
        val userProperties: Map<String, Any?>,
    )

    private val _events = ArrayList<Event>()
    private val userProperties = LinkedHashMap<String, Any?>()
    private var userId: String? = null

    /** The events tracked so far, oldest first. */
    val events: List<Event> @Synchronized get() = ArrayList(_events)

    @Synchronized
    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        _events += Event(eventType, eventProperties.orEmpty(), userId, LinkedHashMap(userProperties))
        return this
    }

    @Synchronized
    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    @Synchronized
    fun identify(userProperties: Map<String, Any?>): Amplitude {
        this.userProperties.putAll(userProperties)
        return this
    }

    /** Forgets the user and their properties (sign-out). */
    @Synchronized
    fun reset(): Amplitude {
        userId = null
        userProperties.clear()
        return this
    }
}
