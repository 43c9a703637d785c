/*
 * Builds the paged quick-response list for one group or for all groups, with the mode and initial
 * filter read from Args in the saved state. setFilter updates a StateFlow that currentFilter
 * exposes. loadListResults turns a filter into a fresh Pager flow, narrows it by response code
 * and, in all-groups mode, adds group headers after filtering.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MgQuickResponseRepository
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.chats.items.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@HiltViewModel
class QuickResponseListVM @Inject constructor(
    val quickResponseRepository: MgQuickResponseRepository,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase) {

    @Parcelize
    class Args(
        val initialFilter: String?,
        val quickResponseGroup: QuickResponseGroup?,
        val isIncludeAllGroups: Boolean
    ) : Parcelable

    /**
     * The fragment's arguments must carry Args under "KEY_ARGS", and they are read once when the
     * view model is created.
     */
    private val args = savedStateHandle.getOrThrow<Args>("KEY_ARGS")
    val quickResponseGroup: QuickResponseGroup? = args.quickResponseGroup
    val isIncludeAllGroups: Boolean = args.isIncludeAllGroups

    private val _currentFilter = MutableStateFlow(args.initialFilter)
    override val currentFilter: StateFlow<String?> = _currentFilter.asStateFlow()

    /**
     * filter must be a String or null. For example, "/gr" gives "gr", while "/", "gr" and null
     * give no filtering.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        // Only a filter of the form "/text" narrows the list, by the text after the slash
        val rawFilter = (filter as String?)
            ?.takeIf { it.length > 1 && it.startsWith("/") }
            ?.substring(1)
        // The factory runs again on each invalidation or adapter refresh, so every reload gets a
        // new source from the repository.
        return Pager(PagingConfig(pageSize = 10_000, enablePlaceholders = false)) {
            quickResponseRepository.getAllQuickResponsePagingSource(
                quickResponseGroup?.id,
                isIncludeAllGroups
            )
        }
            .flow
            .map { pagingData ->
                if (rawFilter != null) {
                    pagingData.filter { option -> option.code.contains(rawFilter, ignoreCase = true) }
                } else {
                    pagingData
                }
            }
            .map<PagingData<QuickResponse>, PagingData<*>> { pagingData ->
                // Across all groups each group's name goes above its first response.
                if (isIncludeAllGroups) {
                    // Called between neighbours and at both ends. For A(g1), B(g1), C(g2) it
                    // yields a g1 header before A and a g2 header before C, and a group that
                    // reappears later gets a second header.
                    pagingData.insertSeparators<QuickResponse, Any> { before, after ->
                        after?.group?.takeIf { it.id != before?.group?.id }
                    }
                } else {
                    pagingData
                }
            }
    }

    /** Applies the text typed in the chat input as the list's filter (see [loadListResults]). */
    fun setFilter(filter: String?) {
        _currentFilter.value = filter
    }
}
