/*
 * Runs six loads concurrently inside one coroutine scope and waits for all of them. It then
 * refreshes the two unread counters one after the other, and finally updates the analytics info.
 * The scope ties the parallel loads together: if one throws, the others are cancelled and execute
 * rethrows before the counters run.
 */
package com.telravia.mobile.domain.interactor.auth

import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.CachingCustomFieldsRepository
import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.domain.repository.PingRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.domain.repository.TicketRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads the signed-in account's data again after sign-in and at each start of the main screen:
 * settings, user, account and system data and the reference lists, then the unread counters, and
 * hands the user to the loggers. A failed load throws; what loaded before stays stored.
 */
class RefreshSessionUseCase(
    private val accountDataRepository: AccountDataRepository,
    private val systemInfoRepository: SystemInfoRepository,
    val applicationRepository: ApplicationRepository,
    private val countryRepository: CountryRepository,
    private val currencyRepository: CurrencyRepository,
    private val meRepository: MeRepository,
    private val sessionRepository: SessionRepository,
    private val settingsRepository: SettingsRepository,
    private val ticketRepository: TicketRepository,
    val customerRepository: CustomerRepository,
    private val notificationsRepository: NotificationsRepository,
    val mgConnectionRepository: MGConnectionRepository,
    val filterRepository: FilterRepository,
    val cachingCustomFieldsRepository: CachingCustomFieldsRepository,
    val pingRepository: PingRepository,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
) {
    /**
     * Returns nothing, so a caller learns of a failure only from the exception it throws.
     */
    suspend fun execute() {
        // coroutineScope waits for all of its children; when one async fails, it cancels the
        // siblings and rethrows that failure here.
        coroutineScope {
            // awaitAll returns only once all six loads have finished, so the counters below never
            // run beside a load still in progress.
            listOf(
                async { settingsRepository.refreshSettings() },
                async { meRepository.refreshMe() },
                async { accountDataRepository.refreshAccountData() },
                async { systemInfoRepository.refreshSystemInfo() },
                async { currencyRepository.refreshCurrencies() },
                async { countryRepository.refreshCountries() },
            ).awaitAll()
        }
        // The counters run after the scope, one by one, so a failure in the ticket count stops the
        // notifications count and the analytics update.
        ticketRepository.refreshUnreadTicketsCount()
        notificationsRepository.refreshUnreadNotificationsCount()
        // Runs only after every load and counter above has succeeded.
        sessionRepository.setAnalyticsInfo()
    }
}
