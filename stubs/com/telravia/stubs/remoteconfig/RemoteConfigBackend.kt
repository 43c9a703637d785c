// Stand-in for the Remote Config backend that FirebaseRemoteConfig (stubs) fetches from. It starts
// empty: nothing is published unless a test calls publish(). See README "Stand-ins".
package com.telravia.stubs.remoteconfig

object RemoteConfigBackend {
    private val values = LinkedHashMap<String, String>()

    @Synchronized
    fun template(): Map<String, String> = LinkedHashMap(values)

    @Synchronized
    fun publish(key: String, value: String) {
        values[key] = value
    }

    @Synchronized
    fun clear() {
        values.clear()
    }
}
