package com.telravia.mobile.data.webservice.mg

import com.telravia.mobile.domain.repository.SettingsRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

/**
 * Gives the chat gateway's service for the account: its host is the one of the gateway endpoint
 * that the CRM settings name, and the service is built again when that host changes. Transfers
 * (file uploads and downloads) go through their own client.
 */
class MGServiceProvider(
    private val retrofit: Retrofit,
    private val transferRetrofit: Retrofit,
    private val settingsRepository: SettingsRepository,
) {
    private var baseUrl: String? = null
    private var service: MGService? = null

    private var transferService: MGTransferService? = null

    /** The transfer service on the gateway's current host. */
    @Synchronized
    fun getTransfer(): MGTransferService {
        val base = baseUrl()
        val current = transferService
        if (current != null && base == transferBaseUrl) {
            return current
        }
        return transferRetrofit.newBuilder()
            .baseUrl(base)
            .build()
            .create(MGTransferService::class.java)
            .also {
                transferBaseUrl = base
                transferService = it
            }
    }

    private var transferBaseUrl: String? = null

    private fun baseUrl(): String {
        val endpoint = settingsRepository.settings?.mgSettings?.endpointUrl
            ?: throw IllegalStateException("The chat gateway is not set up for this account")
        return endpoint.toHttpUrl().newBuilder().encodedPath("/").build().toString()
    }

    @Synchronized
    fun get(): MGService {
        val base = baseUrl()
        val current = service
        if (current != null && base == baseUrl) {
            return current
        }
        return retrofit.newBuilder()
            .baseUrl(base)
            .build()
            .create(MGService::class.java)
            .also {
                baseUrl = base
                service = it
            }
    }
}
