package com.telravia.mobile.presentation.main.longpick.refactor

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import kotlinx.parcelize.Parcelize

/**
 * Holds the arguments of [BottomSheetMenuFragment]; they must be stored under the "args" key.
 */
class BottomSheetMenuVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    /** [title] is shown above the rows when it is not blank. */
    @Parcelize
    class Args(
        val items: List<ILongPickItem>,
        val title: String? = null,
    ) : Parcelable
}
