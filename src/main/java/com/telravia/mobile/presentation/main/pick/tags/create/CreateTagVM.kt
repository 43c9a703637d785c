package com.telravia.mobile.presentation.main.pick.tags.create

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.telravia.core.android.getOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class CreateTagVM @Inject constructor(handle: SavedStateHandle) : ViewModel() {

    /**
     * Represents the arguments for the creation of a new tag.
     *
     * @property name The name of the tag.
     * @property requestKey The request key associated with the creation process.
     */
    @Parcelize
    data class Args(
        val name: String?,
        val requestKey: String
    ) : Parcelable

    /**
     * Throws if the "args" entry is missing.
     */
    val args: Args = handle.getOrThrow("args")

    /**
     * Kept in saved state so typed text survives process death; it starts from args.name.
     */
    val name: MutableLiveData<String?> = handle.getLiveData(
        "state.name",
        args.name
    )

    /**
     * Null or blank names disable submit; for example, "   " keeps it disabled.
     */
    val isSubmitControlEnabled: LiveData<Boolean> = name.map {
        !it.isNullOrBlank()
    }

    private val _result: MutableLiveData<String?> = MutableLiveData()
    val result: LiveData<String?> = _result

    private val navigateUp: MutableLiveData<Unit> = MutableLiveData()
    val onNavigateUp: LiveData<Unit> = navigateUp

    /**
     * The result is published before navigating up, so the fragment result is set while the dialog
     * is still attached.
     */
    fun onSubmitClicked() {
        _result.value = name.value
        navigateUp.value = Unit
    }
}
