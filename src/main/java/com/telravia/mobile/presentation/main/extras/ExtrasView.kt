package com.telravia.mobile.presentation.main.extras

import com.arellomobile.mvp.MvpView

/**
 * View of the legacy picker (ExtrasFragment), driven by ExtrasPresenter through ExtrasView$$State.
 */
interface ExtrasView : MvpView {

    /** Appends a loaded page of rows. */
    fun addCollection(collection: List<*>, page: Int)

    fun clearCollection()

    fun showRetry(description: CharSequence?)

    fun hideRetry()

    fun showNotFound(visible: Boolean)

    fun showLoading(isVisible: Boolean)

    /** Shows the footer while a further page loads, or its retry when that load failed. */
    fun showLoadingMore(isLoading: Boolean, isError: Boolean)

    /** Limits the rows that may be picked to these ids; null allows all. */
    fun setWhitelistItemIds(whitelistItemIds: List<*>?)

    /** Posts the adapter's selection under the args' request key; [close] also leaves the picker. */
    fun setResult(close: Boolean)
}
