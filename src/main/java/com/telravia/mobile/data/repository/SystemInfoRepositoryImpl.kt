/*
 * Keeps the CRM's system information in a state flow, seeded from JSON in the auth preferences
 * when the repository is built. refreshSystemInfo loads it, stores it and then publishes it; a
 * failed request throws before anything changes. clearSystemInfo removes the stored copy and sets
 * the flow to null.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.SystemInfoQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.model.system.SystemInfo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/** The CRM's system information, kept in the auth preferences. */
class SystemInfoRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    authSharedPreferences: SharedPreferences,
    moshi: Moshi,
    logExceptionUseCase: LogExceptionUseCase,
) : SystemInfoRepository {

    private val stored = StoredJson<SystemInfo>(authSharedPreferences, KEY_SYSTEM_INFO, moshi, SystemInfo::class.java, logExceptionUseCase)

    /**
     * The flow stays null until a refresh when nothing readable is stored.
     */
    override val systemInfo = MutableStateFlow(stored.read())

    override suspend fun refreshSystemInfo(): SystemInfo {
        val info = appServiceProvider.get().systemInfo(SystemInfoQuery()).systemInfo
        stored.write(info)
        systemInfo.value = info
        return info
    }

    override fun clearSystemInfo() {
        stored.clear()
        systemInfo.value = null
    }

    private companion object {
        const val KEY_SYSTEM_INFO = "KEY_SYSTEM_INFO"
    }
}
