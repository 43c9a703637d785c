package com.telravia.mobile.presentation.main.orders.detail.status.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow

class StatusCommentVM(handle: SavedStateHandle) : ViewModel() {

    /**
     * Throws when "args" is absent, so the dialog cannot open without them.
     */
    val args = handle.getOrThrow<Args>("args")
}
