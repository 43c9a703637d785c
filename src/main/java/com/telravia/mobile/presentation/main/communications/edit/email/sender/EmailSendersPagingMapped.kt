package com.telravia.mobile.presentation.main.communications.edit.email.sender

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.paging.tickets.ConnectionPagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.letter.EmailSender
import com.telravia.mobile.model.letter.EmailSendersFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * Pages through the account's sender addresses of the kinds [filter] names (all kinds for a null
 * filter), by cursor; a failed page is logged and shown as the list's error.
 */
class EmailSendersPagingMapped(
    logExceptionUseCase: LogExceptionUseCase,
    communicationsRepository: CommunicationsRepository,
    filter: EmailSendersFilter?,
) : PagingSource<String, EmailSender>() {

    private val source = ConnectionPagingSource(logExceptionUseCase) { after, first ->
        communicationsRepository.emailSenders(filter, after, first)
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, EmailSender> = source.load(params)

    override fun getRefreshKey(state: PagingState<String, EmailSender>): String? = null
}

/** The picker row of a sender: its name (or, without one, its address) over its address; picking it hands back the sender. */
fun EmailSender.toExtra(): Extra = Extra(
    id = id,
    title = name?.takeIf(String::isNotBlank) ?: email,
    description = email.takeIf { name?.isNotBlank() == true },
    payload = this,
)
