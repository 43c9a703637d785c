/*
 * Supplies the channel list for the simple picker, reading its ExtraPickerArgs from the handle
 * under "args". The list takes no filter, so every load pages through the repository's full
 * channel source.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.SentryLogger
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import kotlinx.coroutines.flow.Flow

class MGChannelPickerVM(
    private val mgRepository: MGRepository,
    private val sentryLogger: SentryLogger,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, leuc) {

    override val args = handle.getOrThrow<ExtraPickerArgs>("args")

    /**
     * The Unit parameter carries no filter, so every load returns the same channels. The factory
     * asks the repository for a fresh paging source each time Paging needs one, in pages of 10.
     */
    override suspend fun loadListResults(noFilter: Unit): Flow<PagingData<Channel>> {
        return Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                mgRepository.channelPagingSource()
            }
        ).flow
    }
}
