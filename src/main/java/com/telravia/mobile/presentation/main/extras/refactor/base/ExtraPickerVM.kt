/*
 * Keeps an extras picker's selection and hands it back as a result. onItemSelected edits
 * args.listSelected in place, posts row-refresh events, updates the reset flag and writes a result
 * Bundle into the SavedStateHandle under args.requestKey. Single choice replaces the old pick and
 * navigates up after a pause. Multiple choice toggles picks. Subclasses supply args and the search
 * handling.
 */
package com.telravia.mobile.presentation.main.extras.refactor.base

import com.telravia.mobile.presentation.app.utils.bundleFor
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ExtraPickerVM<Filter>(
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase) {

    abstract val args: ExtraPickerArgs

    /**
     * Lazy because a subclass overrides args, and args is not yet set while this base constructor
     * runs; since the LiveData comes from the handle, the last result is kept there too.
     */
    private val _resultBundleLiveData: MutableLiveData<Bundle> by lazy { handle.getLiveData(args.requestKey) }
    val resultBundleLiveData: LiveData<Bundle> by lazy { _resultBundleLiveData }

    abstract fun updateSearchQuery(query: String?)

    /** args.listSelected, which the picker changes in place (callers hand in a mutable list). */
    private val selected: MutableList<Extra>
        get() = args.listSelected as MutableList<Extra>

    /**
     * Matches by id, so another instance of the same extra counts as picked.
     */
    fun isItemSelected(item: Extra) = args.listSelected.firstOrNull { it.id == item.id } != null

    fun onItemSelected(item: Extra) {
        if (args.isMultiSelect) {
            if (isItemSelected(item)) {
                // remove uses equals; when the stored entry is a different instance with the same
                // id, the fallback drops it by id.
                if (!selected.remove(item)) {
                    selected.removeIf { it.id == item.id }
                }
            } else selected.add(item)
        } else {
            val oldItem = args.listSelected.firstOrNull()
            selected.clear()
            selected.add(item)
            // Only the new and previous rows are redrawn: A picked then B gives [B, A]; with no
            // prior pick oldItem is null and the event holds just [item].
            notifyItemsChanged.value = Event(listOf(item, oldItem).filterNotNull())
        }
        _showReset.value = args.listSelected.isNotEmpty()
        updateResult()

        // Single choice closes the picker after a short pause
        if (!args.isMultiSelect) {
            viewModelScope.launch {
                delay(300)
                navigateUpEvent.call()
            }
        }
    }

    /** Picks [item] unless it is picked already. */
    fun selectExtra(item: Extra) {
        if (!isItemSelected(item)) onItemSelected(item)
    }

    /** Drops [item] from a multiple choice when it is picked. */
    fun unselectExtra(item: Extra) {
        // Does nothing in single choice, where onItemSelected would replace the pick rather than
        // drop it.
        if (args.isMultiSelect && isItemSelected(item)) onItemSelected(item)
    }

    /**
     * The reset action: empties the selection, redraws every row and hands the empty result back.
     */
    fun clear() {
        selected.clear()
        notifyDataSetChanged.value = Event(null)
        _showReset.value = false
        updateResult()
    }

    fun updateResult() {
        // Runs after every change, so the requester sees the whole current list plus the payload
        // it passed in.
        _resultBundleLiveData.value = bundleFor("result", args.listSelected).apply {
            putParcelable("payload", args.payload)
        }
    }

    private val notifyDataSetChanged = MutableLiveData<Event<Any?>>()
    val onNotifyDataSetChanged: LiveData<Event<Any?>> = notifyDataSetChanged

    private val notifyItemsChanged = MutableLiveData<Event<List<Extra>>>()
    val onNotifyItemsChanged = notifyItemsChanged

    /**
     * Lazy for the same reason as the result LiveData; starts true when the picker opens with
     * items preselected.
     */
    private val _showReset: MutableLiveData<Boolean> by lazy { MutableLiveData(args.listSelected.isNotEmpty()) }
    val showReset: LiveData<Boolean> by lazy { _showReset }
}
