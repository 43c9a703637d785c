package com.telravia.mobile.data.webservice

import com.telravia.mobile.domain.repository.HostRepository
import retrofit2.Retrofit

/**
 * Gives the CRM GraphQL service of the signed-in account: the service is built for the account's
 * technical host and built again when the host changes (another account signs in).
 */
class AppServiceProvider(
    private val hostRepository: HostRepository,
    private val retrofit: Retrofit,
) {
    private var host: String? = null
    private var service: AppService? = null

    @Synchronized
    fun get(): AppService {
        val technicalHost = hostRepository.getTechnicalHost()
            ?: throw IllegalStateException("No CRM host: nobody is signed in")
        val current = service
        if (current != null && technicalHost == host) {
            return current
        }
        return retrofit.newBuilder()
            .baseUrl("https://$technicalHost/")
            .addCallAdapterFactory(SingleCallAdapterFactory)
            .build()
            .create(AppService::class.java)
            .also {
                host = technicalHost
                service = it
            }
    }
}
