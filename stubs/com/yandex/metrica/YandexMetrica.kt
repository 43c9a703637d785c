// Stand-in for AppMetrica's YandexMetrica reporter (mobmetricalib is not served here; see README
// "Stand-ins"). It sends nothing: once activated, reported events are kept in memory with the
// profile id current when each was reported; before activate() reports are dropped, as the SDK
// does.
package com.yandex.metrica

import android.content.Context

object YandexMetrica {

    /** One reported event. */
    class Event(val name: String, val attributes: Map<String, Any?>, val userProfileId: String?)

    private var config: YandexMetricaConfig? = null
    private var userProfileId: String? = null
    private val _events = ArrayList<Event>()

    /** The events reported since activation, oldest first. */
    val events: List<Event> @JvmStatic @Synchronized get() = ArrayList(_events)

    @JvmStatic
    @Synchronized
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    @Synchronized
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        if (config == null) return
        _events += Event(eventName, attributes.orEmpty(), userProfileId)
    }

    @JvmStatic
    @Synchronized
    fun setUserProfileID(profileId: String?) {
        userProfileId = profileId
    }
}
