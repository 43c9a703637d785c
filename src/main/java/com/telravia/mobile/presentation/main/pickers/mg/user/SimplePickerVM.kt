/*
 * Runs a single-choice picker whose list and current choice arrive as saved-state arguments. A
 * click stores the chosen Extra on those arguments and signals the list to redraw. It then closes
 * the screen after a short pause.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SimplePickerVM @Inject constructor(handle: SavedStateHandle, logException: LogExceptionUseCase) :
    BaseViewModel(logException) {

    /**
     * Read once, when the view model is created, from the saved-state entry stored under Args.KEY.
     */
    val args = handle.getOrThrow<Args>(Args.KEY)

    /**
     * The value carries no data. Each new value only tells the observer to refresh the list so the
     * new selection redraws.
     */
    private val notifyItemChanged = MutableLiveData<Any>()
    val onNotifyItemChanged: LiveData<Any> = notifyItemChanged

    fun onItemClicked(extra: Extra) {
        // Mutates the Args instance itself, so any code holding this args object sees the new
        // selection.
        args.selected = extra
        notifyItemChanged.value = Unit
        viewModelScope.launch {
            // Short pause so the new selection is visible before closing
            delay(300L)
            // Runs in viewModelScope, so clearing the view model during the pause cancels the
            // navigate-up.
            navigateUpEvent.call()
        }
    }

    /**
     * Parcelable so it can be stored in the saved-state handle. The selected field is its only
     * mutable field.
     */
    @Parcelize
    data class Args(
        val requestKey: String,
        val analyticsSceneDesc: String,
        val fragmentTitle: String,
        val list: List<Extra>,
        var selected: Extra?,
    ) : Parcelable {
        companion object {
            const val KEY = "SimplePickerArgs"
        }
    }
}
