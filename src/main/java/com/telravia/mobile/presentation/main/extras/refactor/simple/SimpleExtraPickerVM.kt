/*
 * Supplies the picker's rows as a single Paging page built from the fixed list in its
 * ExtraPickerArgs, and ignores search and filtering. The companion builds the picker fragment with
 * those args and reads the picked rows back from a result bundle.
 */
package com.telravia.mobile.presentation.main.extras.refactor.simple

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

open class SimpleExtraPickerVM(
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : ExtraPickerVM<Unit>(handle, logExceptionUseCase) {

    /**
     * Read once at construction from the saved state, where newInstance's argument bundle placed
     * it under ARGS.
     */
    override val args: ExtraPickerArgs = handle.getOrThrow<ExtraPickerArgs>(ARGS)

    /**
     * Calls go down through loadListResults(Unit), then loadListResults(), then
     * loadListResultsFlow, so subclasses override a filter-free step; the filter argument is
     * dropped.
     */
    final override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>>? = loadListResults(Unit)

    open suspend fun loadListResults(params: Unit): Flow<PagingData<*>>? {
        return loadListResults()
    }

    /** The rows of the list; by default the fixed [ExtraPickerArgs.listItems]. */
    open fun loadListResults(): Flow<PagingData<*>> = loadListResultsFlow()

    /**
     * One page holding args.listItems, or no rows when that is null; append and prepend report
     * their end as reached, so Paging asks for no further pages.
     */
    fun loadListResultsFlow(): Flow<PagingData<Any>> {
        return flowOf(
            PagingData.from(
                data = args.listItems.orEmpty(),
                sourceLoadStates = LoadStates(
                    refresh = LoadState.NotLoading(endOfPaginationReached = false),
                    append = LoadState.NotLoading(endOfPaginationReached = true),
                    prepend = LoadState.NotLoading(endOfPaginationReached = true),
                )
            )
        )
    }

    /**
     * Queries change nothing; the rows stay the fixed list.
     */
    override fun updateSearchQuery(query: String?) = Unit

    /**
     * Always Unit; nothing here sets it.
     */
    final override val currentFilter: StateFlow<Unit?> = MutableStateFlow(Unit)

    companion object {
        const val ARGS = "args"

        // Builds the fragment, not the view model; the view model later reads these args under the
        // same ARGS key.
        fun newInstance(args: ExtraPickerArgs) = SimpleExtraPickerFragment().apply {
            arguments = bundleOf(ARGS to args)
        }

        // Reads the parcelable list under "result"; null when that entry is absent.
        fun getResultExtras(result: Bundle): List<Extra>? =
            result.getParcelableArrayList<Extra>("result")

        /** The picked rows' payloads that are [T]; null when the result bundle has no "result" entry. */
        inline fun <reified T> getSelectedItems(result: Bundle): List<T>? =
            getResultExtras(result)?.mapNotNull { it.payload as? T }
    }
}
