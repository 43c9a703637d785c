/*
 * Holds the pager screen's arguments, read once from SavedStateHandle under "args".
 */
package com.telravia.mobile.presentation.main.orders.detail.history

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import kotlinx.parcelize.Parcelize

class OrderHistoryPagerVM(handle: SavedStateHandle) : ViewModel() {

    /**
     * getOrThrow makes creation fail when no arguments were supplied.
     */
    val args = handle.getOrThrow<Args>("args")

    @Parcelize
    data class Args(
        val orderId: String,
    ) : Parcelable
}
