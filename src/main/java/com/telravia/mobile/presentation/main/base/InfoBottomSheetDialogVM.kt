/*
 * Reads the info dialog's arguments from saved state under the key "args" and fails at creation if
 * they are missing.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class InfoBottomSheetDialogVM @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when no Args are stored.
     */
    val args: Args = requireNotNull(savedStateHandle.get<Args>("args"))

    @Parcelize
    data class Args(
        @StringRes val titleRes: Int,
        val descriptions: String,
    ) : Parcelable
}
