// Stand-in for AppMetrica's YandexMetricaConfig (mobmetricalib is not served here; see README
// "Stand-ins"): the API key the reporter is activated with.
package com.yandex.metrica

class YandexMetricaConfig private constructor(val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
