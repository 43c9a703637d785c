package com.telravia.mobile.presentation.main.orders.detail.status.comment

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.order.Status
import kotlinx.parcelize.Parcelize

class StatusCommentVM(handle: SavedStateHandle) : ViewModel() {

    /**
     * Throws when "args" is absent, so the dialog cannot open without them.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * The status a comment is asked for, the key the comment goes back under (the opener's
     * launch mode), and what the opener needs back with it (the order, for a list).
     */
    @Parcelize
    class Args(
        val launchMode: String,
        val status: Status.Set1?,
        val payload: Parcelable?,
    ) : Parcelable {
        val requestKey: String get() = launchMode
    }
}
