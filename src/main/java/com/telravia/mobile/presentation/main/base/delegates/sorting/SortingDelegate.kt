package com.telravia.mobile.presentation.main.base.delegates.sorting

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField

/**
 * The sorting field a list of [owner]'s entities is shown in. It survives process death in the
 * view model's [handle]; a new field (from the sorting dialog) is published on [sortingLiveData],
 * on which the list reloads.
 */
class SortingDelegate(
    val owner: SortingFieldOwner,
    val viewModel: BaseViewModel,
    private val handle: SavedStateHandle,
) {

    private val stateKey = "KEY_STATE_SORTING_" + owner.name

    val sortingLiveData: LiveData<PresentationSortingField?> = handle.getLiveData(stateKey)

    /** The field in force, or null for the server's default order. */
    val sortingField: PresentationSortingField?
        get() = handle.get<PresentationSortingField>(stateKey)

    fun setSortingField(field: PresentationSortingField?) {
        handle[stateKey] = field
    }

    /**
     * Takes the sorting dialog's result: its "SortingField" entry; a bundle without it (the dialog
     * was dismissed) changes nothing.
     */
    fun onSortingResult(result: Bundle) {
        if (result.containsKey(RESULT_KEY)) {
            @Suppress("DEPRECATION")
            setSortingField(result.getParcelable(RESULT_KEY))
        }
    }

    /** Builds the delegate of a list view model; the DI root supplies the implementation. */
    interface Factory {
        fun create(owner: SortingFieldOwner, viewModel: BaseViewModel, handle: SavedStateHandle): SortingDelegate

        fun createDelegate(owner: SortingFieldOwner, viewModel: BaseViewModel, handle: SavedStateHandle): SortingDelegate =
            create(owner, viewModel, handle)
    }

    companion object {
        private const val RESULT_KEY = "SortingField"
    }
}
