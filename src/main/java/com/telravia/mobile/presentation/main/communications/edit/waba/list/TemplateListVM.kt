/*
 * Supplies a paged list of message templates for a picker, limited by the filter passed in the
 * saved-state args. The args are read from the SavedStateHandle when the view model is built. Each
 * call to loadListResults then builds a new Pager whose source queries the communications
 * repository. The loaded templates are cast to Extra so the shared picker base can show and select
 * them.
 */
package com.telravia.mobile.presentation.main.communications.edit.waba.list

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@HiltViewModel
class TemplateListVM @Inject constructor(
    private val messageTemplatesRepository: CommunicationsRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, logExceptionUseCase) {

    override val args = handle.getOrThrow<Args>("args")

    /**
     * The suspend variant ignores its Unit parameter and hands off to the plain overload.
     */
    override suspend fun loadListResults(params: Unit) = loadListResults()

    override fun loadListResults() = args.templateFilter.let {
        // Loads pages of 100 without placeholders. The factory makes a fresh paging source for
        // each request, because Paging needs a new source after every invalidation.
        Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                MessageTemplatePagingSource(messageTemplatesRepository, it)
            }
        )
    }.flow.map { pagingData ->
        // Exposes the loaded templates as picker extras.
        pagingData.map { it as Extra }
    }

    /**
     * Adds to the base picker args the filter that decides which templates are loaded.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        val templateFilter: MgMessageTemplateFilter
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected
    )
}
