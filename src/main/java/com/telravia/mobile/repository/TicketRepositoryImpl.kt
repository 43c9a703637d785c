package com.telravia.mobile.repository

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.paging.multicast.NoBuffer
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$6`
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$7`
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.CreateTicketMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateTicketInput
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketReason
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class TicketRepositoryImpl(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val messagesPagingSourceFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$6`,
    private val ticketsPagingSourceFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$7`,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val settingsSharedPreferences: SharedPreferences,
    private val hostRepository: HostRepository,
    private val isTicketClosedUseCase: NoBuffer,
    appName: String,
) : TicketRepository {

    private var unreadTicketsCountCacheExpirationDateTime: LocalDateTime = LocalDateTime.MIN

    override val unreadTicketsCount = MutableStateFlow(0)

    // Appended to every message of a newly created ticket
    private val messageAppInfo =
        "---\n" + "Android " + Build.VERSION.RELEASE + "\n" + appName + " 5.5.7"

    override suspend fun createTicket(
        activateSupportAccount: Boolean,
        additionalSubject: String?,
        subject: String?,
        ticketReason: TicketReason?,
        message: String
    ): Ticket = withContext(Dispatchers.IO) {
        val ticket = CreateTicketInput(
            activateSupportAccount,
            additionalSubject,
            subject,
            ticketReason?.id,
            "$message\n$messageAppInfo"
        ).run(::CreateTicketMutation)
            .run { appServiceProvider.get().createTicket(this) }
            .createTicket!!
            .ticket!!
        ticket
    }

    override suspend fun hasDeleteAccountTicket(): Boolean {
        val key = "KEY_DELETE_ACCOUNT_TICKET_" + hostRepository.getTechnicalHost()
        val ticketId = settingsSharedPreferences.getString(key, null) ?: return false
        // The saved ticket only counts while it is still open
        return withContext(Dispatchers.IO) {
            val ticket = ticket(ticketId)
            !NoBuffer.execute(ticket)
        }
    }

    override suspend fun refreshUnreadTicketsCount() {
        if (LocalDateTime.now().isBefore(unreadTicketsCountCacheExpirationDateTime)) return
        withContext(Dispatchers.IO) { fetchUnreadTicketsCount() }
    }

    override fun saveDeleteAccountTicket(ticket: Ticket) {
        val key = "KEY_DELETE_ACCOUNT_TICKET_" + hostRepository.getTechnicalHost()
        settingsSharedPreferences.edit().putString(key, ticket.id).apply()
    }
}
