/*
 * Supplies the channel picker's list as a flow of paging data. The Pager pulls pages from the
 * repository's channel paging source, and each channel is turned into an Extra before it reaches
 * the adapter.
 */
package com.telravia.mobile.presentation.main.pickers.mg.channel

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import kotlinx.coroutines.flow.map

class ChannelPickerVM(
    val mgRepository: MGRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, leuc) {
    override val args = handle.getOrThrow<ExtraPickerArgs>("args")
    /**
     * The suspend overload ignores its Unit argument and delegates to the plain overload, so both
     * return the same kind of flow.
     */
    override suspend fun loadListResults(unit: Unit) = loadListResults()
    /**
     * Pages hold 10 items and use no placeholders, so the list contains only rows that have
     * loaded.
     */
    override fun loadListResults() = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
        // The Pager calls this factory for each new paging source it needs, for example after an
        // invalidation, so a fresh source is requested each time.
        mgRepository.channelPagingSource()
    }
        .flow
        .map { pagingData -> pagingData.map { channel -> channel.toExtra() } }
}
