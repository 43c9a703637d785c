/*
 * Supplies the site picker's list as a paged stream. The repository's site paging source is
 * wrapped in a Pager with pages of ten items. Each loaded site is then converted to a picker entry
 * with toExtra before reaching the base picker.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.site

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra

import kotlinx.coroutines.flow.map

class SitePickerVM(
    private val referenceRepository: ReferenceRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : SimpleExtraPickerVM(handle, logExceptionUseCase) {
    companion object {
        /**
         * Items per page. With the Paging default, the first load asks for three pages, so 30
         * sites.
         */
        private const val PAGER_PAGE_SIZE = 10

        /** The site picker opened with [args] (under "args", where the view model reads them). */
        fun newInstance(args: ExtraPickerArgs): SitePickerFragment =
            SitePickerFragment().apply { arguments = bundleOf("args" to args) }
    }

    /**
     * The query is Unit, so every load returns the full, unfiltered site list.
     */
    override suspend fun loadListResults(query: Unit) = loadSitesFlow()


    /**
     * The factory lambda creates a fresh paging source whenever the Pager needs one, such as after
     * a refresh or invalidation.
     */
    private fun loadSitesFlow() = Pager(
        PagingConfig(PAGER_PAGE_SIZE)
    ) { referenceRepository.getSitesPagingSource() }.flow.map { pagingData -> pagingData.map { site -> site.toExtra() } }
}
