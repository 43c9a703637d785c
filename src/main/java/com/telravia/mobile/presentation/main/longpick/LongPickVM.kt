package com.telravia.mobile.presentation.main.longpick

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import kotlinx.parcelize.Parcelize

/**
 * Holds the arguments of [LongPickDialogFragment]; they must be stored under the "args" key.
 */
class LongPickVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    /**
     * The dialog appends [actionsArgs] after the actions added through addAction; a non-null
     * [footerLayoutRes] is inflated below the actions and, when [footerRequestKey] is given, sends
     * an empty result under that key on click.
     */
    @Parcelize
    class Args(
        val headerTitle: String?,
        val actionBack: String?,
        val actionsArgs: List<ActionArgsModel>,
        val footerLayoutRes: Int?,
        val footerRequestKey: String?,
    ) : Parcelable
}
