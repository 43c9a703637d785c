/*
 * Supplies the shared picker with a paged list of e-mail senders, optionally limited to the sender
 * types given in the arguments. Args carries the request key, title and preselected extras to the
 * base class, plus the optional type list. The filter is built once from Args, and each
 * loadListResults call builds a pager whose items are converted to Extra.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.sender

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.letter.EmailSenderType
import com.telravia.mobile.model.letter.EmailSendersFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@HiltViewModel
class EmailSenderPickerVM @Inject constructor(
    private val communicationsRepository: CommunicationsRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, logExceptionUseCase) {

    override val args: Args = handle.getOrThrow("args")

    /**
     * Null senderTypes passes no filter; an empty list still builds a filter.
     */
    private val sendersFilter: EmailSendersFilter? = args.senderTypes?.let(::EmailSendersFilter)

    /**
     * Loads pages of 10; the factory lambda creates a fresh paging source on each invalidation,
     * and each sender is mapped to an Extra for the picker rows.
     */
    override fun loadListResults(): Flow<PagingData<Any>> = Pager(
        PagingConfig(10),
    ) { EmailSendersPagingMapped(logExceptionUseCase, communicationsRepository, sendersFilter) }.flow
        .map { pagingData -> pagingData.map { it.toExtra() } }

    /**
     * Overrides the base fields and also passes them to the ExtraPickerArgs constructor, so both
     * views of the arguments hold the same values.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        val senderTypes: List<EmailSenderType>?,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected
    )
}
