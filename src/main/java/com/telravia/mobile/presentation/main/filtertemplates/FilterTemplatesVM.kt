/*
 * Backs the filter templates screen. It pages templates of the type given in Args from
 * FilterRepository, keeping the latest paging source so edits and deletions can be applied to the
 * loaded list without a reload. Reorder and delete calls go to the repository in viewModelScope.
 * Dialog results arrive in onFragmentResult, keyed by RequestKey. The outgoing screen result is a
 * Bundle with a boolean under "KEY_RESULT", kept in the SavedStateHandle.
 */
package com.telravia.mobile.presentation.main.filtertemplates

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class FilterTemplatesVM @Inject constructor(
    val application: Application,
    private val filterRepository: FilterRepository,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : PagingListFragmentVM(leuc), FragmentResultGenericListener<Any?> {

    /**
     * A fixed non-null value, since the list takes no filter input.
     */
    override val currentFilter: StateFlow<Unit?> = MutableStateFlow(Unit)

    val args: Args = handle.getOrThrow("args")

    val openEditTemplateBottomSheetEvent = MutableLiveData<Event<EditTemplateDialogVM.Args>>()
    /**
     * The same object as the mutable field rather than a read-only view; the fragment both sets
     * and observes it. The same holds for onNavigateToAlert.
     */
    val onOpenEditTemplateBottomSheetEvent = openEditTemplateBottomSheetEvent
    val navigateToAlert = MutableLiveData<Event<AlertDialogFragment.Args>>()
    val onNavigateToAlert = navigateToAlert

    /**
     * Stored in the SavedStateHandle and starting as false, so a true result set after an edit is
     * kept when the state is restored.
     */
    private val _fragmentResult = handle.getLiveData<Bundle>("KEY_STATE_IS_UPDATED", buildResult(false))
    val fragmentResult = _fragmentResult
    /**
     * Replaced each time the Pager's factory builds a new source, so mutations target the source
     * behind the list currently shown; it is null before the first load.
     */
    private var currentPagingSource: TemplatesPagingSource? = null

    /**
     * The filter argument is ignored. Pages hold 10 items, and each FilterTemplate is wrapped in a
     * ViewItem for the adapter.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<ViewItem>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            initialKey = null,
            pagingSourceFactory = {
                TemplatesPagingSource(filterRepository, args.type)
                    .also { currentPagingSource = it }
            },
        ).flow.map { pagingData -> pagingData.map { ViewItem(it) } }

    /**
     * Sends the whole new id order along with the swapped pair; the loaded list is not mutated
     * here.
     */
    fun onTemplatesRearranged(fromId: String, toId: String, ids: List<String>) {
        viewModelScope.launch {
            filterRepository.rearrangeTemplates(
                fromId = fromId,
                toId = toId,
                ids = ids,
            )
        }
    }

    /**
     * The local removal runs only after deleteSavedFilter returns. If that call throws, the
     * coroutine ends and the row stays in the list.
     */
    private fun deleteTemplate(template: FilterTemplate) {
        viewModelScope.launch {
            filterRepository.deleteSavedFilter(template.id)
            currentPagingSource?.mutate(MutableTransformablePagingSource.Mutation.RemoveItem(template.id))
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any?) {
        when (requestKey as RequestKey) {
            RequestKey.EDIT_TEMPLATE -> {
                // The edit sheet returns the updated template under "KEY_RESULT"; if it is absent,
                // nothing changes. Otherwise the loaded item with the same id is replaced and the
                // screen result becomes true.
                result.getParcelable<FilterTemplate>("KEY_RESULT")?.let { filterTemplateUpdated ->
                    currentPagingSource?.mutate(MutableTransformablePagingSource.Mutation.UpdateItem(filterTemplateUpdated.id, null, { filterTemplateUpdated }))
                    _fragmentResult.value = buildResult(true)
                }
            }
            // Only the positive button deletes anything. The template is the payload the fragment
            // attached when it opened the alert.
            RequestKey.CONFIRM_TEMPLATE_DELETE -> if (AlertDialogFragment.getResult(result) == AlertDialogFragment.Action.POSITIVE) {
                deleteTemplate(AlertDialogFragment.getPayload(result)!! as FilterTemplate)
            }
        }
    }

    class ViewItem(
        val template: FilterTemplate,
    )

    @Parcelize
    data class Args(
        val requestKey: String,
        val type: SavedFilterType,
    ) : Parcelable

    enum class RequestKey {
        EDIT_TEMPLATE,
        CONFIRM_TEMPLATE_DELETE,
    }

    companion object {

        /**
         * Used for both the initial false result and the true result after an edit, so the parent
         * always reads a boolean under the same key.
         */
        fun buildResult(result: Boolean) = bundleOf("KEY_RESULT" to result)
    }
}
