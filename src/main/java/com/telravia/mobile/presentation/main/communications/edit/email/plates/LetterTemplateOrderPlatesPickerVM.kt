/*
 * Backs a searchable picker of letter-template order plates for the event type in Args. A search
 * query is debounced into currentFilter. Each loadListResults call builds a Pager whose paging
 * source fetches the plates once into cachedPlates, filters them by the query, sorts them by name
 * and maps each plate to an Extra. Args must already be in the SavedStateHandle under the key read
 * at construction.
 */
package com.telravia.mobile.presentation.main.communications.edit.email.plates

import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.map

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class LetterTemplateOrderPlatesPickerVM @Inject constructor(
    private val communicationsRepository: CommunicationsRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : ExtraPickerVM<LetterTemplateOrderPlatesPickerVM.StringFilter>(handle, logExceptionUseCase) {
    @Parcelize
    data class StringFilter(
        val query: String,
    ) : Parcelable

    /**
     * Holds the pending debounce, so a newer query can cancel it before it writes the filter.
     */
    private var updateSearchStateJob: Job? = null

    /**
     * Throws at construction if no Args were saved under this key.
     */
    override val args = handle.getOrThrow<Args>("OrderPlatePickerVM_args")

    /**
     * Null means there is no search query, so the paging source returns every cached plate.
     */
    private val _currentFilter = MutableStateFlow<StringFilter?>(null)
    override val currentFilter = _currentFilter.asStateFlow()

    // Plates are loaded once and then filtered locally by the search query
    private val cachedPlates = MutableStateFlow<List<LetterTemplateOrderPlate>?>(null)

    /**
     * Casts the filter to StringFilter. Because load returns everything as one page, the page size
     * of 10 never splits the list.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> =
        Pager(PagingConfig(10)) {
            OrderPlatesPagingSource(stringFilter = filter as StringFilter?)
        }.flow.map { pagingData -> pagingData.map { plate -> plate.toExtra() } }

    override fun updateSearchQuery(query: String?) {
        updateSearchStateJob?.cancel()

        updateSearchStateJob = viewModelScope.launch {
            // Only non-empty queries wait 400 ms. Typing a and then ab within that window cancels
            // the first job, so only ab reaches the filter, while null or empty queries apply at
            // once.
            if (query?.isNotEmpty() == true) {
                delay(400)
            }

            _currentFilter.value = query?.let { StringFilter(it) }
        }
    }

    private inner class OrderPlatesPagingSource(private val stringFilter: StringFilter?) :
        PagingSource<Int, LetterTemplateOrderPlate>() {
        override fun getRefreshKey(state: PagingState<Int, LetterTemplateOrderPlate>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LetterTemplateOrderPlate> {
            return try {
                // Only the first successful load calls the repository. A failed fetch leaves the
                // cache null, so the next load retries.
                var data = cachedPlates.value ?: communicationsRepository.loadLetterTemplateOrderPlates(
                    type = args.type,
                )

                cachedPlates.value = data

                // Matches substrings without regard to case. With a query set, plates whose name
                // is null are dropped, and an empty query keeps every named plate.
                data = stringFilter
                    ?.query
                    ?.let {
                        data.filter { plate ->
                            plate.name?.contains(it, true) == true
                        }
                    }
                    ?: data

                // compareValues orders null before any string, so unnamed plates, which are kept
                // only when there is no query, come first.
                data = data.sortedWith(
                    compareBy(Comparator<String?> { first, second -> compareValues(first, second) }) { it.name }
                )

                // With both keys null, this is the complete list, so no further pages load.
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = null
                )
            } catch (e: Exception) {
                // Any exception, including a repository failure, becomes an error result for the
                // pager instead of being thrown.
                LoadResult.Error(e)
            }
        }
    }

    /**
     * Create-from-new and inline search are always on for this picker, and the other fields pass
     * through to ExtraPickerArgs.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        val type: LetterTemplateEventType,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        showCreateFromNew = true,
        showInlineSearch = true,
        listSelected = listSelected,
    )
}
