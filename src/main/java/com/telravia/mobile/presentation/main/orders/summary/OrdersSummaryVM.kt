/*
 * Holds the summary dialog's arguments, read from the saved state under the key "args" when the
 * view model is built; both fields may be null.
 */
package com.telravia.mobile.presentation.main.orders.summary

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize

class OrdersSummaryVM(handle: SavedStateHandle) : ViewModel() {
    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(
        val totalCount: Int?,
        val totalSum: Money?,
    ) : Parcelable
}
