package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.system.SystemInfo
import kotlinx.coroutines.flow.StateFlow

/** The CRM's system information. */
interface SystemInfoRepository {
    val systemInfo: StateFlow<SystemInfo?>

    /** Loads the system information from the CRM and stores it. */
    suspend fun refreshSystemInfo(): SystemInfo

    fun clearSystemInfo()
}