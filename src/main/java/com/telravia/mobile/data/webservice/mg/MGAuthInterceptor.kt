package com.telravia.mobile.data.webservice.mg

import android.os.Build
import com.telravia.mobile.domain.repository.SettingsRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON and client identification headers to every chat gateway request and, while the
 * CRM settings hold a gateway token, the Authorization header with it.
 */
class MGAuthInterceptor(
    private val settingsRepository: SettingsRepository,
    private val appName: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("Platform", "Android ${Build.VERSION.SDK_INT}")
            .header("App-Name", appName)
        settingsRepository.settings?.mgSettings?.token?.let { token ->
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
