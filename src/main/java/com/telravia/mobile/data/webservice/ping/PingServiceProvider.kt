package com.telravia.mobile.data.webservice.ping

import com.telravia.mobile.domain.repository.HostRepository
import retrofit2.Retrofit

/** Builds the ping service for the signed-in account's CRM host, again when the host changes. */
class PingServiceProvider(
    private val hostRepository: HostRepository,
    private val retrofit: Retrofit,
) {
    private var host: String? = null
    private var service: PingService? = null

    @Synchronized
    fun get(): PingService {
        val technicalHost = hostRepository.getTechnicalHost()
            ?: throw IllegalStateException("No CRM host: nobody is signed in")
        val current = service
        if (current != null && technicalHost == host) {
            return current
        }
        return retrofit.newBuilder()
            .baseUrl("https://$technicalHost/")
            .build()
            .create(PingService::class.java)
            .also {
                host = technicalHost
                service = it
            }
    }
}

/** The CRM's availability service (its client has its own interceptors, see the DI files). */
interface PingService
